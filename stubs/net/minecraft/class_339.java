package net.minecraft;

/** Stand-in for the game's ClickableWidget: a click inside presses it. */
public abstract class class_339 implements class_364 {
	protected int x, y, field_22758, height;
	protected class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.height = height;
		this.message = message;
	}

	public void method_46421(int x) { this.x = x; }

	public void method_46419(int y) { this.y = y; }

	public int method_25364() { return height; }

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.widget(label(), x, y, field_22758, height);
	}

	protected String label() { return "[" + message + "]"; }

	/**
	 * Any button counts here; the game also checks the button and the widget's active and visible
	 * state.
	 */
	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (click.x() < x || click.y() < y || click.x() >= x + field_22758 || click.y() >= y + height)
			return false;
		onClick();
		return true;
	}

	protected void onClick() {}
}
