// Stand-in of CraftBukkit 1.8.8: a player's 36 slots, armour and held slot.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

    private ItemStack[] armor = new ItemStack[4];
    private int held;

    public CraftInventoryPlayer() {
        super(InventoryType.PLAYER, 36, "container.inventory");
    }

    public ItemStack[] getArmorContents() { return armor.clone(); }
    public int getHeldItemSlot() { return held; }
    /**
     * There is no range check, where CraftBukkit throws unless the slot is 0 to 8.
     */
    public void setHeldItemSlot(int s) { held = s; }
    public ItemStack getItemInHand() { return getItem(held) == null ? new ItemStack(Material.AIR) : getItem(held); }

    public void setArmorContents(ItemStack[] a) {
        armor = new ItemStack[4];
        if (a != null) System.arraycopy(a, 0, armor, 0, Math.min(a.length, 4));
    }
}
