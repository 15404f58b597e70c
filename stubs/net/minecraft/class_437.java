/*
 * Screen that gives a press to the first child that takes it, then sends releases and typed
 * characters to that child.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's Screen. */
public abstract class class_437 implements class_364 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789, field_22790;
	protected class_327 field_22793;
	private final List<class_364> children = new ArrayList<>();
	private class_364 focused;
	private boolean initialized;

	protected class_437(class_2561 title) { field_22785 = title; }

	/** Sets the window's scaled size: the first time it adds the widgets, later it lays them out again. */
	public void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		if (initialized)
			method_48640();
		else {
			initialized = true;
			method_25426();
		}
	}

	protected void method_25426() {}

	protected void method_48640() {
		children.clear();
		focused = null;
		method_25426();
	}

	public void method_25419() { field_22787.method_1507(null); }

	public <T extends class_364> T method_37063(T child) {
		children.add(child);
		return child;
	}

	/**
	 * Draws only the children that are class_339 widgets.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_364 child : children)
			if (child instanceof class_339 widget)
				widget.method_25394(context, mouseX, mouseY, delta);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		for (class_364 child : children)
			if (child.method_25402(click, doubled)) {
				focused = child;
				return true;
			}
		return false;
	}

	@Override
	public boolean method_25406(class_11909 click) { return focused != null && focused.method_25406(click); }

	@Override
	public boolean method_25400(class_11905 character) { return focused != null && focused.method_25400(character); }
}
