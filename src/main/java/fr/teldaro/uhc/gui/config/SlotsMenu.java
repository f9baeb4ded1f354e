/*
 * Adjusts the game's player-slot count with six step buttons placed around a central counter.
 * getContents puts decrease buttons of 10, 5 and 1 at slots 0 to 2, a skull showing the current
 * count at slot 4, and increase buttons of 1, 5 and 10 at slots 6 to 8. onClick maps the clicked
 * slot index to the matching removeSlot or addSlot call on the game configuration. It then reopens
 * the menu so the counter is rebuilt from the new value.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SlotsMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Configuration des Slots";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[getSlots()];

        slots[0] = new ItemBuilder(Material.BANNER)
                    .setDurability(1)
                    .setName("§c-10")
                    .toItemStack();
        slots[1] = new ItemBuilder(Material.BANNER)
                .setDurability(14)
                .setName("§6-5")
                .toItemStack();
        slots[2] = new ItemBuilder(Material.BANNER)
                .setDurability(11)
                .setName("§a-1")
                .toItemStack();

        // The count is read once and used both in the label and as the stack amount, so the
        // skull's stack size also shows the number.
        int gameSlots = UHC.getUhc().getGameManager().getGameConfiguration().getSlots();
        slots[4] = new ItemBuilder(Material.SKULL_ITEM)
                .setName("§f§l» §eSlots: §f" + gameSlots)
                .setAmount(gameSlots)
                .toItemStack();

        slots[6] = new ItemBuilder(Material.BANNER)
                .setDurability(11)
                .setName("§a+1")
                .toItemStack();
        slots[7] = new ItemBuilder(Material.BANNER)
                .setDurability(14)
                .setName("§6+5")
                .toItemStack();
        slots[8] = new ItemBuilder(Material.BANNER)
                .setDurability(1)
                .setName("§c+10")
                .toItemStack();


        // The back arrow goes at 2 * 9 - 5 = 13, the middle of the second row, which covers
        // indices 9 to 17.
        slots[(getRows() * 9) - 5] = new ItemBuilder(Material.ARROW)
                .setName("§6§l« §eRetour")
                .toItemStack();
        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) {
        // Unlike the other menus, there is no item-meta check here. The arrow is recognised by its
        // material and the step buttons by slot index, so a button's index in getContents and its
        // case number below must always be changed together.
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, ConfigurationMenu.class);
            return;
        }
        // Any slot without a case, including the counter at 4 and the empty slots 3 and 5, falls
        // through and does nothing.
        switch (slot) {
            case 0:
                // Example: starting from 20, a click on slot 0 calls removeSlot(10) and a click on
                // slot 8 calls addSlot(10). The reopened counter shows whatever value the
                // configuration then holds.
                UHC.getUhc().getGameManager().getGameConfiguration().removeSlot(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 1:
                UHC.getUhc().getGameManager().getGameConfiguration().removeSlot(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());

                break;
            case 2:
                UHC.getUhc().getGameManager().getGameConfiguration().removeSlot(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 6:
                UHC.getUhc().getGameManager().getGameConfiguration().addSlot(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 7:
                UHC.getUhc().getGameManager().getGameConfiguration().addSlot(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 8:
                UHC.getUhc().getGameManager().getGameConfiguration().addSlot(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
        }
    }

    /**
     * Two rows keep the step buttons and counter in the first row and the back arrow in the
     * second.
     */
    @Override
    public int getRows() {
        return 2;
    }
}
