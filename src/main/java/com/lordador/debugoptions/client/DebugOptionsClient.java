/*
 * Sets up the client side: it builds a table from debug-option keys to static field names on
 * class_155, records each field's starting boolean, loads saved overrides from debugoptions.json
 * in the config directory, writes them into class_155 by reflection, and registers the chat
 * command. DEFAULT_FLAGS and CHANGED_FLAGS are both keyed by the field name looked up through
 * debugMap, not by the display key. The command and screen classes read and update all three maps
 * directly, and call saveConfig after each change they make.
 */
package com.lordador.debugoptions.client;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lordador.debugoptions.DebugOptions;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_155;

@Environment(EnvType.CLIENT)
public class DebugOptionsClient implements ClientModInitializer {
	/**
	 * Display key to class_155 field name. The keys are what the command suggests and the screen
	 * lists, and every lookup into the other two maps goes through the value. Filled once in
	 * onInitializeClient, so it is empty until that has run; being a HashMap, its iteration order
	 * is not guaranteed to follow the insertion order below.
	 */
	public static Map<String, String> debugMap = new HashMap<>();
	public static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("debugoptions.json");
	public static final Gson GSON = new Gson();

	/**
	 * Field name to user-chosen value. This is exactly what is written to disk, so an entry here
	 * means the option is overridden, and removing the entry is how a reset is recorded.
	 */
	public static final Map<String, Boolean> CHANGED_FLAGS = new HashMap<>();
	/**
	 * Field name to the value class_155 held before applyConfig ran; reset paths fall back to the
	 * field's current value when a name is missing here.
	 */
	public static final Map<String, Boolean> DEFAULT_FLAGS = new HashMap<>();

	@Override
	public void onInitializeClient() {
		debugMap.put("DEBUG_ENABLED", "field_62776");
		debugMap.put("DEBUG_OPEN_INCOMPATIBLE_WORLDS", "field_35006");
		debugMap.put("DEBUG_ALLOW_LOW_SIM_DISTANCE", "field_35563");
		debugMap.put("DEBUG_HOTKEYS", "field_29748");
		debugMap.put("DEBUG_UI_NARRATION", "field_33753");
		debugMap.put("DEBUG_SHUFFLE_UI_RENDERING_ORDER", "field_59991");
		debugMap.put("DEBUG_SHUFFLE_MODELS", "field_61885");
		debugMap.put("DEBUG_RENDER_UI_LAYERING_RECTANGLES", "field_60328");
		debugMap.put("DEBUG_PATHFINDING", "field_29750");
		debugMap.put("DEBUG_WATER", "field_29751");
		debugMap.put("DEBUG_HEIGHTMAP", "field_29752");
		debugMap.put("DEBUG_COLLISION", "field_29753");
		debugMap.put("DEBUG_SHOW_LOCAL_SERVER_ENTITY_HIT_BOXES", "field_52311");
		debugMap.put("DEBUG_SUPPORT_BLOCKS", "field_44779");
		debugMap.put("DEBUG_SHAPES", "field_29754");
		debugMap.put("DEBUG_NEIGHBORSUPDATE", "field_29755");
		debugMap.put("DEBUG_EXPERIMENTAL_REDSTONEWIRE_UPDATE_ORDER", "field_52319");
		debugMap.put("DEBUG_STRUCTURES", "field_29756");
		debugMap.put("DEBUG_LIGHT", "field_29676");
		debugMap.put("DEBUG_SKY_LIGHT_SECTIONS", "field_44582");
		debugMap.put("DEBUG_SOLID_FACE", "field_29678");
		debugMap.put("DEBUG_CHUNKS", "field_29679");
		debugMap.put("DEBUG_GAME_EVENT_LISTENERS", "field_29680");
		debugMap.put("DEBUG_DUMP_TEXTURE_ATLAS", "field_29681");
		debugMap.put("DEBUG_DUMP_INTERPOLATED_TEXTURE_FRAMES", "field_29682");
		debugMap.put("DEBUG_STRUCTURE_EDIT_MODE", "field_29683");
		debugMap.put("DEBUG_SAVE_STRUCTURES_AS_SNBT", "field_29684");
		debugMap.put("DEBUG_SYNCHRONOUS_GL_LOGS", "field_29685");
		debugMap.put("DEBUG_VERBOSE_SERVER_EVENTS", "field_29686");
		debugMap.put("DEBUG_NAMED_RUNNABLES", "field_29687");
		debugMap.put("DEBUG_GOAL_SELECTOR", "field_29688");
		debugMap.put("DEBUG_VILLAGE_SECTIONS", "field_29689");
		debugMap.put("DEBUG_BRAIN", "field_29690");
		debugMap.put("DEBUG_POI", "field_62771");
		debugMap.put("DEBUG_BEES", "field_29691");
		debugMap.put("DEBUG_RAIDS", "field_29692");
		debugMap.put("DEBUG_BLOCK_BREAK", "field_29693");
		debugMap.put("DEBUG_MONITOR_TICK_TIMES", "field_29695");
		debugMap.put("DEBUG_KEEP_JIGSAW_BLOCKS_DURING_STRUCTURE_GEN", "field_29696");
		debugMap.put("DEBUG_DONT_SAVE_WORLD", "field_29697");
		debugMap.put("DEBUG_LARGE_DRIPSTONE", "field_29698");
		debugMap.put("DEBUG_CARVERS", "field_29700");
		debugMap.put("DEBUG_ORE_VEINS", "field_33554");
		debugMap.put("DEBUG_SCULK_CATALYST", "field_37273");
		debugMap.put("DEBUG_BYPASS_REALMS_VERSION_CHECK", "field_39090");
		debugMap.put("DEBUG_SOCIAL_INTERACTIONS", "field_39460");
		debugMap.put("DEBUG_VALIDATE_RESOURCE_PATH_CASE", "field_39962");
		debugMap.put("DEBUG_UNLOCK_ALL_TRADES", "field_46154");
		debugMap.put("DEBUG_BREEZE_MOB", "field_47176");
		debugMap.put("DEBUG_TRIAL_SPAWNER_DETECTS_SHEEP_AS_PLAYERS", "field_47177");
		debugMap.put("DEBUG_VAULT_DETECTS_SHEEP_AS_PLAYERS", "field_48778");
		debugMap.put("DEBUG_FORCE_ONBOARDING_SCREEN", "field_47178");
		debugMap.put("DEBUG_CURSOR_POS", "field_58199");
		debugMap.put("DEBUG_DEFAULT_SKIN_OVERRIDE", "field_60521");
		debugMap.put("DEBUG_PANORAMA_SCREENSHOT", "field_62772");
		debugMap.put("DEBUG_CHASE_COMMAND", "field_62773");
		debugMap.put("DEBUG_IGNORE_LOCAL_MOB_CAP", "field_34368");
		debugMap.put("DEBUG_DISABLE_LIQUID_SPREADING", "field_29710");
		debugMap.put("DEBUG_AQUIFERS", "field_34369");
		debugMap.put("DEBUG_JFR_PROFILING_ENABLE_LEVEL_LOADING", "field_34370");
		debugMap.put("DEBUG_ENTITY_BLOCK_INTERSECTION", "field_60959");
		debugMap.put("debugGenerateSquareTerrainWithoutNoise", "field_34371");
		debugMap.put("DEBUG_ONLY_GENERATE_HALF_THE_WORLD", "field_29711");
		debugMap.put("DEBUG_DISABLE_FLUID_GENERATION", "field_29712");
		debugMap.put("DEBUG_DISABLE_AQUIFERS", "field_29713");
		debugMap.put("DEBUG_DISABLE_SURFACE", "field_29715");
		debugMap.put("DEBUG_DISABLE_CARVERS", "field_29716");
		debugMap.put("DEBUG_DISABLE_STRUCTURES", "field_29717");
		debugMap.put("DEBUG_DISABLE_FEATURES", "field_29718");
		debugMap.put("DEBUG_DISABLE_ORE_VEINS", "field_33555");
		debugMap.put("DEBUG_DISABLE_BLENDING", "field_35438");
		debugMap.put("DEBUG_DISABLE_BELOW_ZERO_RETROGENERATION", "field_35439");
		debugMap.put("DEBUG_SUBTITLES", "field_29721");

		// In a development environment the class_155 fields carry the same names as the keys, so
		// each value is overwritten with its own key, e.g. DEBUG_WATER maps to DEBUG_WATER instead
		// of field_29751; the config file therefore uses different key names in the two
		// environments.
		boolean isDevNamed = FabricLoader.getInstance().isDevelopmentEnvironment();
		if (isDevNamed)
			DebugOptions.LOGGER.info("Developer environment! Using official mappings!");
		else
			DebugOptions.LOGGER.info("Using intermediate names...");

		if (isDevNamed) //Replacing mc names with official in dev env
			for (Map.Entry<String, String> entry : debugMap.entrySet())
				entry.setValue(entry.getKey());
		//Getting default values
		for (String f : debugMap.values())
			try {
				// Names that are not declared on class_155, or whose value cannot be read as a
				// boolean, throw and are skipped, leaving no default for them.
				DEFAULT_FLAGS.put(f, class_155.class.getDeclaredField(f).getBoolean(null));
			} catch (Exception ignored) {}

		// Defaults must already be captured above before applyConfig runs, otherwise the saved
		// overrides would be recorded as the defaults.
		loadConfig();
		applyConfig();
		DebugOptionsCommand.register();
	}

	/**
	 * Merges the JSON object into CHANGED_FLAGS, so entries under other names survive and matching
	 * names are overwritten. A missing file leaves the map unchanged; an unreadable or malformed
	 * file is printed and likewise ignored.
	 */
	public static void loadConfig() {
		if (CONFIG_FILE.toFile().exists()) {
			try (Reader reader = new FileReader(CONFIG_FILE.toFile())) {
				Map<String, Boolean> map = GSON.fromJson(reader, new TypeToken<Map<String, Boolean>>() {}.getType());
				// An empty file parses to null, which would otherwise reach putAll.
				if (map != null) {
					CHANGED_FLAGS.putAll(map);
				}
			} catch (IOException | JsonParseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Overwrites debugoptions.json with the whole CHANGED_FLAGS map, e.g. {"field_29751":true}; a
	 * write failure is only printed, so memory and disk can then differ.
	 */
	public static void saveConfig() {
		try (Writer writer = new FileWriter(CONFIG_FILE.toFile())) {
			GSON.toJson(CHANGED_FLAGS, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes each saved override into the matching static field of class_155. Names not declared
	 * there are skipped silently and non-boolean fields are left alone, so such keys stay in
	 * CHANGED_FLAGS without effect.
	 */
	public static void applyConfig() {
		CHANGED_FLAGS.forEach((fieldName, value) -> {
			try {
				Field f = class_155.class.getDeclaredField(fieldName);
				f.setAccessible(true);
				if (f.getType() == boolean.class)
					f.setBoolean(null, value);
			} catch (NoSuchFieldException | IllegalAccessException ignored) {}
		});
	}
}
