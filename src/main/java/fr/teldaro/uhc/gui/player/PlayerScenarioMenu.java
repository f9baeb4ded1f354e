/*
 * Lists the enabled scenarios as a five-row grid of icons with their descriptions, plus a back
 * arrow that runs the rules command. getContents reads the scenario manager each time it is
 * called, skips disabled scenarios, and fills the inner columns row by row. onClick reacts only to
 * the arrow.
 */
package fr.teldaro.uhc.gui.player;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.scenario.Scenario;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerScenarioMenu implements CustomInventory {


    @Override
    public String getName() {
        return "Scenarios";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[this.getSlots()];

        for (int j : Utils.getGlassInInventory(this.getRows())) {
            slots[j] = new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(5).setName(" ").toItemStack();
        }
        // Placement starts at row 1, column 1. After slots 16, 25 and 34 (the last inner column)
        // the index jumps by 3, to 19, 28 and 37, which skips the right and left border columns.
        // Disabled scenarios use no slot.
        int i = 10;
        for (Scenario scenario : UHC.getUhc().getGameManager().getScenarioManager().getScenarios()) {
            if (!scenario.isEnabled()) continue;
            // The description is copied into a new list, so the lines added here do not change the
            // list the scenario itself returned.
            List<String> description = new ArrayList<>(scenario.getDescription());
            description.add(" ");
            if (scenario.isEnabled()) {
                description.add("§f§l» §eCliquez-ici pour désactiver");
                slots[i] = new ItemBuilder(scenario.getIcon()).setName("§e" + scenario.getName() + " §8(§aActivé§8)").hideItemFlags().setLore(description).toItemStack();
            }
            if (i == 16 || i == 25 || i == 34) {
                i+=3;
                continue;
            }
            i++;
        }
        // 5 * 9 - 5 = 40, the centre of the bottom row. It is written after the grid, so the arrow
        // takes this slot whatever the loop placed there.
        slots[this.getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();
        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        // The material decides the action, so only the arrow navigates; clicking a scenario icon
        // does nothing here.
        if (current.getType() == Material.ARROW) player.performCommand("rules");
    }

    @Override
    public int getRows() {
        return 5;
    }

}
