// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.Item): only what the UHC plug-in calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item extends Entity {
    ItemStack getItemStack();
}
