/*
 * Decodes only a literal text or a blocks-atlas sprite whose PNG is on the classpath, and turns
 * that sprite into plain text.
 */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/** Stand-in for the game's TextCodecs: literal texts, and object texts showing a sprite of the blocks atlas. */
public class class_8824 {
	public static final Codec<class_2561> field_46597 = new Codec<>() {
		@Override
		public <T> DataResult<class_2561> parse(DynamicOps<T> ops, T input) {
			String text = string(ops, input, "text"), sprite = string(ops, input, "sprite");
			if (text != null)
				return DataResult.success(class_2561.method_43470(text));
			if ("object".equals(string(ops, input, "type")) && "minecraft:blocks".equals(string(ops, input, "atlas")) && sprite != null) {
				String[] id = (sprite.contains(":") ? sprite : "minecraft:" + sprite).split(":");
				if (class_8824.class.getResource("/assets/" + id[0] + "/textures/" + id[1] + ".png") != null)
					return DataResult.success(class_2561.method_43470("sprite " + sprite));
			}
			return DataResult.error(() -> "Not a text component: " + input);
		}
	};

	private static <T> String string(DynamicOps<T> ops, T input, String key) {
		return ops.get(input, key).result().flatMap(value -> ops.getStringValue(value).result()).orElse(null);
	}
}
