/*
 * Runs the mod in a fresh JVM for each scenario, feeds it scripted console lines and checks the
 * printed output and the saved config. play starts KnotClient in the per-test temporary game dir,
 * so config() points at the same config/debugoptions.json the game reads and writes. A second run
 * within one test starts from whatever the first run saved.
 */
package com.lordador.debugoptions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the game with the mod through KnotClient, as the README does, in a new game dir. */
class DebugOptionsTest {
	@TempDir
	Path game;

	/**
	 * Closing stdin ends the script, and readAllBytes returns only once the child closes its
	 * merged output; get() throws where this JVM's command cannot be reported.
	 */
	private String play(String... lines) throws Exception {
		Process process = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-cp", System.getProperty("java.class.path"),
				"net.fabricmc.loader.impl.launch.knot.KnotClient").directory(game.toFile()).redirectErrorStream(true).start();
		process.getOutputStream().write(String.join("\n", lines).getBytes());
		process.getOutputStream().close();
		return new String(process.getInputStream().readAllBytes());
	}

	/**
	 * Creates only the directory; the file itself comes from a test or from the game.
	 */
	private Path config() throws Exception { return Files.createDirectories(game.resolve("config")).resolve("debugoptions.json"); }

	private static void assertShows(String out, String... texts) {
		for (String text : texts)
			assertTrue(out.contains(text), text + " not in:\n" + out);
	}

	@Test
	void startAppliesSavedFlagsAndCommandPrintsThem() throws Exception {
		Files.writeString(config(), "{\"field_29748\":true}");
		// The newline after field_29751 = false proves that no (Changed!) mark follows a flag left
		// at its start value.
		assertShows(play("/debugoptions DEBUG_HOTKEYS", "/debugoptions DEBUG_WATER", "/debugoptions NOPE"), "Using intermediate names...",
				"[DebugOptions] field_29748 = true (Changed!)", "[DebugOptions] field_29751 = false\n", "[DebugOptions] NOPE is invalid debug option!");
		// A truncated file must leave the flag false, not apply it.
		Files.writeString(config(), "{\"field_29748\":tru");
		assertShows(play("/debugoptions DEBUG_HOTKEYS"), "[DebugOptions] field_29748 = false\n");
	}

	@Test
	void settingSavesAndWarnsWhileDebugIsOff() throws Exception {
		assertShows(play("/debugoptions DEBUG_WATER true", "/debugoptions DEBUG_ENABLED true", "/debugoptions DEBUG_HEIGHTMAP true"),
				"Set field_29751 = true (DEBUG_ENABLED is disabled!)", "Set field_29752 = true\n");
		assertShows(Files.readString(config()), "\"field_29751\":true", "\"field_62776\":true", "\"field_29752\":true");
	}

	@Test
	void resetPutsBackStartValueAndDropsSavedFlag() throws Exception {
		Files.writeString(config(), "{\"field_29748\":true}");
		assertShows(play("/debugoptions DEBUG_HOTKEYS reset", "/debugoptions DEBUG_HOTKEYS"), "Reset field_29748 to default (false)", "field_29748 = false\n");
		assertEquals("{}", Files.readString(config()));
	}

	@Test
	void tabSuggestsFlagsContainingTextAndValues() throws Exception {
		// The trailing space leaves an empty last word, so every value comes back; pat matches
		// anywhere in a name, ignoring case, not only as a prefix.
		assertShows(play("tab /debugoptions pat", "tab /debugoptions DEBUG_WATER "),
				"[DEBUG_OPEN_INCOMPATIBLE_WORLDS, DEBUG_PATHFINDING, DEBUG_VALIDATE_RESOURCE_PATH_CASE]", "[false, reset, true]");
	}

	@Test
	void optionsButtonFollowsWidthAndOpensDebugOptions() throws Exception {
		String out = play("options", "resize 500 300", "click 410 165", "click 250 280");
		// Icon x fits width/2 + 160: 213 + 160 = 373 at 427 wide, and 250 + 160 = 410 after
		// resizing to 500.
		assertShows(out, "[sprite debugoptions:block/icon] at 373,163 20x20", "\"Debug Options\" centred at 250,6");
		assertTrue(out.endsWith("[sprite debugoptions:block/icon] at 410,163 20x20\n\"Options\" centred at 250,15\n"), out);
	}

	@Test
	void debugScreenSearchesTicksShowsChangedAndResets() throws Exception {
		// 100,25 falls in the search field, 50,75 in the second filtered row, 230,25 on Only
		// changed and 330,25 on DEBUG_ENABLED.
		assertShows(play("options", "click 373 165", "click 100 25", "type path", "click 50 75", "click 230 25", "click 330 25", "/debugoptions DEBUG_ENABLED"),
				"[ ] DEBUG_VALIDATE_RESOURCE_PATH_CASE at 47,50", "[x] DEBUG_PATHFINDING at 47,70",
				"[x] Only changed at 223,21 92x20\n[ ] DEBUG_ENABLED at 323,21 98x20\nSearch: \"path\" at 13,20 200x20\n[x] DEBUG_PATHFINDING at 47,50 122x20\n[Reset] at 334,49 50x20\n[Done]",
				"field_62776 = true");
		assertEquals("{\"field_29750\":true,\"field_62776\":true}", Files.readString(config()));
		// Starts from the first run's config; 350,55 hits Reset at 334,49, after which Only
		// changed shows no rows.
		String out = play("options", "click 373 165", "click 100 25", "type pathf", "click 350 55", "click 230 25");
		assertShows(out, "[x] DEBUG_PATHFINDING at 47,50", "[ ] DEBUG_PATHFINDING at 47,50");
		assertTrue(out.endsWith("Search: \"pathf\" at 13,20 200x20\n[Done] at 163,215 100x20\n\"Debug Options\" centred at 213,6\n"), out);
		assertEquals("{\"field_62776\":true}", Files.readString(config()));
	}
}
