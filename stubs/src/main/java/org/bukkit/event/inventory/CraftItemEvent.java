// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.inventory.CraftItemEvent): only what the UHC plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class CraftItemEvent extends InventoryClickEvent {
    public CraftItemEvent(InventoryView view) { super(view, 0, false); }
}
