/*
 * Drives a simulated server through a game's lifecycle: map pre-generation, the start countdown
 * and its cancel, the one-by-one scatter, timed events during play, scenario drops and crafts, and
 * shutdown once the last player leaves. Each test builds a TestServer with the named players. Menu
 * clicks and run commands return the printed output, which assertShows and assertHides search for
 * expected or forbidden text.
 */
package fr.teldaro.uhc;

import static fr.teldaro.uhc.TestServer.assertHides;
import static fr.teldaro.uhc.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GameTest {

    @Test
    void preGeneration() {
        TestServer s = new TestServer("alice");
        World world = Bukkit.getWorld("world");
        // Clicking slot 4 of the configuration menu starts pre-generation and closes the menu.
        assertShows(s.menu("4"), "[alice] click 4: SAPLING", "[alice] closes Configuration");
        s.run("tick 1");
        assertHides(s.menu(), "SAPLING");
        assertHides(s.run("tick 900"), "prégénération");
        // 901 ticks in, the far corner chunk is still unloaded; completion is announced 100 ticks
        // later.
        assertFalse(world.isChunkLoaded(67, 67));
        assertShows(s.run("tick 100"), "[all] ▎ La prégénération de la map est terminée.");
        // Chunks -68 to 67 on each axis, blocks -1088 to 1087, are loaded, which covers the
        // default 2000-wide border; chunk 68 lies outside.
        assertTrue(world.isChunkLoaded(-68, -68) && world.isChunkLoaded(67, 67) && world.isChunkLoaded(0, 0));
        assertFalse(world.isChunkLoaded(68, 68));
    }

    @Test
    void countdownCancelScatterAndStart() {
        TestServer s = new TestServer("alice", "bob");
        Player alice = Bukkit.getPlayer("alice");
        Player bob = Bukkit.getPlayer("bob");
        // Rules menu slot 22 and then slot 52 start editing the start inventory, /finish saves the
        // stone sword as the kit, and slot 4 begins pre-generation, which is given 1000 ticks.
        s.menu("22", "22", "52");
        alice.getInventory().setItem(0, new ItemStack(Material.STONE_SWORD));
        s.run("alice /finish");
        s.menu("4");
        s.run("tick 1000");

        // the countdown shows 10 at the next tick, then one less every 20 ticks; 0 launches the scatter
        assertShows(s.menu("49"), "49: INK_SACK x1 \"Annuler le départ\" :8");
        // The level counts down: 10 at tick 1, 9 at tick 21, 8 at tick 41.
        s.run("tick 41");
        assertEquals(8, bob.getLevel());
        // Clicking the button again cancels: it reverts to the launch item, and levels drop to 0
        // and stay there.
        assertShows(s.menu("49"), "49: SLIME_BALL x1 \"Commencer la partie\"");
        assertEquals(0, bob.getLevel());
        s.run("tick 300");
        assertEquals(0, bob.getLevel());

        s.menu("49");
        s.run("tick 200");
        // After the relaunch, 200 ticks leave the level at 1 (10 at tick 1 down to 1 at tick 181);
        // the next tick reaches 0 and begins the scatter.
        assertEquals(1, alice.getLevel());
        assertEquals("lobby", alice.getWorld().getName());
        s.run("tick 1");
        assertEquals(0, alice.getLevel());
        assertNull(alice.getInventory().getItem(1));
        assertShows(s.run("tick 1"), "[alice] (action bar) Téléportation de alice (1/2)",
                "[bob] (action bar) Téléportation de alice (1/2)");
        assertEquals("world", alice.getWorld().getName());
        assertEquals("lobby", bob.getWorld().getName());
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(4, alice.getActivePotionEffects().size());
        // Players are teleported 10 ticks apart, each counted out of all players.
        assertShows(s.run("tick 10"), "[bob] (action bar) Téléportation de bob (2/2)");
        assertEquals("world", bob.getWorld().getName());
        // the game starts 2 × 10 + 100 ticks after the launch
        s.run("tick 108");
        assertNull(bob.getInventory().getItem(0));
        // 1 + 10 + 108 = 119 ticks after the launch tick the kit is still missing; the 120th tick
        // gives it to every player and clears the potion effects.
        s.run("tick 1");
        assertEquals(new ItemStack(Material.STONE_SWORD), bob.getInventory().getItem(0));
        assertEquals(new ItemStack(Material.STONE_SWORD), alice.getInventory().getItem(0));
        assertTrue(alice.getActivePotionEffects().isEmpty());
    }

    @Test
    void inGameTimers() {
        TestServer s = new TestServer("alice", "bob");
        World world = Bukkit.getWorld("world");
        // PvP and border after 01:00, border shrinking over 05:00, day and night every 02:00
        s.menu("22", "29", "0*2", "13", "28", "18*9", "27", "40", "34", "0");
        String start = s.start();
        assertShows(start, "[all] ▎ Début de l'épisode 1");
        assertHides(start, "La nuit tombe");

        // from here, the game task runs every 20 ticks
        assertShows(s.run("alice hurt 5"), "[alice] takes no damage");
        // Invulnerability lasts the default 00:30, 600 ticks. At 599 the action bar shows one
        // second left, and the next tick ends it, so 5 damage takes health from 20 to 15.
        assertShows(s.run("tick 599"), "[bob] (action bar) Invulnérabilité » 1 seconde\n");
        assertShows(s.run("tick 1", "alice hurt 5"), "[all] ▎ Vous n'êtes plus invulnérable.", "[alice] health 15.0");

        // After 1199 ticks, PvP and the shrink have not started; the next tick, 1200 or 01:00,
        // starts both.
        assertHides(s.run("tick 599"), "PvP", "bordure");
        assertFalse(world.getPVP());
        assertShows(s.run("tick 1"), "[all] ▎ Le PvP est désormais activé.", "[all] ▎ La bordure se réduit jusqu'à ±250 en 05:00.");
        assertTrue(world.getPVP());

        assertHides(s.run("tick 1198"), "La nuit tombe");
        assertShows(s.run("tick 1"), "[all] ▎ La nuit tombe.");
        assertEquals(13000, world.getTime());
        // Nightfall comes one minute into the five-minute shrink from 2000 to 500: 2000 - 1500 ×
        // 60 / 300 = 1700.
        assertEquals(1700, world.getWorldBorder().getSize(), 1);

        // The ticks run since start() returned now total 23999. Day breaks within them, but the
        // second episode waits one more tick, for 24000, which is 20 minutes.
        String day = s.run("tick 21600");
        assertHides(day, "épisode");
        assertShows(day, "[all] ▎ Le jour se lève.");
        assertShows(s.run("tick 1"), "[all] ▎ Début de l'épisode 2"); // episodes last 20 minutes
        assertEquals(500, world.getWorldBorder().getSize(), 0.01);
    }

    @Test
    void scenarios() {
        TestServer s = new TestServer("alice");
        s.menu("16", "0", "1");
        s.start();
        String[][] cases = {
            {"break iron_ore", "IRON_INGOT x1"},
            {"break gold_ore", "GOLD_INGOT x1"},
            {"kill cow", "COOKED_BEEF x1", "LEATHER x1"},
            {"kill pig", "GRILLED_PORK x1"},
            {"kill chicken", "COOKED_CHICKEN x1", "FEATHER x1"},
            {"kill sheep", "COOKED_MUTTON x1", "WOOL x1"},
            {"kill rabbit", "COOKED_RABBIT x1"},
            {"craft iron_pickaxe", "crafts IRON_PICKAXE x1 [DIG_SPEED 3, DURABILITY 3]"},
            {"craft wood_axe", "crafts WOOD_AXE x1 [DIG_SPEED 3, DURABILITY 3]"},
            {"craft diamond_spade", "crafts DIAMOND_SPADE x1 [DIG_SPEED 3, DURABILITY 3]"},
            {"craft stone_sword", "crafts STONE_SWORD x1\n"},
        };
        // Each case runs one action and checks every expected drop or craft, while raw meat and
        // ores must be absent. The sword's expected text ends with a newline, so no enchantment
        // list may follow it.
        for (String[] c : cases) {
            String out = s.run("alice " + c[0]);
            for (int i = 1; i < c.length; i++) assertShows(out, c[i]);
            assertHides(out, "_ORE x1", ": RAW_", ": PORK", ": MUTTON", ": RABBIT");
        }
    }

    @Test
    void scenariosOnlyWhenEnabledAndFromTheStart() {
        TestServer s = new TestServer("alice");
        s.menu("16", "0");
        assertShows(s.run("alice break iron_ore", "alice kill cow"), "IRON_ORE x1", "RAW_BEEF x1");
        s.start();
        assertShows(s.run("alice break iron_ore", "alice kill cow"), "IRON_INGOT x1", "COOKED_BEEF x1");
        assertShows(s.run("alice craft iron_pickaxe"), "crafts IRON_PICKAXE x1\n");
    }

    @Test
    void lastPlayerLeavingEndsTheGame() {
        TestServer s = new TestServer("alice", "bob");
        s.start();
        // One player leaving mid-game does not delete the instance; the last one does, and the
        // server stops 100 ticks after.
        assertHides(s.run("quit bob"), "DeleteInstance");
        assertShows(s.run("quit alice"), "[network] alice -> DeleteInstance: uhc-25565");
        s.run("tick 99");
        assertFalse(s.server.isStopped());
        assertShows(s.run("tick 1"), "[server] Disabling UHC", "[network] host removed: port 25565");
        assertTrue(s.server.isStopped());
    }

    @Test
    void startRefusedBeforePreGenerationEnds() {
        TestServer s = new TestServer("alice");
        String refusal = "[alice] ▎ Vous ne pouvez pas lancer la game si la prégénération n'est pas faite ou si elle n'est pas terminée";
        assertShows(s.menu("49"), "[alice] closes Configuration\n" + refusal);
        s.menu("4");
        s.run("tick 100");
        assertShows(s.menu("49"), refusal);
        assertHides(s.run("tick 300"), "Téléportation");
        assertEquals(0, Bukkit.getPlayer("alice").getLevel());
    }

    @Test
    void scatterSkipsAPlayerGoneOffline() {
        TestServer s = new TestServer("alice", "bob", "carol");
        s.run("quit carol");
        String out = s.start();
        // Carol left before the start, yet the total stays 3; the scatter skips her and still
        // moves bob.
        assertShows(out, "[bob] (action bar) Téléportation de alice (1/3)", "[bob] (action bar) Téléportation de bob (2/3)");
        assertHides(out, "carol");
        assertEquals("world", Bukkit.getPlayer("bob").getWorld().getName());
    }
}
