package net.minecraft;

/** Stand-in for the game's Element. */
public interface class_364 {
	default boolean method_25402(class_11909 click, boolean doubled) { return false; }

	default boolean method_25406(class_11909 click) { return false; }

	default boolean method_25403(class_11909 click, double deltaX, double deltaY) { return false; }

	default boolean method_25404(class_11908 key) { return false; }

	default boolean method_25400(class_11905 character) { return false; }
}
