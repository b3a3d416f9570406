// Stand-in for the Bukkit API's Bukkit class, not the real one: it holds the one world and one
// record per player name (case ignored) for StandInServer, and its logger prints to standard output.
package org.bukkit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit {
	static final Set<String> OPS = new HashSet<>();
	private static final World WORLD = new World("world");
	private static final Map<String, Player> RECORDS = new HashMap<>();
	private static final Logger LOG = Logger.getLogger("Minecraft");
	static {
		LOG.setUseParentHandlers(false);
		LOG.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}
			@Override
			public void flush() {}
			@Override
			public void close() {}
		});
	}

	private Bukkit() {}

	public static Logger getLogger() {
		return LOG;
	}

	/** Online players only: the one of that name, else the one with the shortest name that begins with it. */
	public static Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null) {
			return found;
		}
		for (Map.Entry<String, Player> entry : RECORDS.entrySet()) {
			if (entry.getValue().online && entry.getKey().startsWith(name.toLowerCase(Locale.ROOT))
					&& (found == null || entry.getKey().length() < found.getDisplayName().length())) {
				found = entry.getValue();
			}
		}
		return found;
	}

	/** The online player of that name only. */
	public static Player getPlayerExact(String name) {
		Player player = RECORDS.get(name.toLowerCase(Locale.ROOT));
		return player != null && player.online ? player : null;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return record(name);
	}

	/**
	 * Only prints a line. In Bukkit the message also reaches every online player.
	 */
	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}

	/** The player of that name, made on first use: op when ops.txt lists him, each at his own spot. */
	static Player record(String name) {
		return RECORDS.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> {
			Player player = new Player(name, new Location(WORLD, RECORDS.size(), 64, 0));
			player.op = OPS.contains(key);
			return player;
		});
	}
}
