/*
 * Builds the six-row host configuration menu and routes its clicks. getContents reads the shared
 * GameManager and its GameConfiguration to draw buttons whose look follows the current state:
 * whitelist, spectators, pregeneration progress and a pending start countdown. onClick dispatches
 * on the clicked item's material to open a sub-menu, edit a setting, or start or cancel the start
 * countdown. The contents are built once per open, so every handler that changes state reopens
 * this menu to redraw the buttons.
 */
package fr.teldaro.uhc.gui.config;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.events.PluginMessageEvents;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.game.config.WorldGeneration;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.game.task.StartTask;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.AnvilGUI;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.function.Supplier;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConfigurationMenu implements CustomInventory {

    @Override
    public String getName() {
        return "Configuration";
    }

    @Override
    public Supplier<ItemStack[]> getContents(Player player) {
        final ItemStack[] slots = new ItemStack[getSlots()];
        final GameManager gameManager = UHC.getUhc().getGameManager();

        // Filler panes go in first, so any button assigned afterward overwrites a slot it shares
        // with the border pattern from Utils.getGlassInInventory.
        final ItemStack item = new ItemBuilder(Material.STAINED_GLASS_PANE).setDurability(7).setName("").toItemStack();
        for (int i : Utils.getGlassInInventory(getRows())) slots[i] = item;

        // The stack size mirrors the slot limit, so the skull shows the count at a glance; a limit
        // of 20 shows a stack of 20.
        slots[10] = new ItemBuilder(Material.SKULL_ITEM).setDurability(3).setName("§6Slots")
                .setAmount(gameManager.getGameConfiguration().getSlots())
                .setLore("§7Permet de modifier le nombre de joueurs",
                        "§7autorisés à se connecter au serveur", "",
                        "§eConfiguration actuelle: §f" + gameManager.getGameConfiguration().getSlots(), "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[16] = new ItemBuilder(Material.NETHER_STAR).setName("§6Scénarios")
                .setLore("§7Permet d'activer, de désactiver ou de", "§7modifier un scénario", "",
                        "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();
        slots[31] = new ItemBuilder(Material.INK_SACK).setDurability(6).setName("§6Mode de Jeu")
                .setLore("§7Permet de modifier tous les paramètres", "§7du mode de jeu activé.", "",
                        "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();

        // The pregeneration button is offered only while WorldGeneration reports no progress. Once
        // the percentage rises above zero, slot 4 stays empty, so pregeneration cannot be started
        // again from here.
        if (!(WorldGeneration.getPercentage() > 0.0D)) {
            slots[4] = new ItemBuilder(Material.SAPLING)
                    .setName("§aChargement de la map")
                    .setLore("§7En cliquant sur cet item vous commencerez", "§7la prégénération de la map.", "",
                            "§c⚠ Après avoir commencé la prégénération vous", "§cne pourrez plus modifier les paramètres de", "§cde la bordure", "",
                            "§f§l» §eCliquez-ici pour modifier").toItemStack();
        }
        slots[22] = new ItemBuilder(Material.ITEM_FRAME).setName("§6Règles de la partie")
                .setLore("§7Permet de modifier toutes les règles de",
                        "§7la partie comme les items interdits ou", "§7encore les limites d'enchants", "", "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();

        // Both access variants use NAME_TAG, so onClick handles them the same way. Only the
        // enchantment and the status line tell the open state from the closed one.
        if (!gameManager.getGameConfiguration().isWhitelist())
            slots[43] = new ItemBuilder(Material.NAME_TAG).setName("§6Accès au serveur").addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().setLore("§7Permet de désactiver ou d'activer l'accès", "§7au serveur", "",
                            "§eConfiguration actuelle: §aOuvert", "", "§f§l» §eCliquez-ici pour modifier")
                    .toItemStack();
        else
            slots[43] = new ItemBuilder(Material.NAME_TAG).setName("§6Accès au serveur").setLore( "§7Permet de désactiver ou d'activer l'accès", "§7au serveur", "",
                            "§eConfiguration actuelle: §cFermé", "", "§f§l» §eCliquez-ici pour modifier")
                    .toItemStack();
        slots[42] = new ItemBuilder(Material.HOPPER).setName("§6Annonce").setLore("§7Permet d'annonce son host sur tous les", "§7lobby.", "", "§f§l» §eCliquez-ici pour annoncer")
                .toItemStack();

        // As with the access button, the enchanted variant marks the enabled state, and both
        // variants share EYE_OF_ENDER for the click handler.
        if (gameManager.getGameConfiguration().isSpectators()) slots[37] = new ItemBuilder(Material.EYE_OF_ENDER).setName("§6Spectateurs").addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().setLore("§7Permet de désactiver ou d'activer l'accès", "§7au serveur pour les spectateurs", "",
                "§eConfiguration actuelle: §aActivé", "", "§f§l» §eCliquez-ici pour modifier").toItemStack();
        else slots[37] = new ItemBuilder(Material.EYE_OF_ENDER).setName("§6Spectateurs").setLore("§7Permet de désactiver ou d'activer l'accès", "§7au serveur pour les spectateurs", "", "§eConfiguration actuelle: §cDésactivé", "", "§f§l» §eCliquez-ici pour modifier").toItemStack();
        slots[38] = new ItemBuilder(Material.BOOK_AND_QUILL).setName("§6Nom du serveur")
                .setLore(
                        "§7Permet de modifier le nom du serveur",
                        "§7pour tout le monde",
                        "",
                        "§f§l» §eCliquez-ici pour modifier")
                .toItemStack();

        // Slot 49 serves as both start and cancel. With no countdown task stored it shows the
        // slime ball; otherwise it shows an INK_SACK with durability 8, which onClick treats as
        // cancel.
        if (gameManager.getCountDownBeforeStartTask() == null)
            slots[49] = new ItemBuilder(Material.SLIME_BALL).setName("§aCommencer la partie").setLore("", "§f§l» §eCliquez-ici pour lancer").toItemStack();
        else
            slots[49] = new ItemBuilder(Material.INK_SACK).setDurability(8).setName("§c§lAnnuler le départ").setLore("", "§f§l» §eCliquez-ici pour annuler").toItemStack();
        // The array is filled now and the supplier only hands it back, so later configuration
        // changes are not shown until the menu is opened again.
        return () -> slots;
    }

    @Override
    public void onClick(Player player, Inventory inventory, ItemStack current, int slot, boolean isLeftClick, boolean isRightClick) {
        final GameManager gameManager = UHC.getUhc().getGameManager();
        final GameConfiguration gameConfiguration = gameManager.getGameConfiguration();

        // Two buttons use INK_SACK: durability 6 is the game-mode button and durability 8 is the
        // cancel button. This check must run before the switch, whose INK_SACK case cancels the
        // countdown; without it the game-mode button would cancel the start instead of opening
        // ModuleMenu.
        if (current.getType() == Material.INK_SACK && current.getDurability() == 6) {
            gameManager.getGuiManager().open(player, ModuleMenu.class);
            return;
        }
        switch (current.getType()) {
            case BOOK_AND_QUILL:
                // The anvil callback acts only on the output slot. It stores the typed text as the
                // server name with the "§6§l" prefix, then reopens this menu.
                final AnvilGUI gui = new AnvilGUI(player, event -> {
                    if (event.getSlot() == AnvilGUI.AnvilSlot.OUTPUT) {
                        event.setWillClose(false);
                        event.setWillDestroy(true);

                        // Names are cut to their first 20 characters before the prefix is added; a
                        // 25-character entry keeps characters 0 to 19.
                        if (event.getName().length() > 20)
                            UHC.getUhc().getGameManager().getGameConfiguration().setServerName("§6§l" + event.getName().substring(0, 20));
                        else
                            UHC.getUhc().getGameManager().getGameConfiguration().setServerName("§6§l" + event.getName());

                        UHC.getUhc().getGameManager().getGuiManager().open(player, this.getClass());
                        event.setWillClose(false);
                        event.setWillDestroy(false);

                    }
                });
                // The prefix is stripped from the current name so the anvil starts with only the
                // editable text, which the callback prefixes again.
                gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, new ItemBuilder(Material.NAME_TAG).setName(UHC.getUhc().getGameManager().getGameConfiguration().getServerName().replace("§6§l", "")).toItemStack());
                gui.open();
                break;
            case ITEM_FRAME:
                gameManager.getGuiManager().open(player, RulesMenu.class);
                break;
            case SLIME_BALL:
                // Starting requires finished pregeneration. Otherwise the menu closes, the host
                // gets an error message and no task is created.
                if (!WorldGeneration.isFinished()) {
                    player.closeInventory();
                    player.sendMessage("§7▎ §cVous ne pouvez pas lancer la game si la prégénération n'est pas faite ou si elle n'est pas terminée");
                    break;
                }
                    // The task is stored before it is scheduled, so reopening the menu finds it
                    // non-null and draws the cancel button in slot 49. runTaskTimer with delay 1
                    // and period 20 first runs it one tick later, then every 20 ticks.
                    gameManager.setCountDownBeforeStartTask(new StartTask(gameManager));
                    gameManager.getCountDownBeforeStartTask().runTaskTimer(gameManager.getPlugin(), 1L, 20L);
                    gameManager.getGuiManager().open(player, this.getClass());
                break;
            // Only the durability-8 cancel button reaches this case, since durability 6 returned
            // above. Clearing the stored task brings back the start button, and every online
            // player's experience level is set to 0.
            case INK_SACK:
                gameManager.getCountDownBeforeStartTask().cancel();
                gameManager.setCountDownBeforeStartTask(null);
                Bukkit.getOnlinePlayers().forEach(onlinePlayer -> onlinePlayer.setLevel(0));
                gameManager.getGuiManager().open(player, this.getClass());
                break;
            case NETHER_STAR:
                gameManager.getGuiManager().open(player, ScenarioMenu.class);
                break;
            case SKULL_ITEM:
                gameManager.getGuiManager().open(player, SlotsMenu.class);
                break;
            case SAPLING:
                // The inventory closes even when pregeneration is already finished. The radius
                // passed is half the world border's size plus 75; a border of size 2000 gives
                // (int) (2000 / 2) + 75 = 1075.
                player.closeInventory();
                if (WorldGeneration.isFinished()) break;
                new WorldGeneration(Bukkit.getWorld("world"), (int) (Bukkit.getWorld("world").getWorldBorder().getSize() / 2)+75).load();
                break;
            case EYE_OF_ENDER:
                // Flips spectator access and reopens the menu, so slot 37 switches between its
                // enchanted and plain variants.
                gameConfiguration.setSpectators(!gameConfiguration.isSpectators());
                gameManager.getGuiManager().open(player, this.getClass());
                break;

            case NAME_TAG:
                // The new whitelist state goes out through PluginMessageEvents.sendPauseQueue
                // under "uhc-" plus the server port, so port 25565 gives "uhc-25565". The flag
                // passed is true when access is now closed.
                gameConfiguration.setWhitelist(!gameConfiguration.isWhitelist());
                PluginMessageEvents.sendPauseQueue(player, "uhc-" + Bukkit.getPort(), gameConfiguration.isWhitelist());
                gameManager.getGuiManager().open(player, this.getClass());
                break;
        }
    }

    @Override
    public int getRows() {
        return 6;
    }
}
