/*
 * Drives the Yourself plug-in through StandInServer console lines and compares what the plug-in,
 * the player stubs and the logger print to standard output. enable() writes ops.txt and clears
 * config.yml before start(), which reads ops.txt into Bukkit.OPS. run() captures System.out around
 * each batch of lines, and runWith() sets one config flag for just its lines. Player records live
 * in static Bukkit maps, so joins, kicks, bans and op grants made in one test carry into every
 * later test, whatever order they run in.
 */
package yourself.major.minor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in as the stand-in server does: enabled once (the executors keep the first
 * instance), with Admin listed in ops.txt, and commands typed on its console. Each test uses
 * player names of its own.
 */
class YourselfTest {
	private static final Path CONFIG = Path.of("plugins", "Yourself", "config.yml");
	private static JavaPlugin plugin;

	@BeforeAll
	static void enable() throws Exception {
		// This must come before start(), because Bukkit.record decides op status only when a name
		// is first looked up, using OPS, which start() fills.
		Files.writeString(Path.of("ops.txt"), "Admin\n");
		// Without this, a config.yml left from an earlier run would be loaded, and the defaults
		// check could pass without the plug-in writing anything.
		Files.deleteIfExists(CONFIG);
		plugin = StandInServer.start();
		// Admin joins here once, so later "@Admin ..." lines print no "Admin joined" line; the
		// exact assertEquals checks rely on that.
		run("@Admin");
	}

	/** Runs console lines and returns what they printed. */
	private static String run(String... lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The logger handler and every Player method call System.out.println when they print, so
		// they all write into this buffer too.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			for (String line : lines) {
				StandInServer.run(plugin, line);
			}
		} finally {
			// Restoring in finally keeps a failing command from leaving later output captured.
			System.setOut(console);
		}
		// Decoding with the same UTF-8 charset keeps the § colour prefix intact in the text the
		// assertions compare.
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** Runs the lines with a mode flag set to "true", as an admin's edit to config.yml would. */
	private static String runWith(String flag, String... lines) {
		// The flag is stored as a String, matching the quoted 'false' defaults, so getString gives
		// "true".
		plugin.getConfig().set(flag, "true");
		try {
			return run(lines);
		} finally {
			// Resetting in finally keeps the mode off for the tests that follow, since the
			// configuration object is shared.
			plugin.getConfig().set(flag, "false");
		}
	}

	@Test
	void enablingRegistersEveryCommandAndWritesTheDefaults() throws Exception {
		for (String command : List.of("kick", "kill", "strike", "ban", "unban", "op", "feed")) {
			// If a name were not declared in plugin.yml, StandInServer would print "Unknown
			// command". With no executor set, it would print nothing. So this exact line shows
			// each command is declared and handled.
			assertEquals("[INFO] Too much/less arguments.\n", run(command), command);
		}
		assertTrue(run("yourself").startsWith("[INFO] [Yourself] Plugin version 1.0\n"));
		String config = Files.readString(CONFIG);
		assertTrue(config.startsWith("# Yourself! by Rune_Crafter\n"));
		// The two-space indent puts these entries inside a section, and the leading newline puts
		// the mode flags at top level as quoted strings.
		for (String line : List.of("  not-online: is not online!", "  info-no-perm: U NO HAVE PERMISSION\n",
				"  Admin-kick-message: §cKicked by an administrator!", "  selfkick: You just kicked yourself, idiot!",
				"  Admin-ban-message: §cBanned by an administrator!", "  selfban: You just banned yourself, idiot!",
				"  ban-no-perm: U NO HAVE PERMISSIONS", "  unban-no-perm: U NO HAVE PERMISSIONS",
				"  op-ban-no-perm: U NO HAVE PERMISSIONS", "\nban-mode: 'false'", "\nop-ban-mode: 'false'",
				"\nop-protection: 'false'")) {
			assertTrue(config.contains(line), line);
		}
	}

	@Test
	void kick() {
		String printed = run("@KickTarget", "@Admin kick KickTarget");
		assertTrue(printed.contains("KickTarget was kicked: §cKicked by an administrator!\n"));
		assertTrue(printed.contains("[to Admin] §cKicked player KickTarget\n"));
		// getPlayer finds online players only, so null shows the kick set KickTarget offline.
		assertNull(Bukkit.getPlayer("KickTarget"));
	}

	@Test
	void kill() {
		assertTrue(run("@KillTarget", "@Admin kill KillTarget").contains("KillTarget's health is now 0.0\n"));
	}

	@Test
	void strike() {
		run("@StrikeTarget");
		// Each record gets its own x coordinate (the record count when it was created), so this
		// spot shows the bolt hit the target and not the sender.
		String spot = "Lightning struck world at " + Bukkit.getPlayer("StrikeTarget").getLocation() + "\n";
		assertTrue(run("@Admin strike StrikeTarget").startsWith(spot));
	}

	@Test
	void ban() {
		run("@BanTarget");
		// BanTarg is only a prefix of the online BanTarget, yet no kick is printed: ban acts on
		// the exact name, even one that never joined.
		assertTrue(run("@Admin ban BanTarg").startsWith("BanTarg is banned\n"));
		String printed = run("@Admin ban BanTarget");
		assertTrue(printed.contains("BanTarget was kicked: §cBanned by an administrator!\nBanTarget is banned\n"));
		// StandInServer refuses a banned name at join, so this is the only line printed.
		assertEquals("BanTarget is banned and may not join\n", run("@BanTarget"));
	}

	@Test
	void unban() {
		// UnbanTargetToo is online and starts with the banned name, so a prefix lookup would find
		// him; the unban below must still reach UnbanTarget.
		run("ban UnbanTarget", "@UnbanTargetToo");
		assertTrue(run("@Admin unban UnbanTarget").startsWith("UnbanTarget is unbanned\n"));
		assertEquals("UnbanTarget joined\n", run("@UnbanTarget"));
	}

	@Test
	void yourself() {
		assertEquals("[to Admin] [Yourself] Plugin version 1.0\n[to Admin] [Yourself] Have fun with this :3\n",
				run("@Admin yourself"));
	}

	@Test
	void op() {
		run("@OpTarget");
		// OpTarget is online, but op answers for the exact name OpTarg, so no prefix match is
		// used.
		assertEquals("[to Admin] OpTarg is not online!\n", run("@Admin op OpTarg"));
		assertTrue(run("@Admin op OpTarget").contains("OpTarget is now op\n"));
		// hasPermission now returns true for OpTarget, so the kill lands on Admin instead of
		// OpTarget.
		assertTrue(run("@OpTarget kill Admin").contains("Admin's health is now 0.0\n"));
	}

	@Test
	void feed() {
		assertTrue(run("@FeedTarget", "@Admin feed FeedTarget").contains("FeedTarget's food level is now 20\n"));
	}

	@Test
	void consoleNeedsNoPermission() {
		// Console1 is the one kicked, so Console2 stays online until ban, whose output must then
		// include his kick.
		run("@Console1", "@Console2");
		String spot = "Lightning struck world at " + Bukkit.getPlayer("Console2").getLocation() + "\n";
		String printed = run("kill Console2", "strike Console2", "feed Console2", "op Console2", "kick Console1",
				"ban Console2", "unban Console2", "ban ConsoleGhost");
		for (String effect : List.of("Console2's health is now 0.0\n", spot, "Console2's food level is now 20\n",
				"Console2 is now op\n[INFO] Opped player Console2\n[to Console2] §cYou are now OP!\n",
				"Console1 was kicked: §cKicked by an administrator!\n",
				"Console2 was kicked: §cBanned by an administrator!\nConsole2 is banned\n",
				"Console2 is unbanned\n", "ConsoleGhost is banned\n")) {
			assertTrue(printed.contains(effect), effect);
		}
	}

	@Test
	void aTargetWhoIsNotOnlineIsNotPunished() {
		// Nobody never joins, and getPlayerExact does not create records, so every case finds no
		// online target.
		for (String command : List.of("kick Nobody", "kick Nobody why", "kill Nobody", "strike Nobody",
				"feed Nobody", "op Nobody")) {
			assertEquals("[INFO] Nobody is not online!\n", run(command), command);
			assertEquals("[to Admin] Nobody is not online!\n", run("@Admin " + command), command);
		}
	}

	@Test
	void aSenderWithoutPermissionHitsHimselfOrIsRefused() {
		// Guest is not listed in ops.txt, so he has no permission. Banned gives the unban attempt
		// a name that really is banned.
		run("@Victim", "@Guest", "ban Banned");
		// Guest's own spot, because a strike without permission lands on the sender.
		String spot = "Lightning struck world at " + Bukkit.getPlayer("Guest").getLocation() + "\n";
		assertEquals("Guest's health is now 0.0\n[INFO] Killed player Guest\n[broadcast] Guest killed himself!\n",
				run("@Guest kill Victim"));
		assertEquals(spot + "[INFO] Struck player Guest\n[broadcast] Guest struck himself!\n", run("@Guest strike Victim"));
		assertTrue(run("@Guest feed Victim").startsWith("Guest's food level is now 0\n"));
		// These four commands are refused with the plural message, while yourself below uses the
		// singular one.
		for (String command : List.of("ban Victim", "ban NeverSeen", "unban Banned", "op Victim")) {
			assertEquals("[to Guest] U NO HAVE PERMISSIONS\n", run("@Guest " + command), command);
		}
		assertEquals("[to Guest] U NO HAVE PERMISSION\n", run("@Guest yourself"));
		assertTrue(run("@Guest kick Victim").startsWith("Guest was kicked: You just kicked yourself, idiot!\n"));
		// The kick above left Guest offline, so this line makes him join again first.
		assertTrue(run("@Guest kick Victim why").startsWith("Guest joined\nGuest was kicked: You just kicked yourself, idiot!\n"));
		// getOfflinePlayer creates a fresh, unbanned record if the refused ban never touched this
		// name.
		assertFalse(Bukkit.getOfflinePlayer("NeverSeen").isBanned());
	}

	@Test
	void banModesMakeTheSenderWithoutPermissionBanHimself() {
		run("@ModeVictim", "ban ModeBanned");
		String selfBan = "was kicked: You just banned yourself, idiot!\n";
		assertTrue(runWith("ban-mode", "@Mode1 ban ModeVictim").contains("Mode1 " + selfBan + "Mode1 is banned\n"));
		assertTrue(runWith("ban-mode", "@Mode2 ban ModeGhost").contains("Mode2 " + selfBan + "Mode2 is banned\n"));
		assertTrue(runWith("ban-mode", "@Mode3 unban ModeBanned").contains("Mode3 " + selfBan + "Mode3 is banned\n"));
		// op-ban-mode kicks with the administrator ban message, not the selfban one.
		assertTrue(runWith("op-ban-mode", "@Mode4 op ModeVictim")
				.contains("Mode4 was kicked: §cBanned by an administrator!\nMode4 is banned\n"));
		assertFalse(Bukkit.getOfflinePlayer("ModeVictim").isBanned());
	}

	@Test
	void opProtectionRefusesConsoleAndOpsAlike() {
		run("@Protected");
		// With op-protection on, both the console (a SEVERE log) and the op Admin are refused. The
		// exact match shows no "is now op" line was printed.
		assertEquals("[SEVERE] [Yourself] Op protection activated. You can only op with the ops.txt!\n",
				runWith("op-protection", "op Protected"));
		assertEquals("[to Admin] §c[Yourself] §rOp protection activated. You can only op with the ops.txt!\n",
				runWith("op-protection", "@Admin op Protected"));
	}

	@Test
	void kickWithAReasonUsesIt() {
		// A second argument replaces the default kick message, for players and the console alike.
		assertTrue(run("@Reason1", "@Admin kick Reason1 bye").contains("Reason1 was kicked: bye\n"));
		assertTrue(run("@Reason2", "kick Reason2 later").contains("Reason2 was kicked: later\n"));
	}

	@Test
	void unbanNeedsANameThatIsBannedAndOffline() {
		assertTrue(run("@Admin ban OfflineGhost", "unban OfflineGhost").contains("OfflineGhost is unbanned\n"));
		// The name is followed by §c in the reply, and the console gets it as an INFO log line.
		assertEquals("[INFO] Carl§c is not a banned player!\n", run("unban Carl"));
		assertEquals("[to Admin] Carl§c is not a banned player!\n", run("@Admin unban Carl"));
		run("@Online");
		assertEquals("[INFO] Online§c is not a banned player!\n", run("unban Online"));
		assertEquals("[to Admin] Online§c is not a banned player!\n", run("@Admin unban Online"));
	}

	@Test
	void aWrongNumberOfArgumentsIsRefused() {
		// kick takes one or two arguments, so three are refused; every other command is given
		// none.
		for (String command : List.of("kick a b c", "kill", "strike", "ban", "unban", "op", "feed")) {
			assertEquals("[to Admin] Too much/less arguments.\n", run("@Admin " + command), command);
		}
		assertEquals("[INFO] Too much/less arguments.\n", run("kick a b c"));
	}
}
