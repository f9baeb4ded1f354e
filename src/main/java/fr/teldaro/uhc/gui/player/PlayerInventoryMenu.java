/*
 * Builds a six-row view of the configured starting kit: armor pieces across the top row and
 * inventory items below. Clicks can go back to the rules or over to the death-inventory view.
 * getContents reads the game configuration, places separator panes and the armor on the top row,
 * copies the start items into the middle area from slot 9, and finishes with the bottom-row
 * buttons. onClick skips the item area, so only those buttons do anything.
 */
package fr.teldaro.uhc.gui.player;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerInventoryMenu implements CustomInventory {

    @Override
    public String getName() {
        return "§8Inventaire de départ";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[this.getSlots()];
        final GameManager gameManager = UHC.getUhc().getGameManager();
        final GameConfiguration config = gameManager.getGameConfiguration();

        ItemStack item =
                new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(7).setName("").toItemStack();
        // Slots 2, 3, 5 and 6 are left out of the pane list on purpose, so the four armor pieces
        // can sit on either side of the centre pane in slot 4.
        for (int i : new int[] { 0, 1, 4, 7, 8, 45, 46 , 47, 48, 49, 50, 51, 52, 53 }) {
            slots[i] = item;
        }

        // Armor array indices 0–3 map in order to slots 2, 3, 5 and 6. The pair of indices 1 and 2
        // is split across the pane in slot 4.
        slots[2] = config.getStartArmor()[0];
        slots[3] = config.getStartArmor()[1];
        slots[5] = config.getStartArmor()[2];
        slots[6] = config.getStartArmor()[3];

        // The counter also moves on empty or AIR entries, so start-inventory entry k always shows
        // in slot 9 + k and the layout keeps its gaps.
        int i = 9;
        for (ItemStack startItem : config.getStartInventory()) {
            if (startItem != null && startItem.getType() != Material.AIR) {
                slots[i] = startItem;
            }
            i++;
        }


        slots[45] = new ItemBuilder(Material.ENDER_CHEST)
                .setName("§eInventaire de mort")
                .setLore("", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        // 6 * 9 - 5 = 49, the middle of the bottom row, which overwrites the pane placed there
        // earlier.
        slots[this.getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) {
        // Returns early for rows 1–4, so a chest or arrow stored in the kit is not taken for a
        // button.
        if (slot >= 9 && slot <= 44) return;
        if (current.getType() == Material.ARROW) {
            player.performCommand("rules");
            return;
        }
        if (current.getType() == Material.ENDER_CHEST) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, PlayerDeathInventoryMenu.class);
        }

    }

    @Override
    public int getRows() {
        return 6;
    }

}
