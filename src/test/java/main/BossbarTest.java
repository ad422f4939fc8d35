/*
 * Each test drives the plugin through the console of the server that Bukkit.start builds, with a
 * config holding only Language: DEU so that replies are in German. says clears the captured output
 * and runs each line through Bukkit.run. It passes when the expected text appears anywhere in that
 * output, and on failure it shows the output in full.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

/** Lines to the stand-in server's console; "/" lines are Alex's. */
class BossbarTest {

	/**
	 * getConfig reads plugins/<plugin name>/config.yml relative to the working directory, so this
	 * file is the plugin's config.
	 */
	private static final Path CONFIG = Path.of("plugins/Bossbar/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "Language: DEU");
		System.setOut(new PrintStream(out, true, UTF_8));
		Bukkit.start();
		// An empty expected text always matches; this only joins Alex as op, which gives him
		// bossbar.manage.
		says("", "join Alex op");
	}
	private void says(String expected, String... lines) {
		out.reset();
		for (String line : lines) assertDoesNotThrow(() -> Bukkit.run(line.startsWith("/") ? "Alex " + line : line));
		assertTrue(out.toString(UTF_8).contains(expected), out.toString(UTF_8));
	}

	@Test
	void infoAndHelp() {
		says("Brauchste Hilfe?", "/bossbar");
		says("Hilfeseite", "/bossbar help");
	}
	@Test
	void add() {
		says("§2erstellt", "/bossbar add a RED &6Hi");
		// Adding b hides a, because add hides the bar named by Active before showing the new one.
		says("§6Hi RED 1.0 hidden [Alex]\nbossbar:bKEYb 2 BLUE 1.0 shown", "/bossbar add b BLUE 2", "bars");
		says("§7existiert", "/bossbar add b RED 3");
		// BLACK is no BarColor, so the usage line with <title> is expected.
		says("<title>", "/bossbar add c BLACK 4");
	}
	@Test
	void listAndRemove() {
		says("Keine Bossbars", "/bossbar list");
		says("[a]", "/bossbar add a RED Hi", "/bossbar list");
		says("§cnicht", "/bossbar remove b");
		// After the last remove the emptied Bossbar.list section still exists, so list prints [].
		says("§cgelöscht\n[Alex] §7[§6§lKnuffi Bossbar§7] []", "/bossbar remove a", "/bossbar list");
	}
	@Test
	void modify() {
		says("§6Neu GREEN 0.5 shown [Alex]\nbossbar:bKEYb 2 BLUE 1.0 hidden", "/bossbar add a RED Hi", "/bossbar add b BLUE 2", "/bossbar modify a color GREEN",
				"/bossbar modify a progress 0.5", "/bossbar modify a title &6Neu", "/bossbar modify b visibility false", "/bossbar modify a visibility true", "bars");
		says("<0.0 - 1.0>", "/bossbar modify a progress 2");
		says("§cnicht", "/bossbar modify c color RED");
	}
	@Test
	void languageAndEnglish() {
		says("nur Deutsch", "/bossbar language Klingon");
		says("Need help?", "/bossbar language English", "reload", "/bossbar");
		CONFIG.toFile().delete();
		// With the config file deleted, the reloaded plugin is expected to answer in English.
		says("§2created", "reload", "/bossbar add a RED Hi");
		says("§2erstellt", "/bossbar language Deutsch", "reload", "/bossbar add b RED 2");
	}
	@Test
	void withoutPermission() {
		says("§cFehlende Rechte", "join Bob", "Bob /bossbar");
	}
	@Test
	void tabCompletion() {
		// The trailing space after each tab line leaves an empty last argument, which is the word
		// being completed.
		says("[add, list, remove, help, modify, language]\n[a]\n[color, progress, title, visibility]", "/bossbar add a RED Hi", "Alex tab /bossbar ", "Alex tab /bossbar modify ", "Alex tab /bossbar modify a ");
	}
	@Test
	void joinAddsThePlayerToTheBars() {
		says("[Alex, Bob]", "/bossbar add a RED Hi", "join Bob", "bars");
	}
}
