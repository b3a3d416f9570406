// Stand-in for the Bukkit API's Player, not the real one: every effect on him prints one line.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {
	private final Location location;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/** No permission plug-in: ops have every permission, and nobody else has any. */
	public boolean hasPermission(String permission) {
		// Unlike Bukkit, permissions whose default is true never reach non-ops.
		return op;
	}

	public void kickPlayer(String reason) {
		online = false;
		System.out.println(name + " was kicked: " + reason);
	}

	public String getDisplayName() {
		return name;
	}

	public void setFoodLevel(int level) {
		System.out.println(name + "'s food level is now " + level);
	}

	public void setHealth(double health) {
		System.out.println(name + "'s health is now " + health);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}
}
