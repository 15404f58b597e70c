/*
 * Unlike Brigadier, which parses with a reader and prefers a matching literal over arguments, this
 * stub splits input on single spaces, gives each node exactly one word and takes the first child
 * in registration order that accepts it.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

/** Stand-in for Brigadier's CommandDispatcher. */
public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		String[] words = input.split(" ", -1);
		ArgumentBuilder<S> node = walk(words, words.length, context);
		if (node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(context);
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
		String[] words = input.split(" ", -1);
		SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
		for (ArgumentBuilder<S> child : walk(words, words.length - 1, context).children)
			if (child.type == null) {
				if (child.name.startsWith(builder.getRemaining()))
					builder.suggest(child.name);
			} else if (child.suggestions != null)
				child.suggestions.getSuggestions(context, builder);
		return builder.buildFuture();
	}

	/** Follows the first count words down the tree: to a literal of that name, or to an argument that parses it. */
	private ArgumentBuilder<S> walk(String[] words, int count, CommandContext<S> context) throws CommandSyntaxException {
		ArgumentBuilder<S> node = root;
		next:
		for (int i = 0; i < count; i++) {
			for (ArgumentBuilder<S> child : node.children)
				if (child.type != null || child.name.equals(words[i])) {
					if (child.type != null)
						context.arguments().put(child.name, child.type.parse(words[i]));
					node = child;
					continue next;
				}
			throw new CommandSyntaxException("Unknown or incomplete command, at: " + words[i]);
		}
		return node;
	}
}
