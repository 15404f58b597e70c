package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the game's TextFieldWidget. */
public class class_342 extends class_339 {
	private String text = "";
	private Consumer<String> listener = text -> {};

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height, message);
	}

	public void method_1863(Consumer<String> listener) { this.listener = listener; }

	public String method_1882() { return text; }

	@Override
	public boolean method_25400(class_11905 character) {
		// Appends without focus or the game's 32-character cap.
		text += Character.toString(character.codepoint());
		listener.accept(text);
		return true;
	}

	@Override
	protected String label() { return message + ": \"" + text + "\""; }
}
