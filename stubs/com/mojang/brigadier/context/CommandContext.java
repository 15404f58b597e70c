package com.mojang.brigadier.context;

import java.util.Map;

/** Stand-in for Brigadier's CommandContext. */
public record CommandContext<S>(S source, Map<String, Object> arguments) {
	/**
	 * A missing name gives null here; Brigadier throws IllegalArgumentException.
	 */
	public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
