package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

/** Stand-in for Brigadier's SuggestionsBuilder: suggestions sorted, each once. */
public class SuggestionsBuilder {
	private final String remaining;
	private final Set<String> suggestions = new TreeSet<>();

	public SuggestionsBuilder(String remaining) { this.remaining = remaining; }

	public String getRemaining() { return remaining; }

	/**
	 * Brigadier skips text equal to the remaining input; this stub adds it.
	 */
	public SuggestionsBuilder suggest(String text) {
		suggestions.add(text);
		return this;
	}

	public CompletableFuture<Suggestions> buildFuture() {
		return CompletableFuture.completedFuture(new Suggestions(List.copyOf(suggestions)));
	}
}
