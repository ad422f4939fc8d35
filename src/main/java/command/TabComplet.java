/*
 * Suggests /bossbar arguments by rebuilding the words typed before the one being completed and
 * matching them against patterns. At the first word it offers the subcommands; after remove or
 * modify it offers the saved bar ids. It also offers the language names, the modify options, true
 * or false after visibility, and every BarColor name after add <id> or modify <id> color.
 */
package command;

import java.util.ArrayList;
import java.util.List;

import main.Main;

import org.bukkit.boss.BarColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabComplet implements TabCompleter {

	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> list = new ArrayList<>();
		// The words before the one completed, e.g. "modify news" for "modify news ".
		String before = String.join(" ", args).replaceAll(" ?\\S*$", "");

		if(before.isEmpty()) list.addAll(List.of("add", "list", "remove", "help", "modify", "language"));
		if(before.matches("remove|modify") && Main.getPlugin().getConfig().getString("Bossbar.list") != null) list.addAll(Main.getPlugin().getConfig().getConfigurationSection("Bossbar.list").getKeys(false));
		if(before.equals("language")) list.addAll(List.of("Deutsch", "English"));
		if(before.matches("modify \\S+")) list.addAll(List.of("color", "progress", "title", "visibility"));
		if(before.matches("modify \\S+ visibility")) list.addAll(List.of("true", "false"));
		// For "add a " the args are add, a and an empty word; the regex strips the last space and
		// the empty word, leaving before as "add a".
		if(before.matches("add \\S+|modify \\S+ color")) {
			for(BarColor color : BarColor.values()) list.add(color.name());
		}
		return list;
	}
}
