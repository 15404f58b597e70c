/*
 * Checkbox whose width comes from the label's string length rather than the given text renderer,
 * and whose builder drops tooltips.
 */
package net.minecraft;

import java.util.function.BiConsumer;

/** Stand-in for the game's CheckboxWidget. */
public class class_4286 extends class_339 {
	public boolean field_19230;
	private BiConsumer<class_4286, Boolean> callback = (box, checked) -> {};

	private class_4286(class_2561 message) {
		// a 20-pixel box, then the label in a 6-pixel font
		super(0, 0, 20 + 6 * message.toString().length(), 20, message);
	}

	public static Builder method_54787(class_2561 message, class_327 textRenderer) { return new Builder(new class_4286(message)); }

	public boolean method_20372() { return field_19230; }

	@Override
	protected void onClick() {
		field_19230 = !field_19230;
		callback.accept(this, field_19230);
	}

	@Override
	protected String label() { return (field_19230 ? "[x] " : "[ ] ") + message; }

	public record Builder(class_4286 box) {
		public Builder method_54794(boolean checked) {
			box.field_19230 = checked;
			return this;
		}

		public Builder method_54791(BiConsumer<class_4286, Boolean> callback) {
			box.callback = callback;
			return this;
		}

		public Builder method_54789(int x, int y) {
			box.x = x;
			box.y = y;
			return this;
		}

		public Builder method_54793(class_7919 tooltip) { return this; }

		public class_4286 method_54788() { return box; }
	}
}
