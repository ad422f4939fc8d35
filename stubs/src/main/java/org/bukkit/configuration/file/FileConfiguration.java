// Bukkit API stand-in: YAML, paths split at dots.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

	private Path file;
	private Map<String, Object> map;

	public FileConfiguration(Path file) {
		this.file = file;
		try (InputStream in = Files.newInputStream(file)) { map = new Yaml().load(in); } catch (IOException e) {}
		if (map == null) map = new LinkedHashMap<>();
	}
	private FileConfiguration(Map<String, Object> section) { map = section; }
	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) value = value instanceof Map<?, ?> section ? section.get(key) : null;
		return value;
	}
	public String getString(String path) { return Objects.toString(get(path), null); }
	public FileConfiguration getConfigurationSection(String path) { return get(path) instanceof Map<?, ?> section ? new FileConfiguration((Map<String, Object>) section) : null; }
	/**
	 * The deep argument is ignored, so only direct keys are returned, whereas Bukkit with deep
	 * true also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		section.compute(keys[keys.length - 1], (key, old) -> value);
	}
	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(map));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
