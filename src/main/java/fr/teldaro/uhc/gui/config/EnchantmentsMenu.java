/*
 * Builds a five-row menu for eleven integer enchantment settings held by the EnchantsManager of
 * the shared game configuration. getContents first lays glass panes at indices given by a helper,
 * then places one item per setting. Each item's lore shows the current value through translate,
 * where zero or less reads as disabled. onClick adds 1 on a right click and removes 1 on any other
 * click for that slot's setting, then reopens this menu so the lore is rebuilt; the arrow in the
 * bottom row returns to RulesMenu.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.EnchantsManager;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EnchantmentsMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Enchants";
    }

    /**
     * Turns a stored value into its label: any value of 0 or below shows the red disabled text, so
     * 0 and -2 read the same, while 3 shows as "3".
     */
    String translate(int i) {
        if (i <= 0) return "§cDésactivé";
        else {
            return String.valueOf(i);
        }
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        // The array length comes from getSlots(); any index not assigned below stays null.
        ItemStack[] slots = new ItemStack[getSlots()];

        // The filler panes are placed before the setting items, so if the helper's indices include
        // a setting slot, the later assignment replaces the pane and not the other way round.
        for (int i : Utils.getGlassInInventory(getRows())) {
            slots[i] = new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(7).setName(" ").toItemStack();
        }

        // The manager is read once, so every lore line shows the values as they were when the menu
        // was built.
        EnchantsManager config = UHC.getUhc().getGameManager().getGameConfiguration().getEnchantsConfigManager();

        // Gear settings sit on row 1 in slots 11, 12, 14 and 15, with 13 left between them; each
        // gets an enchantment only for its glint, and hideItemFlags is applied as well.
        slots[11] = new ItemBuilder(Material.DIAMOND_SWORD)
                .setName("§eSharpness Diamant")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getDiamondSharpness()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags()
                .toItemStack();

        slots[12] = new ItemBuilder(Material.DIAMOND_CHESTPLATE)
                .setName("§eProtection Diamant")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getDiamondArmor()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags()
                .toItemStack();

        slots[14] = new ItemBuilder(Material.IRON_CHESTPLATE)
                .setName("§eProtection Fer")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getIronArmor()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags()
                .toItemStack();

        slots[15] = new ItemBuilder(Material.IRON_SWORD)
                .setName("§eSharpness Fer")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getIronSharpness()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags()
                .toItemStack();

        // Book settings fill row 3, slots 28 to 34, one per column from 1 to 7; unlike the gear
        // items above, they add no enchantment.
        slots[28] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§eInfinity")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getInfinity()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .toItemStack();

        slots[29] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§ePower")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getPower()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .toItemStack();

        slots[30] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§ePunch")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getPunch()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .toItemStack();

        slots[31] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§eKnockBack")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getKb()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .toItemStack();

        slots[32] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§eFire Aspect")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getFireAspect()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .toItemStack();


        slots[33] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§eFlame")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getFlame()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .toItemStack();

        slots[34] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§eThorns")
                .setLore("",
                        "§eConfiguration actuelle: §f" + translate(config.getThorns()), "",
                        "§f§l» §eClic-gauche pour diminuer",
                        "§f§l» §eClic-droit pour augmenter")
                .toItemStack();


        // With 5 rows, 9 * 5 - 5 = 40, the middle of the bottom row.
        slots[getRows() * 9 - 5] = new ItemBuilder(Material.ARROW).setName("§6§l« §eRetour").toItemStack();

        return () -> slots;
    }

    /**
     * Reopens this same menu for the player, which runs getContents again and so refreshes every
     * lore value after a change.
     */
    private void open(Player player) {
        UHC.getUhc().getGameManager().getGuiManager().open(player, getClass());
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        EnchantsManager config = UHC.getUhc().getGameManager().getGameConfiguration().getEnchantsConfigManager();
        // Matching the back button by type means any arrow item returns to RulesMenu before the
        // click flags are checked.
        if (current.getType() == Material.ARROW) {
            UHC.getUhc().getGameManager().getGuiManager().open(player, RulesMenu.class);
            return;
        }

        // Only isRightClick is tested. A right click raises the slot's setting by 1, and every
        // other click lowers it by 1, whether or not isLeftClick is set; for ordinary clicks this
        // matches the lore's left-to-decrease and right-to-increase text.
        if (isRightClick) {
            // Both switches list the same eleven slots that getContents fills; any other slot,
            // such as 13, changes nothing.
            switch (slot) {
                case 11: {
                    // For example, a right click on slot 11 with a stored 2 asks the manager to
                    // add 1, and the reopened menu then shows whatever value the manager now
                    // holds.
                    config.addDiamondSharpness(1);
                    open(player);
                    break;
                }
                case 12: {
                    config.addDiamondArmor(1);
                    open(player);
                    break;
                }
                case 14: {
                    config.addIronArmor(1);
                    open(player);
                    break;
                }
                case 15: {
                    config.addIronSharpness(1);
                    open(player);
                    break;
                }
                case 28:{
                    config.addInfinity(1);
                    open(player);
                    break;
                }
                case 29:{
                    config.addPower(1);
                    open(player);
                    break;
                }
                case 30:{
                    config.addPunch(1);
                    open(player);
                    break;
                }
                case 31:{
                    config.addKb(1);
                    open(player);
                    break;
                }
                case 32:{
                    config.addFireAspect(1);
                    open(player);
                    break;
                }
                case 33:{
                    config.addFlame(1);
                    open(player);
                    break;
                }
                case 34:{
                    config.addThorns(1);
                    open(player);
                    break;
                }
            }
        } else {
            // The decrease path passes a step of 1 to each remove method. The manager decides
            // whether a value can drop below 0, and translate shows any such value as disabled.
            switch (slot) {
                case 11: {
                    config.removeDiamondSharpness(1);
                    open(player);
                    break;
                }
                case 12: {
                    config.removeDiamondArmor(1);
                    open(player);
                    break;
                }
                case 14: {
                    config.removeIronArmor(1);
                    open(player);
                    break;
                }
                case 15: {
                    config.removeIronSharpness(1);
                    open(player);
                    break;
                }
                case 28:{
                    config.removeInfinity(1);
                    open(player);
                    break;
                }
                case 29:{
                    config.removePower(1);
                    open(player);
                    break;
                }
                case 30:{
                    config.removePunch(1);
                    open(player);
                    break;
                }
                case 31:{
                    config.removeKb(1);
                    open(player);
                    break;
                }
                case 32:{
                    config.removeFireAspect(1);
                    open(player);
                    break;
                }
                case 33:{
                    config.removeFlame(1);
                    open(player);
                    break;
                }
                case 34:{
                    config.removeThorns(1);
                    open(player);
                    break;
                }
            }
        }
    }

    @Override
    public int getRows() {
        // Five rows of nine: the settings use rows 1 and 3, and the arrow sits in row 4.
        return 5;
    }
}
