package me.sam.hats;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens the hat menu for a player who right-clicks, in the air or on a block, while holding a
 * compass.
 */
public class HatsInteract implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent event) {
		if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(event.getItem() != null && event.getItem().getType() == Material.COMPASS) {
				event.getPlayer().openInventory(Hats.getCompassInventory());
			}
		}
	}
}
