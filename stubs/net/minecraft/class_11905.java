package net.minecraft;

/** Stand-in for the game's CharInput. */
public record class_11905(int codepoint) {
}
