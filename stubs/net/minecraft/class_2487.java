package net.minecraft;

import java.util.HashMap;

/** Stand-in for the game's NbtCompound. */
public class class_2487 extends HashMap<String, Object> {
}
