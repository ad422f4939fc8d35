/*
 * Runs the player-only bossbar command with German messages, choosing an action from the first
 * argument: add, list, remove, help, modify or language. Each bar is registered with the server
 * under a key that genKey builds from its ID. The plugin config keeps each bar's raw title under
 * Bossbar.list.<ID> and the ID of the currently shown bar under Active. Showing a bar first hides
 * the bar named by Active, then shows the new one and records its ID. The shared field bar is
 * reassigned by each branch and by createBar, so addPlayer and getBar act on whichever bar was set
 * last.
 */
package command;

import java.util.Set;

import main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Bossbar_DE implements CommandExecutor {
	
	/**
	 * Bar most recently created or looked up; every branch reassigns it before using it, so its
	 * value depends on call order.
	 */
	protected BossBar bar;	
	private NamespacedKey key;
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = Main.getPlugin().getConfig();
		// Returning false for non-player senders lets Bukkit print the command's registered usage.
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(p.hasPermission("bossbar.manage")) {

			if(args.length > 0) {
				if(args[0].equals("add")) {
					if(args.length >= 4) {
						try {

							String title = "";
							// Joins the arguments from index 3 onward with single spaces and no
							// trailing space, e.g. "add boss RED Hello World" gives the title
							// "Hello World".
							for (int i = 3; i < args.length; i++) {
								if(i == args.length-1) {title += args[i];
								}else {title += args[i] + " ";}
							}
							
							String ID = args[1];
							// Rejects an ID already in the config before createBar registers a bar
							// for that key.
							if(config.getString("Bossbar.list." + ID) != null) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] Bossbar §6" + ID + " §7existiert §7bereits"); return true;}
							// BarColor.valueOf is case-sensitive and throws
							// IllegalArgumentException for names like "red", which the catch below
							// turns into the usage message.
							createBar(title, BarColor.valueOf(args[2]), ID);
							addPlayer(p);

							// Stores the untranslated title with a "§7" suffix; only the displayed
							// copy gets & codes translated in createBar.
							config.set("Bossbar.list." + ID + ".title", title + "§7");
							// Hide the previously active bar and show the new one
							bar = Bukkit.getBossBar(genKey(config.getString("Active")));
							if(bar != null) bar.setVisible(false);
							bar = Bukkit.getBossBar(genKey(ID));
							bar.setVisible(true);
							config.set("Active", ID);	
							Main.getPlugin().saveConfig();
							
							p.sendMessage("§7[§6§lKnuffi Bossbar§7] Bossbar §6" + ID + " §2erstellt");
							return true;

						}catch(Exception e) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar add <id> <color> <title>"); return true;}

					}else{p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar add <id> <color> <title>");  return true;}
				}
				if (args[0].equals("list")) {
					if(args.length == 1) {
						try {
							// getConfigurationSection returns null when no bar has been saved; the
							// resulting exception is caught and reported as no bars found. The set
							// is printed in its toString form, e.g. [a, b].
							Set<String> bossbars = config.getConfigurationSection("Bossbar.list").getKeys(false);
							p.sendMessage("§7[§6§lKnuffi Bossbar§7] " + bossbars);
							return true;
						}catch(Exception e) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] Keine Bossbars gefunden"); return true;}
					}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar list");  return true;}
				}	
				if(args[0].equals("remove")) {
					if(args.length == 2) {
						
						// Unlike add and modify, remove translates & codes in the ID before the
						// config lookup.
						String name = format(args[1]);
						if(config.getString("Bossbar.list." + name) == null) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] Bossbar §6" + name + " §cnicht §7gefunden"); return true;}
						try {
							// Clears Active first so that later show operations do not try to hide
							// the deleted bar.
							if(name.equals(config.getString("Active")))  {config.set("Active", null); Main.getPlugin().saveConfig();}
							bar = Bukkit.getBossBar(genKey(name));
							// Unregistering does not detach the bar from players, so the reference
							// fetched above is hidden and emptied afterwards.
							Bukkit.removeBossBar(genKey(name));
							bar.setVisible(false);
							bar.removeAll();
							config.set("Bossbar.list." + name, null);
							Main.getPlugin().saveConfig();
							p.sendMessage("§7[§6§lKnuffi Bossbar§7] Bossbar §6" + name + " §cgelöscht");
							return true;
						}catch(Exception e) {e.printStackTrace();}
						
					}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar remove <id>"); return true;}
				}
				if(args[0].equals("help")) {
					p.sendMessage("§7[§6§lKnuffi Bossbar§7] Hilfeseite: https://www.spigotmc.org/resources/bossbar.87973/");
					return true;
				}
				if(args[0].equals("modify")) {
					if(args.length >= 4) {
						String ID = args[1];
						if(config.getString("Bossbar.list." + ID) != null){
			
							String value = "";
							for (int i = 3; i < args.length; i++) {
								if(i == args.length-1) {value += args[i];
								}else {value += args[i] + " ";}
							}
							
							String option = args[2];
							if(option.equals("color")) {
								try {
									bar = Bukkit.getBossBar(genKey(ID));
									bar.setColor(BarColor.valueOf(value));
									p.sendMessage("§7[§6§lKnuffi Bossbar§7] Farbe geändert zu §6" + value);
									return true;
									
								}catch (Exception e) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar modify <ID> color <color>"); return true;}
							}
							if(option.equals("progress")) {
								try {
									bar = Bukkit.getBossBar(genKey(ID));
									// Bukkit's setProgress throws IllegalArgumentException outside
									// 0.0 to 1.0, and a non-numeric value throws from parseDouble;
									// both reach the usage catch.
									bar.setProgress(Double.parseDouble(value));
									p.sendMessage("§7[§6§lKnuffi Bossbar§7] Fortschritt geändert zu §6" + value); 
									return true;
									
								}catch (Exception e) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar modify <ID> progress <0.0 - 1.0>"); return true;}
							}
							if(option.equals("title")) {
								try {									
									value = format(value);
									bar = Bukkit.getBossBar(genKey(ID));
									config.set("Bossbar.list." + ID + ".title", value + "§7");
									bar.setTitle(value);
									p.sendMessage("§7[§6§lKnuffi Bossbar§7] Titel geändert zu §6" + value);
									Main.getPlugin().saveConfig();
									return true;
									
								}catch (Exception e) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar modify <ID> title <title>"); return true;}
							}
							if(option.equals("visibility")) {
								try {
									// Follows the same hide-old, show-new, record-Active sequence
									// as add.
									if(value.equals("true")) {
										bar = Bukkit.getBossBar(genKey(config.getString("Active")));
										if(bar != null) bar.setVisible(false);
										bar = Bukkit.getBossBar(genKey(ID));
										bar.setVisible(true);
										config.set("Active", ID);
										p.sendMessage("§7[§6§lKnuffi Bossbar§7] Die Bossbar §6" + ID + " §7ist nun §2sichtbar");
										Main.getPlugin().saveConfig();
										return true;
										
									}else if(value.equals("false")) {
										bar = Bukkit.getBossBar(genKey(ID));	
										// Clears Active when hiding the current bar, so the next
										// show does not look it up again.
										if(ID.equals(config.getString("Active"))) {config.set("Active", null); Main.getPlugin().saveConfig();}
										bar.setVisible(false);
										p.sendMessage("§7[§6§lKnuffi Bossbar§7] Die Bossbar §6" + ID + " §7ist nun §cUnsichtbar");
									}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar modify <ID> visibility <boolean>");return true;}
									
								}catch (Exception e) {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar modify <ID> visibility <value>"); e.printStackTrace(); return true;}
							}
							
							else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §cDiese modifikation ist nicht registriert");  return true;}
							
						}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] Bossbar §6" + ID + " §cnicht §7gefunden"); return true;}
						
					}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar modify <ID> <option> <value>");  return true;}			

				}
				if(args[0].equals("language")) {
					if(args.length == 2) {
						// Only writes DEU or ENG to the config; this executor never reads the
						// Language value.
						if(args[1].equals("Deutsch")) {config.set("Language", "DEU"); p.sendMessage("§7[§6§lKnuffi Bossbar§7] Sprache geändert. Bitte reloade den Server zum bestätigen"); Main.getPlugin().saveConfig(); return true;}
						else if(args[1].equals("English")){config.set("Language", "ENG"); p.sendMessage("§7[§6§lKnuffi Bossbar§7] Sprache geändert. Bitte reloade den Server zum bestätigen"); Main.getPlugin().saveConfig(); return true;}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §cDas Plugin unterstütz nur Deutsch und Englisch bist jetzt"); return true;}
					}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §c/bossbar language <language>"); return true;}
				}
				
				// Any unrecognised subcommand ends here and returns true with no message.
				return true;
			}else {
				// With no arguments, prints an information banner instead of running an action.
				p.sendMessage("§7[§6§lKnuffi Bossbar§7] ----- §6Knuffi Bossbar §7-----");
				p.sendMessage("§7[§6§lKnuffi Bossbar§7] Brauchste Hilfe? /bossbar help");
				p.sendMessage("");
				p.sendMessage("§7[§6§lKnuffi Bossbar§7] Created by ExampleCreator");
				p.sendMessage("§7[§6§lKnuffi Bossbar§7] Twitch: https://stream.example/examplecreator");
				p.sendMessage("§7[§6§lKnuffi Bossbar§7] Youtube: ExampleCreator");
				p.sendMessage("§7[§6§lKnuffi Bossbar§7] ------------------------");
				return true;
			}

			
		}else {p.sendMessage("§7[§6§lKnuffi Bossbar§7] §cFehlende Rechte : bossbar.manage"); return true;}
	}
	public void addPlayer(Player p) {
		bar.addPlayer(p);
	}
	public BossBar getBar() {
		return bar;
	}
	/**
	 * Builds the key path as ID + "KEY" + ID under the plugin's namespace, e.g. "boss" becomes
	 * "bossKEYboss"; it must match the key built in createBar.
	 */
	protected NamespacedKey genKey(String ID) {
		return new NamespacedKey(Main.getPlugin(), ID + "KEY" + ID);
	}

	@SuppressWarnings("deprecation")
	public void createBar(String title, BarColor color, String ID) {
		key = new NamespacedKey(Main.getPlugin(), ID + "KEY" + ID);
		// Creates the bar in SOLID style and adds every player online at that moment; this code
		// does not add players who join later.
		bar = Bukkit.createBossBar(key, format(title), color, BarStyle.SOLID);
		for (Player p : Bukkit.getOnlinePlayers()) {
			addPlayer(p);
		}
	}
	protected String format(String msg){
		// Replaces & followed by a valid colour or format code with §, e.g. "&6Hi" becomes "§6Hi".
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	
	
}
