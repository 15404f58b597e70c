package net.minecraft;

/** Stand-in for the game's Formatting. */
public enum class_124 {
	field_1068
}
