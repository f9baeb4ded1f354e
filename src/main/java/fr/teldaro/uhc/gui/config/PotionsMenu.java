/*
 * Lists each PotionManager constant as a clickable item in a two-row menu and toggles that
 * constant's enabled state on click. Each item's display name is the constant's name prefixed with
 * "§e". onClick finds the constant by stripping that prefix, so the name is the only link between
 * the two methods.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.PotionManager;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PotionsMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Potions";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[getSlots()];

        // Items start at slot 1 in the constants' declaration order, one slot each.
        int i = 1;
        for (PotionManager value : PotionManager.values()) {
            ItemBuilder builder = new ItemBuilder(value.getMaterial()).setName("§e" + value.getName()).setLore("",
                    "§eConfiguration actuelle: " + (value.isEnabled() ? "§aActivé" : "§cDésactivé"), "",
                    "§f§l» §eCliquez-ici pour modifier");

            // An enabled potion gets an enchant so its icon glows, with hideItemFlags applied as
            // well; disabled potions stay plain.
            if (value.isEnabled()) {
                builder.addEnchant(Enchantment.ARROW_DAMAGE, 1);
                builder.hideItemFlags();
            }

            slots[i] = builder.toItemStack();
            i++;
        }

        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }

        // Items without meta or without a display name cannot match a potion name.
        if(!current.hasItemMeta()) return;
        if(!current.getItemMeta().hasDisplayName()) return;

        for (PotionManager value : PotionManager.values()) {
            // Every "§e" is removed, so a display name "§eX" becomes "X" and matches the constant
            // whose getName returns "X".
            if (value.getName().equals(current.getItemMeta().getDisplayName().replace("§e", ""))) {
                value.toggleEnabled();
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
            }
        }
    }

    @Override
    public int getRows() {
        return 2;
    }
}
