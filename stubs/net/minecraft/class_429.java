/*
 * Options screen that adds no widgets at all.
 */
package net.minecraft;

/** Stand-in for the game's OptionsScreen, with no options. */
public class class_429 extends class_437 {
	public class_429() { super(class_2561.method_43470("Options")); }

	@Override
	protected void method_25426() {}

	@Override
	protected void method_48640() {}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(field_22793, field_22785, field_22789 / 2, 15, -1);
	}
}
