// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.player.PlayerJoinEvent): only what the UHC plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
    public PlayerJoinEvent(Player who, String joinMessage) { super(who); }
}
