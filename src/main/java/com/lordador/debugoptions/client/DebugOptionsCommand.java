/*
 * Registers a client-side debugoptions command for reading, setting and resetting the boolean
 * fields named in DebugOptionsClient.debugMap. With only a field argument it prints the current
 * value; with a second argument of true, false or reset it changes the field by reflection,
 * updates CHANGED_FLAGS and saves the config. Handlers return 1 on success and 0 on any rejected
 * input, reporting back through send.
 */
package com.lordador.debugoptions.client;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_155;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class DebugOptionsCommand {
	/**
	 * Builds the tree debugoptions <field> [value], both single words: the field node alone runs
	 * printValue, the value node runs setOrResetValue. Registration happens inside the callback,
	 * so it takes effect only when Fabric fires the client command event.
	 */
	public static void register() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
				dispatcher.register(ClientCommandManager.literal("debugoptions")
						.then(ClientCommandManager.argument("field", StringArgumentType.word())
								.suggests(DebugOptionsCommand::suggestDebugFields)
								.executes(DebugOptionsCommand::printValue)
								.then(ClientCommandManager.argument("value", StringArgumentType.word()).suggests((ctx, builder) -> {
											builder.suggest("true");
											builder.suggest("false");
											builder.suggest("reset");
											return builder.buildFuture();
										})
										.executes(DebugOptionsCommand::setOrResetValue)
								)
						)
				)
		);
	}

	//Suggestions
	private static CompletableFuture<Suggestions> suggestDebugFields(
			CommandContext<FabricClientCommandSource> context,
			SuggestionsBuilder builder
	) {
		// Matches the typed text anywhere in the key, ignoring case: "light" offers DEBUG_LIGHT
		// and DEBUG_SKY_LIGHT_SECTIONS, and empty input offers every key.
		String prefix = builder.getRemaining().toUpperCase();

		DebugOptionsClient.debugMap.keySet().stream()
				.filter(name -> name.toUpperCase().contains(prefix))
				.forEach(builder::suggest);

		return builder.buildFuture();
	}

	//Getting value
	private static int printValue(CommandContext<?> ctx) {
		String fieldName = StringArgumentType.getString(ctx, "field");

		// The argument must be an exact, case-sensitive debugMap key; this is stricter than the
		// suggestion filter.
		if (!DebugOptionsClient.debugMap.containsKey(fieldName)) {
			send(fieldName + " is invalid debug option!");
			return 0;
		}

		try {
			// From here fieldName holds the class_155 field name, which is also the key used in
			// CHANGED_FLAGS and in the messages.
			fieldName = DebugOptionsClient.debugMap.get(fieldName);
			Field f = class_155.class.getDeclaredField(fieldName);
			f.setAccessible(true);
			if (f.getType() != boolean.class) {
				send("Field " + fieldName + " is not a boolean!");
				return 0;
			}
			boolean value = f.getBoolean(null);
			// E.g. "field_29751 = true (Changed!)" when an override is stored for that field.
			send(fieldName + " = " + value + (DebugOptionsClient.CHANGED_FLAGS.containsKey(fieldName) ? " (Changed!)" : ""));
			return 1;
		} catch (NoSuchFieldException | IllegalAccessException e) {
			send("Cannot access field " + fieldName + ": " + e.getMessage());
			return 0;
		}
	}

	//Setting value
	private static int setOrResetValue(CommandContext<?> ctx) {
		String fieldName = StringArgumentType.getString(ctx, "field");
		// Lower-cased so "TRUE" or "Reset" are accepted; the field argument gets no such
		// treatment.
		String valueStr = StringArgumentType.getString(ctx, "value").toLowerCase();

		if (!DebugOptionsClient.debugMap.keySet().contains(fieldName)) {
			send(fieldName + " is invalid debug option!");
			return 0;
		}

		try {
			fieldName = DebugOptionsClient.debugMap.get(fieldName);
			Field f = class_155.class.getDeclaredField(fieldName);
			f.setAccessible(true);

			if (f.getType() != boolean.class) {
				send("Field " + fieldName + " is not a boolean!");
				return 0;
			}

			// Restores the value captured at startup, or keeps the current one when none was
			// captured, and drops the override so the saved file no longer lists it.
			if (valueStr.equals("reset")) {
				boolean defaultValue = DebugOptionsClient.DEFAULT_FLAGS.getOrDefault(fieldName, f.getBoolean(null));
				f.setBoolean(null, defaultValue);
				DebugOptionsClient.CHANGED_FLAGS.remove(fieldName);
				DebugOptionsClient.saveConfig();
				send("Reset " + fieldName + " to default (" + defaultValue + ")");
				return 1;
			} else if (!valueStr.equals("true") && !valueStr.equals("false")) {
				send(valueStr + " is invalid value!");
				return 0;
			} else {
				// Only "true" or "false" reach this branch, so parseBoolean never turns other text
				// into false.
				boolean newValue = Boolean.parseBoolean(valueStr);
				f.setBoolean(null, newValue);
				DebugOptionsClient.CHANGED_FLAGS.put(fieldName, newValue);
				DebugOptionsClient.saveConfig();
				send("Set " + fieldName + " = " + newValue +
						(!class_155.field_62776 && newValue && !fieldName.equals("DEBUG_ENABLED") ? " (DEBUG_ENABLED is disabled!)" : "")
				);
				return 1;
			}
		} catch (NoSuchFieldException | IllegalAccessException e) {
			send("Cannot access field " + fieldName + ": " + e.getMessage());
			return 0;
		}
	}

	/**
	 * Prefixes the message with [DebugOptions]; when client.field_1724 is null the message is
	 * dropped, though the handler still returns its status code.
	 */
	private static void send(String msg) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null)
			client.field_1724.method_7353(class_2561.method_43470("[DebugOptions] " + msg), false);
	}
}
