// Stand-in for the Bukkit API's FileConfiguration, not the real one: a YAML file read and written
// by SnakeYAML, with defaults by dotted path that the file's own values win over.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final Options options = new Options();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		try {
			if (file.isFile()) {
				Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
				if (loaded != null) {
					values.putAll(loaded);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class Options {
		public Options header(String value) {
			header = value;
			return this;
		}

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = values;
		for (int i = 0; i < keys.length - 1; i++) {
			@SuppressWarnings("unchecked")
			Map<String, Object> child = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			node = child;
		}
		// A null value is stored as a null entry in this stub, unlike Bukkit, whose set removes
		// the key when given null.
		node.put(keys[keys.length - 1], value);
	}

	/** The text of the value at the path, else of its default, else null. */
	public String getString(String path) {
		Object value = find(path);
		if (value == null) {
			value = defaults.get(path);
		}
		return value == null ? null : value.toString();
	}

	public void save(File file) {
		if (copyDefaults) {
			defaults.forEach((path, value) -> {
				if (find(path) == null) {
					set(path, value);
				}
			});
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), text + new Yaml(dumper).dump(values));
		} catch (IOException e) {
			// Write failures come out as UncheckedIOException in this stub, unlike Bukkit, whose
			// save(File) declares a checked IOException.
			throw new UncheckedIOException(e);
		}
	}

	private Object find(String path) {
		Object node = values;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}
}
