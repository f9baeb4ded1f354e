// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.inventory.InventoryClickEvent): only what the UHC plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final int rawSlot;
    private final boolean rightClick;
    private boolean cancelled;

    /**
     * This takes only a raw slot and a right-click flag, where Bukkit's constructor takes slot
     * type, click type and action.
     */
    public InventoryClickEvent(InventoryView view, int rawSlot, boolean rightClick) {
        super(view);
        this.rawSlot = rawSlot;
        this.rightClick = rightClick;
    }

    public HumanEntity getWhoClicked() { return transaction.getPlayer(); }
    public int getRawSlot() { return rawSlot; }
    public int getSlot() { return transaction.convertSlot(rawSlot); }
    public boolean isLeftClick() { return !rightClick; }
    public boolean isRightClick() { return rightClick; }
    public ItemStack getCurrentItem() { return transaction.getItem(rawSlot); }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
