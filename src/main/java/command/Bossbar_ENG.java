/*
 * Runs the English /bossbar command for players holding bossbar.manage: the first argument picks
 * add, list, remove, help, modify or language, and no arguments print an info block. Bars are
 * looked up by key with Bukkit.getBossBar and held in the inherited bar field between steps. The
 * plugin config records each title under Bossbar.list.<id>.title and the id of the one shown bar
 * under Active. Adding a bar, or making one visible, first hides the bar named by Active, then
 * shows the new one and records it there. Every config change is saved at once with saveConfig.
 */
package command;

import java.util.Set;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Bossbar_ENG extends Bossbar_DE {

	private static final String PREFIX = "§7[§6§lKnuffi Bossbar§7] ";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = Main.getPlugin().getConfig();
		// Non-player senders get false, which Bukkit answers with the command's usage text.
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;

		if(p.hasPermission("bossbar.manage")) {

			if(args.length > 0) {
				if(args[0].equals("add")) {
					if(args.length >= 4) {
						try {

							String title = "";
							// Joins the words after the color with single spaces, e.g. "add a RED
							// &6 Hi" gives the title "&6 Hi".
							for (int i = 3; i < args.length; i++) {
								if(i == args.length-1) {title += args[i];
								}else {title += args[i] + " ";}
							}

							String ID = args[1];
							// getString is non-null whenever an entry exists for this id, so a
							// second add with the same id stops here.
							if(config.getString("Bossbar.list." + ID) != null) {p.sendMessage(PREFIX + "Bossbar §6" + ID + " §7already §7exists"); return true;}
							// BarColor.valueOf throws for unknown names such as BLACK, and the
							// catch below turns that into the usage line; because this runs before
							// any config write, the config stays unchanged.
							createBar(title, BarColor.valueOf(args[2]), ID);
							addPlayer(p);

							config.set("Bossbar.list." + ID + ".title", title + "§7");
							// If no bar is registered for the old Active id, getBossBar gives null
							// and nothing is hidden.
							bar = Bukkit.getBossBar(genKey(config.getString("Active")));
							if(bar != null) bar.setVisible(false);
							bar = Bukkit.getBossBar(genKey(ID));
							bar.setVisible(true);
							config.set("Active", ID);
							Main.getPlugin().saveConfig();

							p.sendMessage(PREFIX + "Bossbar §6" + ID + " §2created");
							return true;

						}catch(Exception e) {p.sendMessage(PREFIX + "§c/bossbar add <id> <color> <title>"); return true;}

					}else{p.sendMessage(PREFIX + "§c/bossbar add <id> <color> <title>");  return true;}
				}
				if (args[0].equals("list")) {
					if(args.length == 1) {
						try {
							// With no bar ever added, the section is null and the
							// NullPointerException is caught below; once every bar has been
							// removed, the emptied section remains and the list prints as [].
							Set<String> bossbars = config.getConfigurationSection("Bossbar.list").getKeys(false);
							p.sendMessage(PREFIX + bossbars);
							return true;
						}catch(Exception e) {p.sendMessage(PREFIX + "No bossbars found"); return true;}
					}else {p.sendMessage(PREFIX + "§c/bossbar list");  return true;}
				}
				if(args[0].equals("remove")) {
					if(args.length == 2) {

						String name = format(args[1]);
						if(config.getString("Bossbar.list." + name) == null) {p.sendMessage(PREFIX + "Bossbar §6" + name + " §cnot §7found"); return true;}
						// A failure in this block only prints a stack trace and falls through to
						// the final return true.
						try {
							if(name.equals(config.getString("Active")))  {config.set("Active", null); Main.getPlugin().saveConfig();}
							// The bar is fetched before removeBossBar because lookups by key give
							// null afterwards; the kept object is then hidden and emptied of
							// players.
							bar = Bukkit.getBossBar(genKey(name));
							Bukkit.removeBossBar(genKey(name));
							bar.setVisible(false);
							bar.removeAll();
							config.set("Bossbar.list." + name, null);
							Main.getPlugin().saveConfig();
							p.sendMessage(PREFIX + "Bossbar §6" + name + " §cremoved");
							return true;
						}catch(Exception e) {e.printStackTrace();}

					}else {p.sendMessage(PREFIX + "§c/bossbar remove <id>"); return true;}
				}
				if(args[0].equals("help")) {
					p.sendMessage(PREFIX + "Help page: https://www.spigotmc.org/resources/bossbar.87973/");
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
							// Color and progress change only the live bar; neither is written to
							// the config.
							if(option.equals("color")) {
								try {
									bar = Bukkit.getBossBar(genKey(ID));
									bar.setColor(BarColor.valueOf(value));
									p.sendMessage(PREFIX + "Color changed to §6" + value);
									return true;

								}catch (Exception e) {p.sendMessage(PREFIX + "§c/bossbar modify <ID> color <color>"); return true;}
							}
							if(option.equals("progress")) {
								try {
									bar = Bukkit.getBossBar(genKey(ID));
									// parseDouble rejects non-numbers and setProgress rejects
									// values outside 0.0–1.0, e.g. 2; both end in the usage reply.
									bar.setProgress(Double.parseDouble(value));
									p.sendMessage(PREFIX + "Progress changed to §6" + value);
									return true;

								}catch (Exception e) {p.sendMessage(PREFIX + "§c/bossbar modify <ID> progress <0.0 - 1.0>"); return true;}
							}
							if(option.equals("title")) {
								try {
									value = format(value);
									bar = Bukkit.getBossBar(genKey(ID));
									// Stored with a trailing §7, the same way add stores titles.
									config.set("Bossbar.list." + ID + ".title", value + "§7");
									bar.setTitle(value);
									p.sendMessage(PREFIX + "Title changed to §6" + value);
									Main.getPlugin().saveConfig();
									return true;

								}catch (Exception e) {p.sendMessage(PREFIX + "§c/bossbar modify <ID> title <title>"); return true;}
							}
							// The else after this block pairs with this if only; color, progress
							// and title each return inside their blocks, so only unknown options
							// get the not-registered reply.
							if(option.equals("visibility")) {
								try {
									if(value.equals("true")) {
										bar = Bukkit.getBossBar(genKey(config.getString("Active")));
										if(bar != null) bar.setVisible(false);
										bar = Bukkit.getBossBar(genKey(ID));
										bar.setVisible(true);
										config.set("Active", ID);
										p.sendMessage(PREFIX + "The bossbar §6" + ID + " §7is now §2visible");
										Main.getPlugin().saveConfig();
										return true;

									}else if(value.equals("false")) {
										// This branch has no return of its own and ends at the
										// final return true; Active is cleared only when it named
										// this bar.
										bar = Bukkit.getBossBar(genKey(ID));
										if(ID.equals(config.getString("Active"))) {config.set("Active", null); Main.getPlugin().saveConfig();}
										bar.setVisible(false);
										p.sendMessage(PREFIX + "The bossbar §6" + ID + " §7is now §cinvisible");
									}else {p.sendMessage(PREFIX + "§c/bossbar modify <ID> visibility <boolean>");return true;}

								}catch (Exception e) {p.sendMessage(PREFIX + "§c/bossbar modify <ID> visibility <value>"); e.printStackTrace(); return true;}
							}

							else {p.sendMessage(PREFIX + "§cThis modification is not registered");  return true;}

						}else {p.sendMessage(PREFIX + "Bossbar §6" + ID + " §cnot §7found"); return true;}

					}else {p.sendMessage(PREFIX + "§c/bossbar modify <ID> <option> <value>");  return true;}

				}
				if(args[0].equals("language")) {
					if(args.length == 2) {
						// Names are matched case-sensitively, so "english" gets the unsupported
						// reply; only the Language config value changes here.
						if(args[1].equals("Deutsch")) {config.set("Language", "DEU"); p.sendMessage(PREFIX + "Language changed. Please reload the server to confirm"); Main.getPlugin().saveConfig(); return true;}
						else if(args[1].equals("English")){config.set("Language", "ENG"); p.sendMessage(PREFIX + "Language changed. Please reload the server to confirm"); Main.getPlugin().saveConfig(); return true;}else {p.sendMessage(PREFIX + "§cThe plugin only supports German and English so far"); return true;}
					}else {p.sendMessage(PREFIX + "§c/bossbar language <language>"); return true;}
				}

				// Unknown first arguments also end here, with no reply.
				return true;
			}else {
				p.sendMessage(PREFIX + "----- §6Knuffi Bossbar §7-----");
				p.sendMessage(PREFIX + "Need help? /bossbar help");
				p.sendMessage("");
				p.sendMessage(PREFIX + "Created by ExampleCreator");
				p.sendMessage(PREFIX + "Twitch: https://stream.example/examplecreator");
				p.sendMessage(PREFIX + "Youtube: ExampleCreator");
				p.sendMessage(PREFIX + "------------------------");
				return true;
			}


		}else {p.sendMessage(PREFIX + "§cMissing permission : bossbar.manage"); return true;}
	}
}
