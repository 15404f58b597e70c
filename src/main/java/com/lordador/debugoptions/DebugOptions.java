/*
 * Fabric common entry point: holds the mod id and the shared logger, and does nothing on
 * initialization.
 */
package com.lordador.debugoptions;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DebugOptions implements ModInitializer {
	public static String MODID = "debugoptions";
	public static Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitialize() {
	}
}
