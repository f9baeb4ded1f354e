// Stand-in of the Bukkit 1.8.8 API (org.bukkit.inventory.PlayerInventory): only what the UHC plug-in calls.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    ItemStack[] getArmorContents();
    void setArmorContents(ItemStack[] items);
    int getHeldItemSlot();
    void setHeldItemSlot(int slot);
    ItemStack getItemInHand();
}
