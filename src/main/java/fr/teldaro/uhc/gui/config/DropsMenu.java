/*
 * Builds a four-row menu for adjusting three integer drop rates kept in the shared game
 * configuration: apples, flint and ender pearls. Each rate takes one row with the same layout:
 * decrease buttons of 10, 5 and 1 in columns 0 to 2, the current value in column 4, and increase
 * buttons of 1, 5 and 10 in columns 6 to 8. onClick maps the clicked slot to an add or remove call
 * of that size and reopens this menu, so getContents reads the rates again and the labels show the
 * new values.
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

public class DropsMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Drops";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        // The array length comes from getSlots(); any index not assigned below stays null,
        // including columns 3 and 5 of each rate row.
        ItemStack[] slots = new ItemStack[getSlots()];

        // The three rates are read once here, so the labels show the configuration as of this
        // build, and a change shows only after the menu is reopened.
        int appleRate = UHC.getUhc().getGameManager().getGameConfiguration().getAppleRate();
        int flintRate = UHC.getUhc().getGameManager().getGameConfiguration().getFlintRate();
        int pearlRate = UHC.getUhc().getGameManager().getGameConfiguration().getPearlRate();

        /* -- Apple Drops -- */
        slots[0] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-10").toItemStack();
        // Buttons of the same step share a durability value on both sides of the row: 1 for steps
        // of 10, 14 for steps of 5 and 11 for steps of 1.
        slots[1] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-5").toItemStack();
        slots[2] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-1").toItemStack();
        // The display item sits in column 4 between the two button groups; it has no case in
        // onClick, so clicking it changes nothing.
        slots[4] = new ItemBuilder(Material.APPLE).setName("§f§l» §eRate: §f" + appleRate).toItemStack();
        slots[6] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+1").toItemStack();
        slots[7] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+5").toItemStack();
        slots[8] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+10").toItemStack();

        /* -- Flint Drops -- */
        slots[9] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-10").toItemStack();
        // Flint uses the same layout one row down, at slot 9 + column, so its -10 button is slot 9
        // and its +10 button is slot 17.
        slots[10] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-5").toItemStack();
        slots[11] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-1").toItemStack();
        slots[13] = new ItemBuilder(Material.FLINT).setName("§f§l» §eRate: §f" + flintRate).toItemStack();
        slots[15] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+1").toItemStack();
        slots[16] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+5").toItemStack();
        slots[17] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+10").toItemStack();

        /* -- Pearls Drops -- */

        slots[18] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-10").toItemStack();
        // Pearls take row 2, slots 18 to 26, with the same column pattern.
        slots[19] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-5").toItemStack();
        slots[20] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-1").toItemStack();
        slots[22] = new ItemBuilder(Material.ENDER_PEARL).setName("§f§l» §eRate: §f" + pearlRate).toItemStack();
        slots[24] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+1").toItemStack();
        slots[25] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+5").toItemStack();
        slots[26] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+10").toItemStack();

        // With 4 rows, 9 * 4 - 5 = 31, the middle of the last row, which holds nothing else.
        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        // The back button is matched by item type, not slot, so any arrow item leads to RulesMenu
        // and skips the rate switch.
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }
        // Slots map to changes as slot = 9 * row + column, with row 0 for apples, 1 for flint and
        // 2 for pearls; for example, slot 16 is row 1, column 7 and adds 5 to the flint rate. Left
        // and right clicks are treated alike, and slots with no case, such as the displays, change
        // nothing.
        switch (slot) {
            case 0:
                // No lower bound is applied here; the step is passed to the configuration's remove
                // method as it is.
                UHC.getUhc().getGameManager().getGameConfiguration().removeAppleRate(10);
                // Reopening after each change rebuilds the contents, and that rebuild is the only
                // thing that refreshes the rate label.
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 1:
                UHC.getUhc().getGameManager().getGameConfiguration().removeAppleRate(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 2:
                UHC.getUhc().getGameManager().getGameConfiguration().removeAppleRate(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 6:
                UHC.getUhc().getGameManager().getGameConfiguration().addAppleRate(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 7:
                UHC.getUhc().getGameManager().getGameConfiguration().addAppleRate(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 8:
                UHC.getUhc().getGameManager().getGameConfiguration().addAppleRate(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 9:
                UHC.getUhc().getGameManager().getGameConfiguration().removeFlintRate(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 10:
                UHC.getUhc().getGameManager().getGameConfiguration().removeFlintRate(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 11:
                UHC.getUhc().getGameManager().getGameConfiguration().removeFlintRate(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 15:
                UHC.getUhc().getGameManager().getGameConfiguration().addFlintRate(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 16:
                UHC.getUhc().getGameManager().getGameConfiguration().addFlintRate(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 17:
                UHC.getUhc().getGameManager().getGameConfiguration().addFlintRate(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 18:
                UHC.getUhc().getGameManager().getGameConfiguration().removePearlRate(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 19:
                UHC.getUhc().getGameManager().getGameConfiguration().removePearlRate(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 20:
                UHC.getUhc().getGameManager().getGameConfiguration().removePearlRate(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 24:
                UHC.getUhc().getGameManager().getGameConfiguration().addPearlRate(1);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 25:
                UHC.getUhc().getGameManager().getGameConfiguration().addPearlRate(5);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 26:
                UHC.getUhc().getGameManager().getGameConfiguration().addPearlRate(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
        }
    }

    @Override
    public int getRows() {
        // Four rows of nine: three rate rows and a last row that holds only the back arrow.
        return 4;
    }

}
