/*
 * Builds a two-row menu that shows the three dimensions and lets a click on the End or Nether icon
 * flip that flag in the shared game configuration. getContents reads the flags when the menu is
 * built and marks each enabled one with a glint and a green label. onClick toggles a flag and then
 * reopens this menu, and the arrow leads back to RulesMenu.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DimensionsMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Dimensions";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[getSlots()];
        GameConfiguration config = UHC.getUhc().getGameManager().getGameConfiguration();

        // The Overworld is always shown as enabled and has no case in onClick, so clicking it
        // changes nothing.
        slots[3] = new ItemBuilder(Material.GRASS).setName("§aOverworld").addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().toItemStack();

        // The enchantment is added only for the glint that marks an enabled dimension; the
        // disabled branch leaves it off.
        if (config.isEnd()) {
            slots[4] = new ItemBuilder(Material.ENDER_STONE).setName("§eEnd §8(§aActivé§8)").addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().toItemStack();
        } else {
            slots[4] = new ItemBuilder(Material.ENDER_STONE).setName("§eEnd §8(§cDésactivé§8)").toItemStack();
        }

        if (config.isNether()) {
            slots[5] = new ItemBuilder(Material.NETHERRACK).setName("§cNether §8(§aActivé§8)").addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().toItemStack();
        } else {
            slots[5] = new ItemBuilder(Material.NETHERRACK).setName("§cNether §8(§cDésactivé§8)").toItemStack();
        }

        // Index 9 * rows - 5 is the middle of the bottom row: with 2 rows it is 13, which is row
        // 1, column 4.
        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();
        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }

        GameConfiguration config = UHC.getUhc().getGameManager().getGameConfiguration();
        switch (slot) {
            case 4:{
                // Reopening after the toggle is what refreshes the label, because getContents
                // reads the flags only when the menu is built.
                config.setEnd(!config.isEnd());
                config.getGameManager().getGuiManager().open(player, getClass());
                break;
            }
            case 5:{
                config.setNether(!config.isNether());
                config.getGameManager().getGuiManager().open(player, getClass());
                break;
            }
        }
    }

    @Override
    public int getRows() {
        return 2;
    }

}
