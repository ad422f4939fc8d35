// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public record NamespacedKey(String namespace, String key) {

	public NamespacedKey {
		// Accepts upper-case letters, unlike Bukkit, which allows only [a-z0-9/._-] in keys.
		if (!key.matches("[A-Za-z0-9/._-]+")) throw new IllegalArgumentException("Invalid key: " + key);
	}
	public NamespacedKey(JavaPlugin plugin, String key) { this(plugin.getName().toLowerCase(), key); }
	@Override
	public String toString() { return namespace + ":" + key; }
}
