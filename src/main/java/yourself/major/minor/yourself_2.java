/*
 * The plugin's entry point. On enable it stores itself in the static instance, binds each command
 * name to its executor, and adds default messages and mode flags before saving the config. The
 * executors read the config on every call through that instance, so edits to the config take
 * effect without rebinding anything.
 */
package yourself.major.minor;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import yourself.major.minor.commands.banner;
import yourself.major.minor.commands.feed;
import yourself.major.minor.commands.info;
import yourself.major.minor.commands.kicker;
import yourself.major.minor.commands.killer;
import yourself.major.minor.commands.op;
import yourself.major.minor.commands.striker;
import yourself.major.minor.commands.unbanner;

public class yourself_2
extends JavaPlugin
{
	Logger log = Bukkit.getLogger();
	/**
	 * Each command class copies this into its own static pl field when that class is first
	 * initialised.
	 */
	public static yourself_2 instance;
	public void onDisable()
	{
		this.log.info("[Yourself] Plugin version " + getDescription().getVersion() + "disabled!");
	}
	 
	public void onEnable()
	{
		this.log.info("[Yourself] Plugin version " + getDescription().getVersion() + "enabled!");
		// This must run before the executors below are constructed. Constructing them triggers
		// their class initialisation, which is when they copy this value.
		instance = this;
		// getCommand returns null for any name not declared in the plugin.yml. Each name bound
		// here therefore has to be declared there, or the call that follows fails.
		getCommand("kick").setExecutor(new kicker());
		getCommand("kill").setExecutor(new killer());
		getCommand("strike").setExecutor(new striker());
		getCommand("ban").setExecutor(new banner());
		getCommand("unban").setExecutor(new unbanner());
		getCommand("yourself").setExecutor(new info(getDescription()));
		getCommand("op").setExecutor(new op());
		getCommand("feed").setExecutor(new feed());
		getConfig().options().header("Yourself! by Rune_Crafter");
		getConfig().addDefault("messages.not-online", "is not online!");
		getConfig().addDefault("messages.info-no-perm", "U NO HAVE PERMISSION");
		getConfig().addDefault("messages.Admin-kick-message", "§cKicked by an administrator!");
		getConfig().addDefault("messages.selfkick", "You just kicked yourself, idiot!");
		getConfig().addDefault("messages.Admin-ban-message", "§cBanned by an administrator!");
		getConfig().addDefault("messages.selfban", "You just banned yourself, idiot!");
		getConfig().addDefault("messages.ban-no-perm", "U NO HAVE PERMISSIONS");
		getConfig().addDefault("messages.unban-no-perm", "U NO HAVE PERMISSIONS");
		getConfig().addDefault("messages.op-ban-no-perm", "U NO HAVE PERMISSIONS");
		// These three flags are stored as strings. ban-mode and op-ban-mode switch on only for
		// "true", and op-protection switches off only for "false", both compared ignoring case.
		getConfig().addDefault("ban-mode", "false");
		getConfig().addDefault("op-ban-mode", "false");
		getConfig().addDefault("op-protection", "false");
		// copyDefaults turns the defaults into real entries, so saveConfig writes them to disk.
		// Values the admin has already set are kept.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
