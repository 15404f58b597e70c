package net.fabricmc.loader.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for Fabric Loader's FabricLoader: the game dir is the working directory. */
public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }

	public Path getConfigDir() {
		try {
			return Files.createDirectories(Path.of("config").toAbsolutePath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
