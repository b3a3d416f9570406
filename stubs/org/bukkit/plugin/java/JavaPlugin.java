// Stand-in for the Bukkit API's JavaPlugin, not the real one: it reads plugin.yml from the class
// path and keeps its configuration in plugins/<name>/config.yml under the working directory.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final PluginDescriptionFile description =
			new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File(new File("plugins", description.getName()), "config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** Null for a name that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		if (!description.getCommands().containsKey(name)) {
			return null;
		}
		return commands.computeIfAbsent(name, key -> new PluginCommand());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit, no defaults come from a config.yml inside the jar.
			config = new FileConfiguration(configFile);
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}
}
