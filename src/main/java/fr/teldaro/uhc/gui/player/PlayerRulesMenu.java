/*
 * Builds a five-row, read-only summary of the current game settings, for players to view. Each
 * summary item carries one group of settings in its lore. getContents pulls values from the game
 * manager, its configuration, the game-rule and enchantment managers, the potion toggles and the
 * scenario manager. It builds the lore strings at the moment the menu is filled, so the view shows
 * the state at open time. onClick only sends players on to the scenario list or the inventory
 * views through commands.
 */
package fr.teldaro.uhc.gui.player;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.EnchantsManager;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.game.manager.GameRuleManager;
import fr.teldaro.uhc.game.manager.PotionManager;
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

public class PlayerRulesMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Configuration de la partie";
    }

    /**
     * Turns a flag into a coloured label: green "Activé" for true, red "Désactivé" for false.
     * Every on/off line below uses it, so changing the wording here changes all of them.
     */
    String format(boolean enabled) {
        return (enabled ? "§aActivé" : "§cDésactivé");
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        final ItemStack[] slots = new ItemStack[this.getSlots()];

        final GameManager manager = UHC.getUhc().getGameManager();
        final GameRuleManager gameRuleManager = UHC.getUhc().getGameManager().getGameConfiguration().getGameRuleManager();
        final EnchantsManager enchantsManager = UHC.getUhc().getGameManager().getGameConfiguration().getEnchantsConfigManager();

        // Utils.getGlassInInventory picks the pane positions from the row count. The item slots
        // set below are written afterwards, so they replace any pane at the same index.
        for (int i : Utils.getGlassInInventory(this.getRows())) {
            slots[i] = new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(5).setName(" ").toItemStack();
        }

        // Slot 10 groups the world and map settings. Time values go through
        // Utils.getFormattedTime, while the border sizes, the diamond limit and the absorption
        // hearts are written in as raw numbers, the hearts followed by a heart symbol.
        slots[10] = new ItemBuilder(Material.ITEM_FRAME).setName("§eRègles").setLore(
                        "§7▎ §fEnd: §a" + format(manager.getGameConfiguration().isEnd()),
                        "§7▎ §fNether: §a" + format(manager.getGameConfiguration().isNether()),
                        " ",
                        "§7▎ §fDiamond Limit: §a" +  manager.getGameConfiguration().getMaxDiamond(),
                        "§7▎ §fAbsorption: §a" +  manager.getGameConfiguration().getAbsorptionHearts() + "❤",
                        "§7▎ §fCycle Jour/Nuit: §a" +  Utils.getFormattedTime(manager.getGameConfiguration().getCycleDuration()),
                        " ",
                        "§7▎ §fBordure Initiale: §a" + manager.getGameConfiguration().getBorderStartSize(),
                        "§7▎ §fBordure Finale: §a" +  manager.getGameConfiguration().getBorderFinalSize())
                .toItemStack();

        // Slot 11 lists the phase timers. The invulnerability line is fixed text and is not read
        // from the configuration, so it does not follow any config change.
        slots[11] = new ItemBuilder(Material.WATCH).setName("§eTimers").setLore(
                        "§7▎ §fPvP: §a" + Utils.getFormattedTime(manager.getGameConfiguration().getPvpTime()),
                        "§7▎ §fBordure: §a" + Utils.getFormattedTime(manager.getGameConfiguration().getBorderTime()),
                        "§7▎ §fShrink Time: §a" + Utils.getFormattedTime(manager.getGameConfiguration().getBorderShrinkTime()),
                        "§7▎ §fInvulnérabilité: §a00:30")
                .toItemStack();

        // Slot 22 describes the session itself. The server name has the "§6§l" sequence stripped
        // so it takes the line's own green colour. The host and mode name come straight from the
        // game manager and the plugin module.
        slots[22] = new ItemBuilder(Material.INK_SACK).setDurability(6).setName("§6Game").setLore(
                        "§7▎ §fSlots: §a" + manager.getGameConfiguration().getSlots(),
                        "§7▎ §fWhitelist: §a" + format(manager.getGameConfiguration().isWhitelist()),
                        "§7▎ §fSpectateurs: §a" + format(manager.getGameConfiguration().isSpectators()),
                        "§7▎ §fNom du Serveur: §a" + manager.getGameConfiguration().getServerName().replace("§6§l", ""),
                        "§7▎ §fHost: §a" + manager.getHost(),
                        "§7▎ §fMode de Jeu: §a" + manager.getPlugin().getModule().getName())
                .toItemStack();

        // Slot 15 lists every game-rule toggle from GameRuleManager, in three groups split by
        // blank lines. It uses the same item name as slot 10, so the two are told apart by icon
        // and lore.
        slots[15] = new ItemBuilder(Material.DIAMOND_SWORD).setName("§eRègles").setLore(
                        "§7▎ §fCasque en Diamant: §a" + format(gameRuleManager.isDiamondHelmet()),
                        "§7▎ §fPlastron en Diamant: §a" + format(gameRuleManager.isDiamondChestPlate()),
                        "§7▎ §fPantalon en Diamant: §a" + format(gameRuleManager.isDiamondLeggings()),
                        "§7▎ §fBottes en Diamant: §a" + format(gameRuleManager.isDiamondBoots()),
                        "§7▎ §fEpée en Diamant: §a" + format(gameRuleManager.isDiamondSword()),
                        " ",
                        "§7▎ §fDigDown: §a" + format(gameRuleManager.isDigDown()),
                        "§7▎ §fTowers: §a" + format(gameRuleManager.isTowers()),
                        "§7▎ §fiPvP: §a" + format(gameRuleManager.isiPvP()),
                        "§7▎ §fTraps: §a" + format(gameRuleManager.isTraps()),
                        " ",
                        "§7▎ §fRod: §a" + format(gameRuleManager.isRod()),
                        "§7▎ §fLava: §a" + format(gameRuleManager.isLava()),
                        "§7▎ §fBow: §a" + format(gameRuleManager.isBow()),
                        "§7▎ §fBriquet: §a" + format(gameRuleManager.isFlintAndSteel()),
                        "§7▎ §fProjectiles: §a" + format(gameRuleManager.isProjectiles()))

                .toItemStack();

        // Collects only the scenarios that the scenario manager reports as enabled, in the order
        // getScenarios returns them. With none enabled, the slot 16 item has an empty lore.
        List<String> scenarios = new ArrayList<>();
        for (Scenario scenario : manager.getScenarioManager().getScenarios()) {
            if (manager.getScenarioManager().isEnabled(scenario)) {
                scenarios.add("§7▎ §f" + scenario.getName());
            }
        }

        slots[16] = new ItemBuilder(Material.NETHER_STAR).setName("§eScénarios")
                .setLore(scenarios).toItemStack();

        slots[28] = new ItemBuilder(Material.APPLE)
                .setName("§eDrop Rates")
                .setLore(
                        "§7▎ §fApple Rate: §a" + manager.getGameConfiguration().getAppleRate() + "%",
                        "§7▎ §fFlint Rate: §a" + manager.getGameConfiguration().getFlintRate() + "%",
                        "§7▎ §fPearl Rate: §a" + manager.getGameConfiguration().getPearlRate() + "%"
                ).toItemStack();

        // The potion toggles are read from PotionManager constants instead of the configuration
        // object, so they show whatever state those shared values hold.
        slots[29] = new ItemBuilder(Material.POTION)
                .setName("§ePotions")
                .setLore(
                        "§7▎ §fPotions: §a" + format(PotionManager.POTION.isEnabled()),
                        "§7▎ §fRégénération: §a" + format(PotionManager.REGEN.isEnabled()),
                        "§7▎ §fSpeed: §a" + format(PotionManager.SPEED.isEnabled()),
                        "§7▎ §fForce: §a" + format(PotionManager.STRENGTH.isEnabled()),
                        "§7▎ §fPoison: §a" + format(PotionManager.POISON.isEnabled()),
                        "§7▎ §fFire: §a" + format(PotionManager.FIRE.isEnabled()),
                        "§7▎ §fLevel 2: §a" + format(PotionManager.LVL.isEnabled())
                ).toItemStack();

        // Each enchantment limit is formatted through Utils.getFormat before it is shown, so the
        // text displayed depends on that helper, not on the raw getter value.
        slots[33] = new ItemBuilder(Material.ENCHANTED_BOOK)
                .setName("§eEnchantements")
                .setLore(
                        "§7▎ §fProtection Diamant: §a" + Utils.getFormat(enchantsManager.getDiamondArmor()),
                        "§7▎ §fSharpness Diamant: §a" + Utils.getFormat(enchantsManager.getDiamondSharpness()),
                        "§7▎ §fProtection Fer: §a" + Utils.getFormat(enchantsManager.getIronArmor()),
                        "§7▎ §fSharpness Fer: §a" + Utils.getFormat(enchantsManager.getIronSharpness()),
                        " ",
                        "§7▎ §fInfinity: §a" + Utils.getFormat(enchantsManager.getInfinity()),
                        "§7▎ §fPower: §a" + Utils.getFormat(enchantsManager.getPower()),
                        "§7▎ §fPunch: §a" + Utils.getFormat(enchantsManager.getPunch()),
                        "§7▎ §fKB: §a" + Utils.getFormat(enchantsManager.getKb()),
                        "§7▎ §fFire Aspect: §a" + Utils.getFormat(enchantsManager.getFireAspect()),
                        "§7▎ §fFlame: §a" + Utils.getFormat(enchantsManager.getFlame()),
                        "§7▎ §fThorns: §a" + Utils.getFormat(enchantsManager.getThorns())
                ).toItemStack();

        // This chest is the only way from this menu into the inventory views. Its material is also
        // what onClick matches on.
        slots[34] = new ItemBuilder(Material.CHEST)
                .setName("§eInventaires")
                .setLore(" ", "§f§l» §eCliquez-ici pour y accéder")
                .toItemStack();

        // Return the slots
        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) throws InstantiationException, IllegalAccessException {
        // Dispatches on the clicked item's material rather than its slot, so any NETHER_STAR or
        // CHEST in the menu triggers the command. Other materials, including the panes, do
        // nothing. The CHEST case is last, so it needs no break.
        switch(current.getType()) {
            case NETHER_STAR:
                player.performCommand("scenarios");
                break;
            case CHEST:
                player.performCommand("inv");
        }
    }

    @Override
    public int getRows() {
        // Five rows give the 45-slot layout that the summary slot numbers above assume.
        return 5;
    }

}
