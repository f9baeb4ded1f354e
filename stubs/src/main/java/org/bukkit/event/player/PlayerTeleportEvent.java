// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.player.PlayerTeleportEvent): only what the UHC plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, Location to, TeleportCause cause) {
        super(player, to);
        this.cause = cause;
    }

    public TeleportCause getCause() { return cause; }

    /**
     * Bukkit also has SPECTATE.
     */
    public enum TeleportCause { ENDER_PEARL, COMMAND, PLUGIN, NETHER_PORTAL, END_PORTAL, UNKNOWN }
}
