// Stand-in of the Bukkit 1.8.8 API (org.bukkit.inventory.InventoryHolder): only what the UHC plug-in calls.
package org.bukkit.inventory;

public interface InventoryHolder {}
