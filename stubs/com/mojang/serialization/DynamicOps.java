package com.mojang.serialization;

/** Stand-in for DataFixerUpper's DynamicOps. */
public interface DynamicOps<T> {
	DataResult<T> get(T input, String key);

	DataResult<String> getStringValue(T input);
}
