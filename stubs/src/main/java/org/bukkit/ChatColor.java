// Stands in for the Bukkit API: the chat colours and formats, each a § code.
package org.bukkit;

public enum ChatColor {
	RED('c'), LIGHT_PURPLE('d'), GOLD('6'), GREEN('a'), GRAY('7'), DARK_GREEN('2'), WHITE('f'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
