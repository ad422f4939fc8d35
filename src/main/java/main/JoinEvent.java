/*
 * Adds each joining player to every registered bar listed under Bossbar.list, so bars made before
 * they joined also show for them; ids with no registered bar are skipped.
 */
package main;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.boss.BossBar;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		FileConfiguration config = Main.getPlugin().getConfig();
		if(config.getString("Bossbar.list") == null) return;
		
		for(String ID : config.getConfigurationSection("Bossbar.list").getKeys(false)) {
			// The key text is id, KEY, id, e.g. aKEYa for id a.
			BossBar bar = Bukkit.getBossBar(new NamespacedKey(Main.getPlugin(), ID + "KEY" + ID));
			if(bar != null) bar.addPlayer(e.getPlayer());
		}
	}
}
