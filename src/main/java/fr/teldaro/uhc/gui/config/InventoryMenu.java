/*
 * Builds and handles the six-row start-kit screen. getContents frames it with panes, puts the
 * configured start armor in the top row and the start inventory in rows two to five, and adds
 * buttons along the bottom. onClick ignores the kit area, sends the arrow back to RulesMenu and
 * the ender chest to DeathInventoryMenu. The banner starts an edit session in which the clicking
 * player holds the kit in creative mode. GameConfiguration's editing player serves as the marker
 * of that session.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Inventaire de départ";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        ItemStack[] slots = new ItemStack[getSlots()];

        GameManager gameManager = UHC.getUhc().getGameManager();
        GameConfiguration config = gameManager.getGameConfiguration();

        ItemStack item = new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(7).setName("").toItemStack();
        // These are the pane slots in the top and bottom rows. Slots 45 and 49 are overwritten
        // later by the ender chest and the back arrow.
        for (int i : new int[]{0, 1, 4, 7, 8, 45, 46, 47, 48, 49, 50, 51, 53})
            slots[i] = item;

        // The same armor array is passed to setArmorContents in onClick, so it follows Bukkit's
        // armor order. Indexes 0 to 3 go to slots 2, 3, 5 and 6, around the pane at slot 4.
        slots[2] = config.getStartArmor()[0];
        slots[3] = config.getStartArmor()[1];
        slots[5] = config.getStartArmor()[2];
        slots[6] = config.getStartArmor()[3];

        // Entry k of the start inventory lands at slot 9 + k, so entry 0 goes to 9 and entry 35 to
        // 44. Null and air entries still advance the index, which keeps every item in its own
        // position.
        int i = 9;
        for (ItemStack itemStack : config.getStartInventory()) {
            if (itemStack == null) {
                i++;
                continue;
            }
            if (itemStack.getType() == Material.AIR) {
                i++;
                continue;
            }
            slots[i] = itemStack;
            i++;
        }

        slots[52] = new ItemBuilder(Material.BANNER).setDurability(10).setName("§eModifier l'inventaire").setLore("", "§f§l» §eCliquez-ici pour modifier").toItemStack();
        slots[45] = new ItemBuilder(Material.ENDER_CHEST).setName("§eInventaire de mort").setLore("", "§f§l» §eCliquez-ici pour modifier").toItemStack();
        // With six rows this is 6 * 9 - 5 = 49, the middle of the bottom row.
        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) {
        // Slots 9 to 44 only display the kit, so clicks there do nothing.
        if (slot >= 9 && slot <= 44) return;
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }

        GameConfiguration config = UHC.getUhc().getGameManager().getGameConfiguration();
        if (current.getType() == Material.BANNER) {
            // Only one player may edit at a time. The editor stays recorded until something else
            // clears it.
            if (config.getPlayerEditing() != null) {
                player.sendMessage("§7▎ §cQuelqu'un est déjà en train de modifier l'inventaire de départ.");
                return;
            }

            UHC.getUhc().getGameManager().clearPlayer(player);
            player.setGameMode(GameMode.CREATIVE);

            player.getInventory().setContents(config.getStartInventory());
            player.getInventory().setArmorContents(config.getStartArmor());

            config.setPlayerEditing(player);

            TextComponent text = new TextComponent("§7▎ §fUtilisez §a§l/finish §fou cliquez §a§lici §fpour sauvegarder l'inventaire.");
            text.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponent[]{new TextComponent("§f§l» §eSauvegarder l'inventaire")}));
            text.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/finish"));

            player.spigot().sendMessage(text);
            player.closeInventory();
        }

        if (current.getType() == Material.ENDER_CHEST) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, DeathInventoryMenu.class);
        }
    }

    @Override
    public int getRows() {
        return 6;
    }
}
