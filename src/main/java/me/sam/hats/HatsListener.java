/*
 * Lets players pick a hat from a menu, either a block or a named player's head, and puts it in
 * their helmet slot. onClick recognises the menu by its inventory name and cancels every click in
 * it. It maps the clicked item's type to a block hat, guarded by a per-hat permission node.
 * Clicking a leather helmet instead adds the player to playerhead, and onPlayerChat then reads
 * that player's next chat message as the owner name for a player skull and removes them from the
 * list. Every hat change first sends the worn item through giveBackHelmet, which hands it to
 * Hats.give.
 */
package me.sam.hats;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * The pending-name list is an instance field, so the click that enlists a player and the chat
 * message that completes the request must reach this same registered instance.
 */
public class HatsListener implements Listener {
	
	/**
	 * Each message puts a colour code in front of this tag, so the tag shows green and bold, and
	 * the colour code after it changes the colour of the rest of the text.
	 */
	String prefix = ChatColor.BOLD+ "[" + "HATS" + "]";
	/**
	 * Players waiting to type a head name, added on a leather-helmet click and removed only after
	 * their next chat message. ArrayList keeps duplicates: two clicks add the player twice, and
	 * since remove drops one occurrence per message, their next two messages are both read as
	 * names.
	 */
	private ArrayList<Player> playerhead = new ArrayList<Player>();
	
	/**
	 * The deprecation suppression covers the inventory getName call used to recognise the menu.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		HumanEntity ent = event.getWhoClicked();
		// Only players can receive hats, so clicks by any other HumanEntity are ignored.
		if(ent instanceof Player) {
			Player p = (Player) ent;
			// The menu is matched by title alone, so any other inventory with the same name is
			// handled as the hat menu too.
			if(event.getInventory().getName().equals(Hats.getCompassInventory().getName())) {
				// Cancelling comes before the null check, so even a click on an empty slot or
				// outside the slots cannot move items into or out of the menu.
				event.setCancelled(true);
				ItemStack clicked = event.getCurrentItem();
				// getCurrentItem can be null, for example when the click falls outside any slot;
				// there is nothing to pick then.
				if(clicked == null) {
					return;
				}
				// Each block hat follows the same pattern: check its own permission node, close
				// the menu, announce the hat, return the worn item, and set a new one-item stack.
				// The branches are separate ifs, but they test distinct types, so at most one of
				// them runs per click.
				if(clicked.getType() == Material.DIRT) {
					if(p.hasPermission("easyhats.dirt")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a dirt block! ");
					// setHelmet overwrites the helmet slot, so what it held is given back first.
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.DIRT));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.WORKBENCH) {
					if(p.hasPermission("easyhats.workbench")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a crafting table! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.WORKBENCH));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.STONE) {
					if(p.hasPermission("easyhats.stone")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a stone block! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.STONE));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.BEDROCK) {
					if(p.hasPermission("easyhats.bedrock")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a bedrock! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.BEDROCK));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.IRON_BLOCK) {
					if(p.hasPermission("easyhats.iron")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a iron block! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.IRON_BLOCK));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.DIAMOND_BLOCK) {
					if(p.hasPermission("easyhats.diamond")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a diamond block! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_BLOCK));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.QUARTZ_BLOCK) {
					if(p.hasPermission("easyhats.quartz")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a quartz block! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.QUARTZ_BLOCK));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.DISPENSER) {
					if(p.hasPermission("easyhats.dispenser")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a dispenser! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.DISPENSER));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.BOOKSHELF) {
					if(p.hasPermission("easyhats.bookshelf")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a bookshelf! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.BOOKSHELF));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.BRICK) {
					if(p.hasPermission("easyhats.brick")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a brick block! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.BRICK));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.WOOD) {
					if(p.hasPermission("easyhats.wood")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a wooden plank! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.WOOD));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.LEAVES) {
					if(p.hasPermission("easyhats.leaf")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a leaf! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.LEAVES));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				// The hat is built from the Material alone with the default data value, so the
				// colour of the clicked stained glass item is not carried over.
				if(clicked.getType() == Material.STAINED_GLASS) {
					if(p.hasPermission("easyhats.stainedglass")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a stained glass! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.STAINED_GLASS));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.CHEST) {
					if(p.hasPermission("easyhats.chest")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a chest! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.CHEST));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.JUKEBOX) {
					if(p.hasPermission("easyhats.jukebox")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a jukebox! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.JUKEBOX));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.CACTUS) {
					if(p.hasPermission("easyhats.cactus")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a cactus! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.CACTUS));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.COAL_BLOCK) {
					if(p.hasPermission("easyhats.coalblock")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a coal block! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.COAL_BLOCK));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				// As with stained glass, the new stack has the default data value rather than the
				// clicked clay's colour.
				if(clicked.getType() == Material.STAINED_CLAY) {
					if(p.hasPermission("easyhats.stainedclay")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a stained clay! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.STAINED_CLAY));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.EMERALD_BLOCK) {
					if(p.hasPermission("easyhats.emeraldblock")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a emerald block! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.EMERALD_BLOCK));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.ENCHANTMENT_TABLE) {
					if(p.hasPermission("easyhats.enchantment")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a enchanting table! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.ENCHANTMENT_TABLE));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.EMERALD_ORE) {
					if(p.hasPermission("easyhats.emeraldore")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a emerald ore! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.EMERALD_ORE));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				if(clicked.getType() == Material.DIAMOND_ORE) {
					if(p.hasPermission("easyhats.diamondore")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to a diamond ore! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_ORE));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				// The skull item works as a reset. Say the player wears an iron helmet:
				// giveBackHelmet passes it to Hats.give, and then setting AIR leaves the helmet
				// slot empty.
				if(clicked.getType() == Material.SKULL_ITEM) {
					if(p.hasPermission("easyhats.reset")) {
					p.closeInventory();
					p.sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been reseted! ");
					giveBackHelmet(p);
					p.getInventory().setHelmet(new ItemStack(Material.AIR));
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to use this hat.");
					}
				}
				// This starts the player-head flow. It is gated by the same easyhats.reset node as
				// the reset item, not by a node of its own.
				if(clicked.getType() == Material.LEATHER_HELMET) {
					if(p.hasPermission("easyhats.reset")) {
						// The menu is closed so the player can open chat and type the name.
						p.closeInventory();
						// Enlisting the player is the only link to onPlayerChat; the skull is
						// built there from their next message.
						playerhead.add(p);
						p.sendMessage(ChatColor.GREEN+prefix+" Type the player's head that you want in the chat! ");
					}else{
						p.sendMessage(ChatColor.GREEN+prefix+ChatColor.RED+" You do not have permission to do this.");
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		// Players not waiting for a name chat as usual, and their messages are left untouched.
		if(playerhead.contains(p)) {
			@SuppressWarnings("deprecation")
			String name = e.getMessage();
			// The ordinal of SkullType.PLAYER is used as the item's damage value, which makes the
			// skull item a player head rather than a mob skull.
			ItemStack skull = new ItemStack(Material.SKULL_ITEM,1,(short)SkullType.PLAYER.ordinal());
			SkullMeta meta = (SkullMeta) skull.getItemMeta();
			meta.setOwner(name);
			meta.setDisplayName(ChatColor.LIGHT_PURPLE+name);
			skull.setItemMeta(meta);
			// The worn helmet is returned before setHelmet overwrites the slot, the same order
			// used for block hats.
			giveBackHelmet(p);
			p.getPlayer().getInventory().setHelmet(skull);
			p.getPlayer().sendMessage(ChatColor.GREEN+prefix+ChatColor.GRAY+" Your hat has been set to "+name+"'s head!");
			// Cancelling keeps the typed name from being broadcast as a chat message.
			e.setCancelled(true);
			// Removing the player here means only one message is read as a name; later messages
			// chat normally.
			playerhead.remove(p);
		}
	}
	
	/**
	 * Gives back what the player wears on their head, so that a new hat never destroys a helmet.
	 */
	private void giveBackHelmet(Player p) {
		// getHelmet can return null for an empty slot, and an empty slot may also appear as an AIR
		// stack, so both cases count as nothing to give back. After a reset, for example, the slot
		// holds AIR and Hats.give is skipped.
		ItemStack helmet = p.getInventory().getHelmet();
		if(helmet != null && helmet.getType() != Material.AIR) {
			Hats.give(p, helmet);
		}
	}
}
