// Stand-in for the Bukkit API and a server, with a console on standard input.
package org.bukkit;

import java.util.*;

import org.bukkit.boss.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static final Map<NamespacedKey, BossBar> bars = new LinkedHashMap<>();
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;

	/**
	 * The style argument is ignored in this stub, unlike Bukkit, where it sets the bar's segment
	 * style.
	 */
	public static BossBar createBossBar(NamespacedKey key, String title, BarColor color, BarStyle style) {
		bars.put(key, new BossBar(title, color));
		return bars.get(key);
	}
	public static BossBar getBossBar(NamespacedKey key) { return bars.get(key); }
	public static boolean removeBossBar(NamespacedKey key) { return bars.remove(key) != null; }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }
	public static PluginManager getPluginManager() { return pluginManager; }

	public static void main(String[] args) throws Exception {
		start();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) run(in.nextLine());
	}
	/** A new server. */
	public static void start() throws Exception {
		bars.clear();
		players.clear();
		plugin = null;
		run("reload");
	}
	public static void run(String line) throws Exception {
		String[] words = line.split(" ", -1);
		switch (words[0]) {
			case "join" -> {
				players.put(words[1], new Player(words[1], line.endsWith(" op")));
				pluginManager.callEvent(new PlayerJoinEvent(players.get(words[1])));
			}
			case "bars" -> bars.forEach((key, bar) -> System.out.println(key + " " + bar));
			case "reload" -> {
				if (plugin != null) plugin.onDisable();
				pluginManager = new PluginManager();
				plugin = JavaPlugin.load();
				plugin.onEnable();
			}
			default -> {
				int at = words[1].equals("tab") ? 2 : 1;
				String label = words[at].substring(1);
				String[] args = Arrays.copyOfRange(words, at + 1, words.length);
				Command command = plugin.getCommand(label);
				if (at == 2) System.out.println(command.getTabCompleter().onTabComplete(players.get(words[0]), command, label, args));
				else command.getExecutor().onCommand(players.get(words[0]), command, label, args);
			}
		}
	}
}
