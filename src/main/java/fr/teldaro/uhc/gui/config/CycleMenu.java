/*
 * Lets the host change the length of the day/night cycle in steps. getContents draws three
 * decrease banners on the left, three increase banners on the right, and a clock showing the
 * GameConfiguration cycle duration formatted by Utils.getFormattedTime. onClick maps each banner's
 * slot to a change in seconds, then reopens the menu so the clock is redrawn.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CycleMenu implements CustomInventory {
    @Override
    public String getName() {
        return "Cycle Jour/Nuit";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        final ItemStack[] slots = new ItemStack[getSlots()];
        // The back arrow sits at getRows() * 9 - 5, which for two rows is 2 * 9 - 5 = 13, the
        // middle of the second row.
        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        slots[0] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-10m").toItemStack();
        slots[1] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-5m").toItemStack();
        slots[2] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-30s").toItemStack();
        slots[4] = new ItemBuilder(Material.WATCH).setName("§f§l» §eCycle: §f" + Utils.getFormattedTime(UHC.getUhc().getGameManager().getGameConfiguration().getCycleDuration())).toItemStack();
        slots[6] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+30s").toItemStack();
        slots[7] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+5m").toItemStack();
        slots[8] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+10m").toItemStack();


        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        // The arrow is matched by type before the slot switch and leads back to RulesMenu, not to
        // the main configuration menu.
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }

        // Clicks are matched by slot index, not by item. The clock in slot 4, the empty slots 3
        // and 5, and every second-row slot but the arrow fall through with no effect.
        switch (slot) {
            // Amounts are in seconds and match the banner labels: 600 is ten minutes, 300 five
            // minutes and 30 thirty seconds. The decrease slots 0 to 2 mirror the increase slots 8
            // to 6.
            case 0:
                UHC.getUhc().getGameManager().getGameConfiguration().removeCycleDuration(600);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 1:
                UHC.getUhc().getGameManager().getGameConfiguration().removeCycleDuration(300);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 2:
                UHC.getUhc().getGameManager().getGameConfiguration().removeCycleDuration(30);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 6:
                UHC.getUhc().getGameManager().getGameConfiguration().addCycleDuration(30);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 7:
                UHC.getUhc().getGameManager().getGameConfiguration().addCycleDuration(300);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 8:
                UHC.getUhc().getGameManager().getGameConfiguration().addCycleDuration(600);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
        }

    }

    @Override
    public int getRows() {
        return 2;
    }
}
