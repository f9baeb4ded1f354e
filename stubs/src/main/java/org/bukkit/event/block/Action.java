// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.block.Action): only what the UHC plug-in calls.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, PHYSICAL }
