/*
 * Contract for a menu: a name, per-player contents, a click handler told which button was used,
 * and a row count. getSlots multiplies the rows by 9, so 3 rows give 27.
 */
package fr.teldaro.uhc.utils.inventory;

import java.util.function.Supplier;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface CustomInventory {

    String getName();

    Supplier<ItemStack[]> getContents(Player player);

    void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException;

    int getRows();

    default int getSlots() {
        return getRows() * 9;
    }
}
