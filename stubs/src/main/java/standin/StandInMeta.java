// Stands in for the Bukkit API: an item's display name and lore; Skull adds the owner of a head.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class StandInMeta implements ItemMeta, Cloneable {

	private String displayName;
	private List<String> lore = new ArrayList<String>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	/** An item hands out and takes in copies, so a meta changed later leaves the item as it was. */
	public StandInMeta copy() {
		try {
			return (StandInMeta) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " \"" + displayName + "\"") + (lore.isEmpty() ? "" : " lore " + lore);
	}

	public static class Skull extends StandInMeta implements SkullMeta {

		private String owner;

		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}

		@Override
		public String toString() {
			return super.toString() + (owner == null ? "" : " owner " + owner);
		}
	}
}
