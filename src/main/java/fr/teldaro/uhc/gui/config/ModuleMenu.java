/*
 * Passes the screen's contents, clicks and size to the module registered on UHC. When no module is
 * set, it falls back to an empty one-row screen and ignores clicks.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.utils.inventory.CustomInventory;

import java.util.function.Supplier;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ModuleMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Mode de Jeu";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        if (UHC.getUhc().getModule() == null)
            return () -> new ItemStack[9];

        return UHC.getUhc().getModule().mainInventoryContent(player);
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) {
        if (UHC.getUhc().getModule() == null) return;
        UHC.getUhc().getModule().onMainInventoryClick(player, inventory, current, slot);
    }

    @Override
    public int getRows() {
        if (UHC.getUhc().getModule() == null) return 1;
        // The module's mainInventorySize value is used here as the row count.
        return UHC.getUhc().getModule().mainInventorySize();
    }
}
