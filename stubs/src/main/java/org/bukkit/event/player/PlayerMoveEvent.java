// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.player.PlayerMoveEvent): only what the UHC plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerMoveEvent extends PlayerEvent implements Cancellable {
    /**
     * No getFrom or setTo, unlike Bukkit.
     */
    private final Location to;
    private boolean cancelled;

    public PlayerMoveEvent(Player player, Location to) {
        super(player);
        this.to = to;
    }

    public Location getTo() { return to; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
