package net.minecraft;

/** Stand-in for the game's KeyInput. */
public record class_11908(int key) {
}
