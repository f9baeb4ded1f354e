// Stand-in of the Bukkit 1.8.8 API (org.bukkit.inventory.Inventory): only what the UHC plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();
    String getName();
    String getTitle();
    InventoryType getType();
    ItemStack getItem(int index);
    void setItem(int index, ItemStack item);
    ItemStack[] getContents();
    void setContents(ItemStack[] items);
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    void clear();
    boolean contains(Material material);
}
