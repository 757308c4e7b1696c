// Stands in for the Bukkit API: a plug-in's settings file.
package org.bukkit.configuration.file;

public abstract class FileConfiguration {

	public abstract FileConfigurationOptions options();
}
