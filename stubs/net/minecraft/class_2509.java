/*
 * Works on plain Java maps and strings; the game's NbtOps uses NBT elements.
 */
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/** Stand-in for the game's NbtOps. */
public class class_2509 implements DynamicOps<Object> {
	public static final class_2509 field_11560 = new class_2509();

	@Override
	public DataResult<Object> get(Object input, String key) {
		return input instanceof class_2487 compound && compound.containsKey(key)
				? DataResult.success(compound.get(key)) : DataResult.error(() -> "No key " + key + " in " + input);
	}

	@Override
	public DataResult<String> getStringValue(Object input) {
		return input instanceof String string ? DataResult.success(string) : DataResult.error(() -> "Not a string: " + input);
	}
}
