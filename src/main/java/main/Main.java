/*
 * Bukkit plugin entry point that keeps its own instance in a static field, registers a join
 * listener, and picks the bossbar command executor from the configured Language value.
 */
package main;

import command.Bossbar_DE;
import command.Bossbar_ENG;
import command.TabComplet;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Stays null until onEnable runs.
	 */
	private static Main plugin;

	@Override
	public void onEnable() {
		plugin = this;
		FileConfiguration cfg = Main.getPlugin().getConfig();

		Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);
		
		try {
			if(cfg.getString("Language").equals("DEU")) getCommand("bossbar").setExecutor(new Bossbar_DE());
			if(cfg.getString("Language").equals("ENG")) getCommand("bossbar").setExecutor(new Bossbar_ENG());
			
			getCommand("bossbar").setTabCompleter(new TabComplet());
			
		} catch (Exception e){
			
			// Reached if, for example, Language is absent, since getString then returns null and
			// equals throws.
			getCommand("bossbar").setExecutor(new Bossbar_ENG());
        	getCommand("bossbar").setTabCompleter(new TabComplet());
			
		}		
		
	}

	@Override
	public void onDisable() {
		
	}
	
	public static Main getPlugin() {
		return plugin;
	}

	
}
