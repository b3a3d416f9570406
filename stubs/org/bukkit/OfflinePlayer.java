// Stand-in for the Bukkit API's OfflinePlayer, not the real one: a player's record, online or not.
package org.bukkit;

public class OfflinePlayer {
	protected final String name;
	protected boolean banned;
	protected boolean op;
	protected boolean online;

	protected OfflinePlayer(String name) {
		this.name = name;
	}

	public boolean isBanned() {
		return banned;
	}

	public void setBanned(boolean banned) {
		this.banned = banned;
		System.out.println(name + (banned ? " is banned" : " is unbanned"));
	}

	public void setOp(boolean op) {
		this.op = op;
		System.out.println(name + (op ? " is now op" : " is no longer op"));
	}
}
