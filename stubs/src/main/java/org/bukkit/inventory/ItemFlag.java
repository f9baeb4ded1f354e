// Stand-in of the Bukkit 1.8.8 API (org.bukkit.inventory.ItemFlag): only what the UHC plug-in calls.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ENCHANTS, HIDE_ATTRIBUTES, HIDE_UNBREAKABLE, HIDE_DESTROYS, HIDE_PLACED_ON, HIDE_POTION_EFFECTS }
