package net.minecraft;

/** Stand-in for the game's Click. */
public record class_11909(double x, double y, int button) {
}
