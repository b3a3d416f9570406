// Stand-in for a Minecraft server, not a real one: it loads the plug-in that plugin.yml names, then
// runs console lines from standard input: "<command> [args...]" as the console, "@<Name> [<command>
// [args...]]" as player Name (who joins first unless banned), and "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {
	private static final CommandSender CONSOLE = message -> System.out.println(message);

	private StandInServer() {}

	/** Reads ops.txt, creates the main class of plugin.yml and enables it. */
	public static JavaPlugin start() throws Exception {
		File ops = new File("ops.txt");
		if (ops.isFile()) {
			for (String name : Files.readAllLines(ops.toPath())) {
				Bukkit.OPS.add(name.trim().toLowerCase(Locale.ROOT));
			}
		}
		PluginDescriptionFile description =
				new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** Runs one console line. */
	public static void run(JavaPlugin plugin, String line) {
		List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
		CommandSender sender = CONSOLE;
		if (words.get(0).startsWith("@")) {
			Player player = Bukkit.record(words.remove(0).substring(1));
			if (!player.online) {
				if (player.banned) {
					System.out.println(player.getDisplayName() + " is banned and may not join");
					return;
				}
				player.online = true;
				System.out.println(player.getDisplayName() + " joined");
			}
			sender = player;
		}
		if (words.isEmpty() || words.get(0).isEmpty()) {
			return;
		}
		PluginCommand command = plugin.getCommand(words.get(0));
		if (command == null) {
			System.out.println("Unknown command: " + words.get(0));
		} else {
			// The result is dropped. Bukkit would send the command's usage to the sender on false.
			command.execute(sender, words.get(0), words.subList(1, words.size()).toArray(new String[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			run(plugin, line);
		}
		plugin.onDisable();
	}
}
