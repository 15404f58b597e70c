package net.minecraft;

/** Stand-in for the game's DrawContext: it prints each text with its place. */
public class class_332 {
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		System.out.println("\"" + text + "\" centred at " + centerX + "," + y);
	}

	public void widget(String label, int x, int y, int width, int height) {
		System.out.println(label + " at " + x + "," + y + " " + width + "x" + height);
	}
}
