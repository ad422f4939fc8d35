// Bukkit API stand-in.
package org.bukkit.boss;

import java.util.*;

import org.bukkit.entity.Player;

/**
 * Bukkit's BossBar is an interface made through Bukkit.createBossBar; this stub is a class with a
 * public constructor.
 */
public class BossBar {

	private final Set<Player> players = new LinkedHashSet<>();
	private String title;
	private BarColor color;
	private double progress = 1.0;
	private boolean visible = true;

	public BossBar(String title, BarColor color) {
		this.title = title;
		this.color = color;
	}
	public void setTitle(String title) { this.title = title; }
	public void setColor(BarColor color) { this.color = color; }
	public void setProgress(double progress) {
		if (!(progress >= 0.0 && progress <= 1.0)) throw new IllegalArgumentException("Progress outside 0.0-1.0");
		this.progress = progress;
	}
	public void setVisible(boolean visible) { this.visible = visible; }
	public void addPlayer(Player player) { players.add(player); }
	public void removeAll() { players.clear(); }
	@Override
	public String toString() { return title + " " + color + " " + progress + (visible ? " shown " : " hidden ") + players; }
}
