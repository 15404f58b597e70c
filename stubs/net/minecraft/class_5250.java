package net.minecraft;

/** Stand-in for the game's MutableText. */
public class class_5250 extends class_2561 {
	class_5250(String string) { super(string); }

	/**
	 * Ignores the formatting, unlike the game, which styles the text.
	 */
	public class_5250 method_27692(class_124 formatting) { return this; }
}
