/*
 * Builds a six-row view of the configured death inventory and sends clicks either back to the
 * rules or over to the starting-inventory view. getContents frames the top and bottom rows with
 * grey panes, copies the configuration's death items into the middle area from slot 9, and then
 * places the two navigation buttons on the bottom row. onClick ignores the item area and acts only
 * on those buttons, so the view itself is read-only.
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

public class PlayerDeathInventoryMenu implements CustomInventory {

    @Override
    public String getName() {
        return "§8Inventaire de mort";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[this.getSlots()];
        final GameManager gameManager = UHC.getUhc().getGameManager();
        final GameConfiguration config = gameManager.getGameConfiguration();

        ItemStack item =
                new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(7).setName("").toItemStack();
        // Frames the top row (0–8) and the bottom row (45–53). Slots 45 and 49 get these panes
        // first, and the buttons set below then replace them.
        for (int i : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 45, 46 , 47, 48, 49, 50, 51, 52, 53 }) {
            slots[i] = item;
        }

        // The index moves forward even for null or AIR entries, so each stored item keeps its
        // position: entry k lands in slot 9 + k, for example entry 3 in slot 12, and empty entries
        // leave a gap.
        int i = 9;
        for (ItemStack deathInventory : config.getDeathInventory()) {
            if (deathInventory != null && deathInventory.getType() != Material.AIR) {
                slots[i] = deathInventory;
            }
            i++;
        }


        slots[45] = new ItemBuilder(Material.CHEST)
                .setName("§eInventaire de départ")
                .setLore("", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        // With 6 rows this is 6 * 9 - 5 = 49, the middle of the bottom row, which replaces the
        // pane placed there.
        slots[this.getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) {
        // Clicks in rows 1–4 never navigate, even when a stored item there is an arrow or a chest;
        // only the bottom-row buttons respond.
        if (slot >= 9 && slot <= 44) return;
        if (current.getType() == Material.ARROW) {
            player.performCommand("rules");
            return;
        }
        if (current.getType() == Material.CHEST) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, PlayerInventoryMenu.class);
        }

    }

    @Override
    public int getRows() {
        return 6;
    }

}
