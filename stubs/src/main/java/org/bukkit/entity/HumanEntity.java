// Stand-in of the Bukkit 1.8.8 API (org.bukkit.entity.HumanEntity): only what the UHC plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    String getName();
    PlayerInventory getInventory();
    ItemStack getItemInHand();
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    InventoryView openInventory(Inventory inventory);
    void closeInventory();
    InventoryView getOpenInventory();
}
