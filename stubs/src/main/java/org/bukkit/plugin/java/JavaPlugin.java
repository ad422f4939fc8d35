// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.nio.file.Path;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private String name;
	private FileConfiguration config;

	public static JavaPlugin load() throws Exception {
		Map<String, Map<String, ?>> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
		plugin.name = "" + yml.get("name");
		for (String command : yml.get("commands").keySet()) plugin.commands.put(command, new Command());
		return plugin;
	}
	public void onEnable() {}
	public void onDisable() {}
	public String getName() { return name; }
	public Command getCommand(String name) { return commands.get(name); }
	public FileConfiguration getConfig() {
		// Only the file on disk is read; Bukkit also takes defaults from the config.yml packed in
		// the plugin jar.
		if (config == null) config = new FileConfiguration(Path.of("plugins", name, "config.yml"));
		return config;
	}
	public void saveConfig() { getConfig().save(); }
}
