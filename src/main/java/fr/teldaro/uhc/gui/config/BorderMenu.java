/*
 * Five-row settings menu for the border. Four rows each pair a value display in column 4 with
 * decrease buttons in columns 0-2 and increase buttons in columns 6-8. These rows cover start
 * size, final size, time before the border rule starts and shrink duration. getContents draws the
 * current values; onClick maps a slot to a step on the game configuration, then reopens this same
 * menu so the labels are redrawn. An arrow returns to RulesMenu.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BorderMenu implements CustomInventory {
    @Override
    public String getName() {
        return "Bordure";
    }

    /**
     * Builds the slot array from live values on each call, and slots left null stay empty. The
     * returned supplier hands back that one array, so labels only change when the menu is opened
     * again.
     */
    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        // getSlots() sizes the array, so every index used below, up to 40, must fit inside it.
        ItemStack[] slots = new ItemStack[getSlots()];

        // getRows()*9 - 5 is 40, the middle of the fifth row. The back button sits there, and
        // nothing else uses that row.
        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        // Steps mirror around the display: 100, 50 and 10 on the left, then 10, 50 and 100 on the
        // right. Each step size keeps the same banner durability in every row.
        slots[0] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-100").toItemStack();
        slots[1] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-50").toItemStack();
        slots[2] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-10").toItemStack();

        // World border size is the full width, so halving gives the distance from the centre: a
        // size of 2000 shows ± 1000. This value is read from the world itself, not from the
        // configuration.
        slots[4] = new ItemBuilder(Material.STAINED_GLASS).setDurability(5).setName("§f§l» §eBordure initiale: §f± " + Utils.getDecimalFormat(Bukkit.getWorld("world").getWorldBorder().getSize() / 2, true)).toItemStack();

        slots[6] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+10").toItemStack();
        slots[7] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+50").toItemStack();
        slots[8] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+100").toItemStack();

        // The second row repeats the same buttons for the final size, with slot numbers nine
        // higher.
        slots[9] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-100").toItemStack();
        slots[10] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-50").toItemStack();
        slots[11] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-10").toItemStack();

        // The final size is printed as stored in the configuration, without halving.
        slots[13] = new ItemBuilder(Material.STAINED_GLASS).setDurability(14).setName("§f§l» §eBordure finale: §f± " + UHC.getUhc().getGameManager().getGameConfiguration().getBorderFinalSize()).toItemStack();

        slots[15] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+10").toItemStack();
        slots[16] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+50").toItemStack();
        slots[17] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+100").toItemStack();

        // The time rows work in seconds: the -10m, -5m and -30s buttons send 600, 300 and 30, as
        // onClick shows.
        slots[18] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-10m").toItemStack();
        slots[19] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-5m").toItemStack();
        slots[20] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-30s").toItemStack();

        // borderTime is the counter that GameTask decrements once per second before enabling the
        // border rule, so this shows the time left until then.
        slots[22] = new ItemBuilder(Material.COMPASS).setName("§f§l» §eRéduction: §f" + Utils.getFormattedTime(UHC.getUhc().getGameManager().getGameConfiguration().getBorderTime())).toItemStack();

        slots[24] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+30s").toItemStack();
        slots[25] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+5m").toItemStack();
        slots[26] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+10m").toItemStack();

        slots[27] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c-10m").toItemStack();
        slots[28] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6-5m").toItemStack();
        slots[29] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a-30s").toItemStack();

        // Shrink duration, in seconds like the row above, formatted the same way.
        slots[31] = new ItemBuilder(Material.WATCH).setName("§f§l» §eDurée réduction: §f" + Utils.getFormattedTime(UHC.getUhc().getGameManager().getGameConfiguration().getBorderShrinkTime())).toItemStack();

        slots[33] = new ItemBuilder(Material.BANNER).setDurability(11).setName("§a+30s").toItemStack();
        slots[34] = new ItemBuilder(Material.BANNER).setDurability(14).setName("§6+5m").toItemStack();
        slots[35] = new ItemBuilder(Material.BANNER).setDurability(1).setName("§c+10m").toItemStack();

        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        // The arrow check runs by material before the slot switch, so an arrow is handled the same
        // way wherever it is clicked.
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }

        // Slots 0-2 and 6-8 change the start size, 9-11 and 15-17 the final size, 18-20 and 24-26
        // the border time, and 27-29 and 33-35 the shrink time. Unlisted slots, including the
        // value displays in column 4, fall through with no effect.
        switch (slot) {
            case 0:
                // No limit is checked here; the step goes straight to GameConfiguration.
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderStartSize(100);
                // Reopening rebuilds getContents, which is how the display items pick up the
                // change.
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 1:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderStartSize(50);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 2:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderStartSize(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 6:
                // Increase buttons call the add methods with the same step sizes as their mirrored
                // decrease buttons.
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderStartSize(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 7:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderStartSize(50);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 8:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderStartSize(100);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 9:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderFinalSize(100);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 10:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderFinalSize(50);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 11:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderFinalSize(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 15:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderFinalSize(10);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 16:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderFinalSize(50);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 17:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderFinalSize(100);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 18:
                // 600 seconds is the -10m button; 300 and 30 follow for -5m and -30s.
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderTime(600);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 19:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderTime(300);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 20:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderTime(30);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 24:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderTime(30);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 25:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderTime(300);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 26:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderTime(600);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 27:
                // Shrink-time steps reuse the same 600, 300 and 30 second sizes as the border time
                // row.
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderShrinkTime(600);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 28:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderShrinkTime(300);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 29:
                UHC.getUhc().getGameManager().getGameConfiguration().removeBorderShrinkTime(30);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 33:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderShrinkTime(30);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 34:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderShrinkTime(300);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
            case 35:
                UHC.getUhc().getGameManager().getGameConfiguration().addBorderShrinkTime(600);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;
        }
    }

    /**
     * Five rows: four of controls and a fifth holding only the back arrow at slot 40.
     */
    @Override
    public int getRows() {
        return 5;
    }
}
