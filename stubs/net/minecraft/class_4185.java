package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the game's ButtonWidget. */
public class class_4185 extends class_339 {
	private final Consumer<class_4185> onPress;

	private class_4185(class_2561 message, Consumer<class_4185> onPress) {
		super(0, 0, 150, 20, message);
		this.onPress = onPress;
	}

	public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
		return new Builder(new class_4185(message, onPress));
	}

	@Override
	protected void onClick() { onPress.accept(this); }

	public record Builder(class_4185 button) {
		public Builder method_46434(int x, int y, int width, int height) {
			button.x = x;
			button.y = y;
			button.field_22758 = width;
			button.height = height;
			return this;
		}

		/**
		 * The tooltip is dropped here; the game's builder sets it on the button.
		 */
		public Builder method_46436(class_7919 tooltip) { return this; }

		public class_4185 method_46431() { return button; }
	}
}
