package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Supplier;

/** Stand-in for DataFixerUpper's DataResult: a value or an error. */
public record DataResult<R>(Optional<R> result, String message) {
	public static <R> DataResult<R> success(R result) { return new DataResult<>(Optional.of(result), null); }

	/**
	 * Calls the supplier at once; DataFixerUpper defers the message.
	 */
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(Optional.empty(), message.get()); }

	public R getOrThrow() { return result.orElseThrow(() -> new IllegalStateException(message)); }
}
