/*
 * Shows every scenario known to the scenario manager as a toggle button and flips a scenario's
 * enabled state when its button is clicked. getContents places the scenarios in list order
 * starting at slot 0, marks enabled ones with an enchantment and a green status tag, then adds a
 * separator row and a back arrow. onClick finds the clicked scenario by matching the display name
 * against each scenario's name, toggles it through the scenario manager and reopens the menu so
 * the labels show the new state.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.ScenarioManager;
import fr.teldaro.uhc.game.scenario.Scenario;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ScenarioMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Configuration des Scénarios";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[getSlots()];

        // i is the next free slot. Scenarios take indices 0 upward in the order getScenarios
        // returns them, so 27 of them fit above the separator row at 27 to 35.
        int i = 0;
        for (Scenario scenario : UHC.getUhc().getGameManager().getScenarioManager().getScenarios()) {
            // The description is copied into a new list, so the lines added below do not change
            // the scenario's own description.
            List<String> description = new ArrayList<>(scenario.getDescription());
            description.add(" ");
            if (scenario.isEnabled()) {
                description.add("§f§l» §eCliquez-ici pour désactiver");
                // The enchantment only marks the enabled state on the item. Disabled scenarios are
                // built the same way but without it.
                slots[i] = new ItemBuilder(scenario.getIcon())
                        .setName("§e" + scenario.getName() + " §8(§aActivé§8)")
                        .addEnchant(Enchantment.DIG_SPEED, 1)
                        .hideItemFlags()
                        .setLore(description)
                        .toItemStack();
            } else {
                description.add("§f§l» §eCliquez-ici pour activer");
                slots[i] = new ItemBuilder(scenario.getIcon())
                        .setName("§e" + scenario.getName() + " §8(§cDésactivé§8)")
                        .hideItemFlags()
                        .setLore(description)
                        .toItemStack();
            }
            i++;
        }

        // Separator row of grey glass panes
        for (int j = 27; j <= 35; j++)
            slots[j] = new ItemBuilder(Material.STAINED_GLASS_PANE, 1, (byte) 7)
                    .setName(" ")
                    .toItemStack();

        // The back arrow goes at 5 * 9 - 5 = 40, the centre of the bottom row, below the
        // separator.
        slots[(getRows() * 9) - 5] = new ItemBuilder(Material.ARROW)
                .setName("§6§l« §eRetour")
                .toItemStack();
        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current,
                        int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        if (!current.hasItemMeta())
            return;

        if (!current.getItemMeta().hasDisplayName())
            return;

        ScenarioManager scenarioManager = UHC.getUhc().getGameManager().getScenarioManager();

        // The arrow is checked before the scenario loop, so the back button leaves the menu
        // without toggling anything.
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, ConfigurationMenu.class);
            return;
        }


        // Scenarios are identified by the item's display name prefix
        for (Scenario scenario : UHC.getUhc().getGameManager().getScenarioManager().getScenarios())
            if (current.getItemMeta().getDisplayName().startsWith("§e" + scenario.getName())) {
                // The prefix test works because each built name is "§e" plus the scenario name,
                // followed by the status tag. Filler panes named " " and the arrow, whose name
                // starts with §6, can never match.
                scenarioManager.toggleEnabled(scenario);
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
            }


    }

    @Override
    public int getRows() {
        return 5;
    }
}
