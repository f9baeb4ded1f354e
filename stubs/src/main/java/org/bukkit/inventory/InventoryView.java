// Stand-in of the Bukkit 1.8.8 API (org.bukkit.inventory.InventoryView): only what the UHC plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();
    public abstract Inventory getBottomInventory();
    public abstract HumanEntity getPlayer();
    public abstract InventoryType getType();

    public String getTitle() { return getTopInventory().getTitle(); }

    /**
     * Only subtracts the top size; Bukkit also reorders player-inventory slots so the hotbar comes
     * after the main rows.
     */
    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        return rawSlot < top ? rawSlot : rawSlot - top;
    }

    public ItemStack getItem(int rawSlot) {
        if (rawSlot < 0) return null; // a click outside the window
        return rawSlot < getTopInventory().getSize() ? getTopInventory().getItem(rawSlot) : getBottomInventory().getItem(convertSlot(rawSlot));
    }

    public void setItem(int rawSlot, ItemStack item) {
        if (rawSlot < getTopInventory().getSize()) {
            getTopInventory().setItem(rawSlot, item);
        } else {
            getBottomInventory().setItem(convertSlot(rawSlot), item);
        }
    }

}
