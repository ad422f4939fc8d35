// Bukkit API stand-in: an op holds every permission.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name, boolean op) implements CommandSender {

	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	@Override
	public String toString() { return name; }
}
