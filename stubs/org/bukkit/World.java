// Stand-in for the Bukkit API's World, not the real one: lightning only prints where it struck.
package org.bukkit;

public class World {
	private final String name;

	World(String name) {
		this.name = name;
	}

	public void strikeLightning(Location location) {
		System.out.println("Lightning struck " + name + " at " + location);
	}
}
