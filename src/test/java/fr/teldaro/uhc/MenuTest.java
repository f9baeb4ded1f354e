/*
 * Checks the host's configuration menus and the read-only player menus: the items each screen
 * shows, how step buttons move each value and where it is clamped, toggles and back arrows. It
 * also covers server renaming through an anvil and editing the start and death inventories with
 * /finish and /deathfinish. Values are read back from menu text, from /rules as seen by bob, and
 * from the world border.
 */
package fr.teldaro.uhc;

import static fr.teldaro.uhc.TestServer.assertHides;
import static fr.teldaro.uhc.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class MenuTest {

    @Test
    void configurationMenu() {
        TestServer s = new TestServer("alice", "bob");
        // The main menu holds 30 slot skulls, the launch button in slot 49 and 24 glass panes as
        // filler.
        assertShows(s.menu(), "[alice] opens \"Configuration\" (CHEST, 54 slots)", "4: SAPLING x1 \"Chargement de la map\"",
                "10: SKULL_ITEM x30 \"Slots\"", "49: SLIME_BALL x1 \"Commencer la partie\"", "(+24 STAINED_GLASS_PANE)");
        // Slot 6 of the slot menu adds one, taking 30 to 31, which also shows as the stack size.
        assertShows(s.menu("10", "6"), "opens \"Configuration des Slots\" (CHEST, 18 slots)", "4: SKULL_ITEM x31 \"» Slots: 31\"");
        assertShows(s.menu("16", "0"), "0: IRON_INGOT x1 \"CutClean (Activé)\" [DIG_SPEED 1]",
                "1: DIAMOND_PICKAXE x1 \"HasteyBoys (Désactivé)\"");
        // Slot 4 of the game-mode menu is a back arrow to the main menu.
        assertShows(s.menu("31", "4"), "opens \"Mode de Jeu\" (CHEST, 9 slots)\n  4: ARROW x1 \"« Retour\"\n",
                "[alice] click 4: ARROW x1 \"« Retour\"\n[alice] opens \"Configuration\"");
        // Toggling access to open sends PauseQueue false to the network; enabled options carry a
        // one-level ARROW_DAMAGE enchant on their item.
        assertShows(s.menu("43"), "[network] alice -> PauseQueue: uhc-25565, false", "Accès au serveur\" [ARROW_DAMAGE 1] | Permet",
                "Configuration actuelle: Ouvert");
        assertShows(s.menu("37"), "Spectateurs\" [ARROW_DAMAGE 1] | Permet", "Configuration actuelle: Activé");
        // Slot 38 opens an anvil whose left input is a name tag bearing the current server name.
        assertShows(s.menu("38"), "[alice] opens \"Repairing\" (ANVIL, 3 slots)\n  0: NAME_TAG x1 \"UHC\"");
        // Renaming and then taking the output (raw slot 2) saves the name and returns to the main
        // menu.
        assertShows(s.run("alice rename Les Copains", "alice click 2"), "[alice] opens \"Configuration\"");
        assertShows(s.run("ping"), "Nom: &eLes Copains@");
    }

    @Test
    void rulesSubMenus() {
        TestServer s = new TestServer("alice");
        assertShows(s.menu("22"), "[alice] opens \"Règles\" (CHEST, 45 slots)", "40: ARROW x1 \"« Retour\"");
        assertShows(s.menu("22", "3", "8", "17", "26"), "4: APPLE x1 \"» Rate: 15\"", "13: FLINT x1 \"» Rate: 30\"",
                "22: ENDER_PEARL x1 \"» Rate: 40\"");
        assertShows(s.menu("22", "4", "4", "5"), "4: ENDER_STONE x1 \"End (Activé)\"", "5: NETHERRACK x1 \"Nether (Activé)\"");
        // Left-click lowers the diamond Sharpness limit from 5 to 4, and right-click raises it
        // back.
        assertShows(s.menu("22", "5", "11"), "\"Sharpness Diamant\" [ARROW_DAMAGE 1] |  | Configuration actuelle: 4 |");
        assertShows(s.run("alice click 11 right"), "\"Sharpness Diamant\" [ARROW_DAMAGE 1] |  | Configuration actuelle: 5 |");
        assertShows(s.menu("22", "10", "1"), "1: BREWING_STAND_ITEM x1 \"Potions\" [ARROW_DAMAGE 1] |  | Configuration actuelle: Activé");
        assertShows(s.menu("22", "16", "6"), "4: DIAMOND x1 \"» Diamond Limit: 1\"");
        assertShows(s.menu("22", "18"), "\"Absorption\" | Permet de modifier le nombre de coeurs | d'absorption donné par une pomme d'or |   "
                + "| Configuration actuelle: 1❤");
        // Initial border 1000 - 100 = 900, final 250 + 10 = 260, shrink start 90:00 + 00:30 and
        // shrink length 10:00 + 00:30.
        assertShows(s.menu("22", "28", "0", "15", "24", "33"), "\"» Bordure initiale: ± 900\"", "\"» Bordure finale: ± 260\"",
                "\"» Réduction: 90:30\"", "\"» Durée réduction: 10:30\"");
        // The world border follows the initial value: 2 × 900 = 1800.
        assertEquals(1800, Bukkit.getWorld("world").getWorldBorder().getSize());
        // PvP and cycle both use +00:30 in slot 6: 20:00 to 20:30 and 05:00 to 05:30.
        assertShows(s.menu("22", "29", "6"), "4: WATCH x1 \"» Activation du PvP: 20:30\"");
        assertShows(s.menu("22", "34", "6"), "4: WATCH x1 \"» Cycle: 05:30\"");
        assertShows(s.menu("22", "33", "11"), "11: DIAMOND_HELMET x1 \"Casque en Diamant (Désactivé)\"");
        // Each pair is a sub-menu and its back slot, which must return to the rules menu.
        for (String back : new String[] {"3 31", "4 13", "5 40", "10 13", "16 13", "28 40", "29 13", "34 13", "33 40"})
            assertShows(s.menu("22", back.split(" ")[0], back.split(" ")[1]), "« Retour\"\n[alice] opens \"Règles\"");
        assertShows(s.menu("22", "40"), "\n[alice] click 40: ARROW x1 \"« Retour\"\n[alice] opens \"Configuration\"");
    }

    @Test
    void startAndDeathInventories() {
        TestServer s = new TestServer("alice", "bob");
        Player alice = Bukkit.getPlayer("alice");
        // Clicking the banner closes the menu, switches the host to creative and prints a
        // clickable /finish.
        assertShows(s.menu("22", "22", "52"), "52: BANNER x1 \"Modifier l'inventaire\"",
                "[alice] ▎ Utilisez /finish ou cliquez ici pour sauvegarder l'inventaire. {click: /finish}",
                "{hover: » Sauvegarder l'inventaire}",
                "[alice] closes Inventaire de départ");
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        assertNull(alice.getInventory().getItem(1));
        alice.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SWORD));
        // Armor arrays run from boots to helmet, so index 3 is the helmet.
        alice.getInventory().setArmorContents(new ItemStack[] {null, null, null, new ItemStack(Material.IRON_HELMET)});
        assertShows(s.run("alice /finish"), "[alice] ▎ Vous avez changé l'inventaire de départ.");
        assertEquals(GameMode.ADVENTURE, alice.getGameMode());
        // Saving clears the editing inventory, gives back the configuration item and returns the
        // host to the lobby spawn.
        assertNull(alice.getInventory().getItem(0));
        assertEquals(Material.REDSTONE_COMPARATOR, alice.getInventory().getItem(1).getType());
        assertEquals("lobby 0.0,100.0,0.0", alice.getLocation().toString());
        // In the viewer the helmet sits in slot 6 and hotbar slot n at 9 + n, so the sword from
        // slot 0 is at 9.
        assertShows(s.menu("22", "22"), "6: IRON_HELMET x1\n", "9: DIAMOND_SWORD x1\n");
        // Any player can view the saved kit with /inv.
        assertShows(s.run("bob /inv"), "6: IRON_HELMET x1\n", "9: DIAMOND_SWORD x1\n");

        assertShows(s.menu("22", "22", "45", "52"), "[alice] opens \"Inventaire de mort\"",
                "[alice] ▎ Utilisez /deathfinish ou cliquez ici pour sauvegarder l'inventaire. {click: /deathfinish}");
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        alice.getInventory().setItem(3, new ItemStack(Material.GOLDEN_APPLE, 2));
        assertShows(s.run("alice /deathfinish"), "[alice] ▎ Vous avez changé l'inventaire de mort.");
        assertEquals(GameMode.ADVENTURE, alice.getGameMode());
        // The golden apples from hotbar slot 3 show at 9 + 3 = 12.
        assertShows(s.menu("22", "22", "45"), "12: GOLDEN_APPLE x2\n");
        assertShows(s.run("bob /inv", "bob click 45"), "12: GOLDEN_APPLE x2\n");
    }

    @Test
    void inventoryEditingRefusals() {
        TestServer s = new TestServer("alice", "bob");
        Player bob = Bukkit.getPlayer("bob");
        // /finish and /deathfinish are refused when the sender is not editing.
        assertShows(s.run("alice /finish"), "[alice] ▎ Vous n'êtes pas en train de modifier l'inventaire de départ.");
        assertShows(s.run("alice /deathfinish"), "[alice] ▎ Vous n'êtes pas en train de modifier l'inventaire de mort.");
        s.run("alice /h op bob");
        s.menu("22", "22", "52");
        // While alice edits the start inventory, co-host bob is refused.
        assertShows(s.run("bob hold 1", "bob use", "bob click 22", "bob click 22", "bob click 52"),
                "[bob] ▎ Quelqu'un est déjà en train de modifier l'inventaire de départ.");
        // bob can still edit the death inventory, which is locked separately.
        s.run("bob click 45", "bob click 52");
        assertEquals(GameMode.CREATIVE, bob.getGameMode());
        assertShows(s.run("bob /finish"), "[bob] ▎ Vous n'êtes pas en train de modifier l'inventaire de départ.");
        assertShows(s.run("alice /deathfinish"), "[alice] ▎ Vous n'êtes pas en train de modifier l'inventaire de mort.");
        s.run("alice /finish");
        // The death inventory is now locked by bob.
        assertShows(s.menu("22", "22", "45", "52"), "[alice] ▎ Quelqu'un est déjà en train de modifier l'inventaire de mort.");

        bob.teleport(Bukkit.getWorld("world").getSpawnLocation());
        s.run("alice /h deop bob");
        // Deop sends bob, still editing, back to the lobby spawn and frees the death inventory for
        // alice.
        assertEquals("lobby 0.0,100.0,0.0", bob.getLocation().toString());
        assertShows(s.menu("22", "22", "45", "52"), "[alice] ▎ Utilisez /deathfinish");
    }

    @Test
    void everyStepButton() {
        TestServer s = new TestServer("alice");
        // Each entry opens a menu path and then clicks slots in order, and each expected value
        // builds on the previous one. For slots: 30 - 10 = 20, -5 = 15, -1 = 14, +1 = 15, +5 = 20,
        // +10 = 30. Shrink length uses +00:30, +05:00, +10:00 and the matching decreases.
        String[][] menus = {
            {"10", "» Slots: ", "0=20 1=15 2=14 6=15 7=20 8=30"},
            {"22 3", "APPLE x1 \"» Rate: ", "8=15 7=20 6=21 2=20 1=15 0=5"},
            {"22 3", "FLINT x1 \"» Rate: ", "17=30 16=35 15=36 11=35 10=30 9=20"},
            {"22 3", "ENDER_PEARL x1 \"» Rate: ", "26=40 25=45 24=46 20=45 19=40 18=30"},
            {"22 16", "» Diamond Limit: ", "8=10 7=15 6=16 2=15 1=10 0=0"},
            {"22 28", "» Bordure initiale: ± ", "0=900 1=850 2=840 6=850 7=900 8=1000"},
            {"22 28", "» Bordure finale: ± ", "9=150 10=100 11=90 15=100 16=150 17=250"},
            {"22 28", "» Réduction: ", "18=80:00 19=75:00 20=74:30 24=75:00 25=80:00 26=90:00"},
            {"22 28", "» Durée réduction: ", "33=10:30 34=15:30 35=25:30 29=25:00 28=20:00 27=10:00"},
            {"22 29", "» Activation du PvP: ", "0=10:00 1=05:00 2=04:30 6=05:00 7=10:00 8=20:00"},
            {"22 34", "» Cycle: ", "2=04:30 6=05:00 7=10:00 1=05:00 0=02:00 8=10:00"},
        };
        for (String[] m : menus) {
            s.menu(m[0].split(" "));
            for (String step : m[2].split(" ")) {
                String[] slotValue = step.split("=");
                assertShows(s.run("alice click " + slotValue[0]), m[1] + slotValue[1] + "\"");
            }
        }
    }

    @Test
    void playerMenus() {
        TestServer s = new TestServer("alice", "bob");
        s.menu("16", "0");
        assertShows(s.run("bob /rules"), "[bob] opens \"Configuration de la partie\" (CHEST, 45 slots)",
                "10: ITEM_FRAME x1 \"Règles\" | ▎ End: Désactivé | ▎ Nether: Désactivé |   | ▎ Diamond Limit: 0 |",
                "11: WATCH x1 \"Timers\" | ▎ PvP: 20:00 | ▎ Bordure: 90:00 | ▎ Shrink Time: 10:00 | ▎ Invulnérabilité: 00:30",
                "16: NETHER_STAR x1 \"Scénarios\" | ▎ CutClean\n", "▎ Nom du Serveur: UHC | ▎ Host: alice | ▎ Mode de Jeu: UHC",
                "▎ Apple Rate: 5% | ▎ Flint Rate: 20% | ▎ Pearl Rate: 30%", "▎ Projectiles: Désactivé", "▎ Thorns: 3");
        String scenarios = s.run("bob click 16");
        assertShows(scenarios, "[bob] opens \"Scenarios\" (CHEST, 45 slots)\n  10: IRON_INGOT x1 \"CutClean (Activé)\" |", "40: ARROW");
        assertHides(scenarios, "HasteyBoys");
        assertShows(s.run("bob click 40"), "[bob] opens \"Configuration de la partie\"");
        String start = s.run("bob click 34");
        assertShows(start, "[bob] opens \"Inventaire de départ\"", "45: ENDER_CHEST x1 \"Inventaire de mort\"", "(+12 STAINED_GLASS_PANE)");
        assertHides(start, "BANNER");
        assertShows(s.run("bob click 45"), "[bob] opens \"Inventaire de mort\"", "45: CHEST x1 \"Inventaire de départ\"",
                "(+16 STAINED_GLASS_PANE)");
        assertShows(s.run("bob click 45"), "[bob] opens \"Inventaire de départ\"");
        assertShows(s.run("bob click 49"), "[bob] opens \"Configuration de la partie\"");
        assertShows(s.run("bob /scenarios"), "[bob] opens \"Scenarios\"");
        assertShows(s.run("bob /inv", "bob click 45", "bob click 49"), "[bob] opens \"Configuration de la partie\"");
    }

    @Test
    void menuBranches() {
        TestServer s = new TestServer("alice");
        s.menu("38");
        s.run("alice rename Le serveur des amis X", "alice click 2");
        // The name is cut to its first 20 characters, which drops the final X.
        assertShows(s.run("ping"), "Nom: &eLe serveur des amis @");
        s.menu("16", "0");
        assertShows(s.run("alice click 0"), "0: IRON_INGOT x1 \"CutClean (Désactivé)\" |");
        s.menu("43");
        // Closing access sends PauseQueue true.
        assertShows(s.run("alice click 43"), "[network] alice -> PauseQueue: uhc-25565, true", "Configuration actuelle: Fermé");
        s.menu("37");
        assertShows(s.run("alice click 37"), "Spectateurs\" | Permet", "Configuration actuelle: Désactivé");
        s.menu("22", "4", "4", "5");
        assertShows(s.run("alice click 4", "alice click 5"), "4: ENDER_STONE x1 \"End (Désactivé)\"\n",
                "5: NETHERRACK x1 \"Nether (Désactivé)\"\n");
        s.menu("22", "18");
        assertShows(s.run("alice click 18"), "Configuration actuelle: 2❤");
        s.menu("22", "10", "2");
        assertShows(s.run("alice click 2"), "2: GHAST_TEAR x1 \"Regeneration\" |  | Configuration actuelle: Désactivé");
        String nothing = s.menu("0", "11", "22", "0", "1");
        assertShows(nothing, "[alice] click 11: empty", "[alice] click 1: STAINED_GLASS_PANE");
        // Empty slots and glass panes open nothing; only the main and rules menus open, so the
        // split gives three parts.
        assertEquals(3, nothing.split("opens").length);
    }

    @Test
    void configurationBounds() {
        TestServer s = new TestServer("alice", "bob");
        // Drives every value past its lower end, where each stops at its floor.
        s.menu("10", "0*3", "13", "22", "3", "0", "9*3", "18*4", "31", "16", "0", "13", "28", "0*9", "9*3", "18*10", "27", "40",
                "29", "0*3", "13", "34", "0");
        assertShows(s.run("bob /rules"), "Slots: 2 |", "Apple Rate: 0%", "Flint Rate: 0%", "Pearl Rate: 0%", "Diamond Limit: 0 |",
                "Bordure Initiale: 200 |", "Bordure Finale: 50\n", "Bordure: 01:00 |", "Shrink Time: 05:00 |", "PvP: 01:00 |",
                "Cycle Jour/Nuit: 02:00 |");
        // The initial-border floor of 200 gives a 400-wide world border.
        assertEquals(400, Bukkit.getWorld("world").getWorldBorder().getSize());
        s.menu("10", "8*5", "13", "22", "3", "8*11", "17*11", "26*11", "31", "16", "8*11", "13", "28", "8*9", "17*5", "26*12", "35*6",
                "40", "29", "8*6", "13", "34", "8");
        assertShows(s.run("bob /rules"), "Slots: 50 |", "Apple Rate: 100%", "Flint Rate: 100%", "Pearl Rate: 100%", "Diamond Limit: 100 |",
                "Bordure Initiale: 1000 |", "Bordure Finale: 500\n", "Bordure: 120:00 |", "Shrink Time: 60:00 |", "PvP: 60:00 |",
                "Cycle Jour/Nuit: 10:00 |");
        // At the 1000 cap, the world border is back to 2000.
        assertEquals(2000, Bukkit.getWorld("world").getWorldBorder().getSize());
    }

    @Test
    void enchantmentBounds() {
        TestServer s = new TestServer("alice", "bob");
        String[] names = {"Sharpness Diamant", "Protection Diamant", "Protection Fer", "Sharpness Fer", "Infinity", "Power", "Punch", "KB",
                "Fire Aspect", "Flame", "Thorns"};
        int[] slots = {11, 12, 14, 15, 28, 29, 30, 31, 32, 33, 34};
        int[] max = {5, 4, 4, 5, 1, 5, 2, 2, 2, 1, 3};
        // down holds 2 + 11 + 11 steps and up holds 2 + 11.
        String[] down = new String[24];
        String[] up = new String[13];
        down[0] = up[0] = "22";
        down[1] = up[1] = "5";
        for (int i = 0; i < slots.length; i++) {
            // max + 1 left clicks reach the floor of 0 from any level at or below the maximum, and
            // one right click then gives 1; for Sharpness Diamant that is 6 clicks, then 1.
            down[2 + i] = slots[i] + "*" + (max[i] + 1);
            down[13 + i] = slots[i] + " right";
            // From 1, max right clicks would pass the maximum, so each ends clamped at max: 1 + 5
            // capped at 5.
            up[2 + i] = slots[i] + " right*" + max[i];
        }
        s.menu(down);
        String low = s.run("bob /rules");
        s.menu(up);
        String high = s.run("bob /rules");
        for (int i = 0; i < slots.length; i++) {
            assertShows(low, "▎ " + names[i] + ": 1");
            assertShows(high, "▎ " + names[i] + ": " + max[i]);
        }
    }
}
