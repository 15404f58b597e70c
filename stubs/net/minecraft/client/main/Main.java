/*
 * Plays standard input: slash lines run client commands, "tab /" lines print completions, and
 * known screen lines drive the open screen, which is then redrawn.
 */
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.*;

/** Stand-in for the game's main class: joins a world, then plays the lines of standard input (see the README). */
public class Main {
	public static void main(String[] args) throws IOException {
		class_310 client = class_310.method_1551();
		client.field_1724 = new class_746();
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
			try {
				if (line.startsWith("/"))
					dispatcher.execute(line.substring(1), null);
				else if (line.startsWith("tab /"))
					System.out.println(dispatcher.getCompletionSuggestions(line.substring(5), null).join().list());
				else
					screenLine(client, line);
			} catch (CommandSyntaxException e) {
				client.field_1724.method_7353(class_2561.method_43470(e.getMessage()), false);
			}
	}

	private static void screenLine(class_310 client, String line) {
		String[] words = line.split(" ");
		class_437 screen = client.field_1755;
		// Until an options line opens a screen, other screen lines are ignored.
		if (screen == null && !words[0].equals("options"))
			return;
		switch (words[0]) {
			case "options" -> client.method_1507(new class_429());
			case "click" -> {
				class_11909 click = new class_11909(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
				screen.method_25402(click, false);
				screen.method_25406(click);
			}
			case "type" -> line.substring(5).codePoints().forEach(c -> screen.method_25400(new class_11905(c)));
			case "resize" -> {
				client.width = Integer.parseInt(words[1]);
				client.height = Integer.parseInt(words[2]);
				screen.method_25423(client, client.width, client.height);
			}
			default -> {
				return;
			}
		}
		client.field_1755.method_25394(new class_332(), 0, 0, 0);
	}
}
