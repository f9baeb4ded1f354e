// Stand-in of CraftBukkit 1.8.8: a player's view of a top inventory over their own.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftInventoryView extends InventoryView {

    private final HumanEntity player;
    private final Inventory top;

    public CraftInventoryView(HumanEntity player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public Inventory getTopInventory() { return top; }
    public Inventory getBottomInventory() { return player.getInventory(); }
    public HumanEntity getPlayer() { return player; }
    /**
     * CraftBukkit instead gives CREATIVE for a creative player's crafting view.
     */
    public InventoryType getType() { return top.getType(); }
}
