/*
 * Unlike the game's SNBT reader, this stub keeps bare words such as true or 5 as strings, and
 * reads double-quoted strings without escapes and never single-quoted ones.
 */
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for the game's StringNbtReader: compounds of strings and compounds. */
public class class_2522 {
	private final String snbt;
	private int pos;

	private class_2522(String snbt) { this.snbt = snbt; }

	public static class_2487 method_67315(String snbt) throws CommandSyntaxException {
		class_2522 reader = new class_2522(snbt);
		class_2487 compound = reader.compound();
		if (reader.peek() != 0)
			throw reader.error("trailing data");
		return compound;
	}

	private class_2487 compound() throws CommandSyntaxException {
		expect('{');
		class_2487 compound = new class_2487();
		if (accept('}'))
			return compound;
		do {
			String key = string();
			expect(':');
			compound.put(key, peek() == '{' ? compound() : string());
		} while (accept(','));
		expect('}');
		return compound;
	}

	private String string() throws CommandSyntaxException {
		peek();
		int start = pos;
		if (accept('"')) {
			pos = snbt.indexOf('"', pos) + 1;
			if (pos == 0)
				throw error("unclosed string");
			return snbt.substring(start + 1, pos - 1);
		}
		while (pos < snbt.length() && (Character.isLetterOrDigit(snbt.charAt(pos)) || "_-.+".indexOf(snbt.charAt(pos)) >= 0))
			pos++;
		if (pos == start)
			throw error("expected a value");
		return snbt.substring(start, pos);
	}

	private char peek() {
		while (pos < snbt.length() && Character.isWhitespace(snbt.charAt(pos)))
			pos++;
		return pos < snbt.length() ? snbt.charAt(pos) : 0;
	}

	private boolean accept(char c) {
		if (peek() != c)
			return false;
		pos++;
		return true;
	}

	private void expect(char c) throws CommandSyntaxException {
		if (!accept(c))
			throw error("expected '" + c + "'");
	}

	private CommandSyntaxException error(String what) { return new CommandSyntaxException(what + " at " + pos + ": " + snbt); }
}
