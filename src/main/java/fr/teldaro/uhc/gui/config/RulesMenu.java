/*
 * Builds the five-row rules configuration menu and routes clicks on it. getContents lays out
 * filler panes, one labelled button per rule category and a back arrow. onClick maps the clicked
 * item's material to the submenu the GUI manager should open. The golden apple is the one button
 * that changes state directly: it updates the absorption-heart setting in the game configuration
 * and reopens this menu, so its lore is rebuilt with the new value. Buttons are told apart only by
 * material, and every button placed here uses a material that no other item in the menu shares.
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

/**
 * The class has no fields. Each call to getContents builds a fresh array, so nothing is carried
 * from one opening to the next.
 */
public class RulesMenu implements CustomInventory {


    @Override
    public String getName() {
        return "Règles";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        // The array is sized by getSlots() for the rows returned by getRows(). Entries that are
        // never assigned stay null and show as empty slots.
        ItemStack[] slots = new ItemStack[getSlots()];

        // Filler panes go in before any button, so a button written later at the same index
        // replaces the pane instead of being covered by it. The pane's name " " gives it a display
        // name, so its clicks pass the checks in onClick, but STAINED_GLASS_PANE has no case in
        // the switch and nothing happens.
        for (int i : Utils.getGlassInInventory(getRows()))
            slots[i] = new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(7).setName(" ").toItemStack();

        slots[3] = new ItemBuilder(Material.APPLE)
                .setName("§eDrops")
                .setLore("§7Permet de modifier tous les drops pendant",
                        "§7la partie.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[4] = new ItemBuilder(Material.ENDER_PORTAL_FRAME)
                .setName("§eDimensions")
                .setLore("§7Permet de modifier l'accès aux dimensions",
                        "§7pendant la partie.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[5] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§eEnchantements")
                .setLore("§7Permet de limiter ou de désactiver certains",
                        "§7enchantements pendant la partie.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[10] = new ItemBuilder(Material.POTION)
                .setName("§ePotions")
                .setLore("§7Permet d'activer ou de désactiver certaines",
                        "§7potions pendant la partie.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[16] = new ItemBuilder(Material.DIAMOND)
                .setName("§eDiamond Limit")
                .setLore("§7Permet de modifier le nombre maximum de",
                        "§7diamants (Diamond Limit) qu'un joueur peut",
                        "§7miner pendant la partie", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();

        // The absorption count is read from the configuration at the moment getContents runs. The
        // lore therefore shows a new value only after the contents are built again.
        slots[18] = new ItemBuilder(Material.GOLDEN_APPLE)
                .setName("§eAbsorption")
                .setLore("§7Permet de modifier le nombre de coeurs",
                        "§7d'absorption donné par une pomme d'or", " ",
                        "§eConfiguration actuelle: §c" +
                                UHC.getUhc().getGameManager().getGameConfiguration().getAbsorptionHearts() + "❤",
                        "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        // The border button uses STAINED_GLASS, a different material from the STAINED_GLASS_PANE
        // filler. That difference is what stops clicks on filler panes from opening BorderMenu.
        slots[28] = new ItemBuilder(Material.STAINED_GLASS)
                .setDurability(14)
                .setName("§eBordure")
                .setLore("§7Permet de modifier tous les paramètres de",
                        "§7la bordure que ce soit son activation, sa",
                        "§7durée, etc.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[29] = new ItemBuilder(Material.DIAMOND_SWORD)
                .setName("§ePvP")
                .setLore("§7Permet de modifier le temps avant que le PvP",
                        "§7soit activer.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[33] = new ItemBuilder(Material.NETHER_STAR)
                .setName("§eRègles")
                .setLore("§7Permet de modifier toutes les règles de la partie,",
                        "§7les items interdits, etc.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[34] = new ItemBuilder(Material.WATCH)
                .setName("§eCycle Jour/Nuit")
                .setLore("§7Permet de modifier la durée du cycle jour nuit",
                        "§7pendant la partie.","", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();

        slots[22] = new ItemBuilder(Material.CHEST)
                .setName("§eInventaires")
                .setLore("§7Permet de modifier les inventaires, comme celui",
                        "§7de départ.", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();

        // The back arrow sits in the middle of the bottom row: 5 * 9 - 5 = 40, the centre of
        // indices 36 to 44.
        slots[(getRows() * 9) - 5] = new ItemBuilder(Material.ARROW)
                .setName("§6§l« §eRetour")
                .toItemStack();
        // The array is fully filled before the supplier is created, so the supplier returns these
        // already-built items and does not rebuild them on each call.
        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick,
                        boolean isRightClick) throws InstantiationException, IllegalAccessException {
        // Items with no meta or no display name are ignored. Every item built in getContents has a
        // name, so only unnamed items stop here.
        if (!current.hasItemMeta())
            return;

        if (!current.getItemMeta().hasDisplayName())
            return;

        // Dispatch is by material, not by slot. A button can move to another index without any
        // change here, but giving two buttons the same material would make them run the same case.
        switch (current.getType()) {
            case APPLE:
                UHC.getUhc().getGameManager().getGuiManager().open(player, DropsMenu.class);
                break;
            case ENDER_PORTAL_FRAME:
                UHC.getUhc().getGameManager().getGuiManager().open(player, DimensionsMenu.class);
                break;
            case ENCHANTED_BOOK:
                UHC.getUhc().getGameManager().getGuiManager().open(player, EnchantmentsMenu.class);
                break;
            case POTION:
                UHC.getUhc().getGameManager().getGuiManager().open(player, PotionsMenu.class);
                break;
            case DIAMOND:
                UHC.getUhc().getGameManager().getGuiManager().open(player, DiamondMenu.class);
                break;
            case CHEST:
                UHC.getUhc().getGameManager().getGuiManager().open(player, InventoryMenu.class);
                break;
            case STAINED_GLASS:
                UHC.getUhc().getGameManager().getGuiManager().open(player, BorderMenu.class);
                break;
            case DIAMOND_SWORD:
                UHC.getUhc().getGameManager().getGuiManager().open(player, PvPMenu.class);
                break;
            // The nether star, labelled as the rules button, opens ItemsMenu.
            case NETHER_STAR:
                UHC.getUhc().getGameManager().getGuiManager().open(player, ItemsMenu.class);
                break;
            case WATCH:
                UHC.getUhc().getGameManager().getGuiManager().open(player, CycleMenu.class);
                break;
            case ARROW:
                UHC.getUhc().getGameManager().getGuiManager().open(player, ConfigurationMenu.class);
                break;
            // The setting is changed first and the menu is reopened afterwards, so the absorption
            // lore is rebuilt from the updated value.
            case GOLDEN_APPLE:
                UHC.getUhc().getGameManager().getGameConfiguration().changeAbsorptionHearts();
                UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
                break;

        }
    }

    /**
     * getContents uses this value both for the filler pattern and to place the back arrow.
     */
    @Override
    public int getRows() {
        return 5;
    }

}
