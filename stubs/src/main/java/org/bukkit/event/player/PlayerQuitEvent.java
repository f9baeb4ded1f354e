// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.player.PlayerQuitEvent): only what the UHC plug-in calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
    public PlayerQuitEvent(Player who, String quitMessage) { super(who); }
}
