// Stand-in of the Bukkit 1.8.8 API (org.bukkit.event.enchantment.EnchantItemEvent): only what the UHC plug-in calls.
package org.bukkit.event.enchantment;

import java.util.Map;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EnchantItemEvent extends Event implements Cancellable {
    private final ItemStack item;
    private final Map<Enchantment, Integer> enchants;
    private boolean cancelled;

    /**
     * Only item and enchantments; Bukkit's event also carries enchanter, table block and level
     * cost.
     */
    public EnchantItemEvent(ItemStack item, Map<Enchantment, Integer> enchantsToAdd) {
        this.item = item;
        this.enchants = enchantsToAdd;
    }

    public ItemStack getItem() { return item; }
    public Map<Enchantment, Integer> getEnchantsToAdd() { return enchants; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
