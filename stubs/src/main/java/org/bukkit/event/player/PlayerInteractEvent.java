// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.player.PlayerInteractEvent): only what the UHC plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final ItemStack item;
    private boolean cancelled;

    public PlayerInteractEvent(Player who, ItemStack item) {
        super(who);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    /**
     * Plain flag here; Bukkit ties it to block and item use.
     */
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
