// Stands in for the Bukkit API: a plug-in's config.yml, its top-level keys read from disk and from the jar.
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.FileConfigurationOptions;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfig extends FileConfiguration {

	private final File file;
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads the file if it is there, and the defaults that the jar bundles, if any. */
	public YamlConfig(File file, URL bundled) throws IOException {
		this.file = file;
		this.values = file.exists() ? read(file.toURI().toURL()) : new LinkedHashMap<String, Object>();
		this.defaults = bundled != null ? read(bundled) : new LinkedHashMap<String, Object>();
	}

	static Map<String, Object> read(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			return map != null ? map : new LinkedHashMap<String, Object>();
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** Writes the values back; with copyDefaults on, a default fills each key the file lacks. */
	public void save() {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		if (options.copyDefaults()) {
			out.putAll(defaults);
		}
		out.putAll(values);
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(style).dump(out, writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
