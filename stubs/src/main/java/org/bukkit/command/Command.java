// Bukkit API stand-in.
package org.bukkit.command;

public class Command {

	private CommandExecutor executor;
	private TabCompleter completer;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
	/**
	 * Null until setExecutor is called, unlike Bukkit's PluginCommand, which starts with its
	 * plugin as executor.
	 */
	public CommandExecutor getExecutor() { return executor; }
	public TabCompleter getTabCompleter() { return completer; }
}
