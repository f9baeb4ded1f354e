/*
 * Covers the server before any game: plugin start-up and shutdown, the host's lobby setup, the
 * server-list text built from the configuration, and that leaving the lobby keeps the server up.
 */
package fr.teldaro.uhc;

import static fr.teldaro.uhc.TestServer.assertHides;
import static fr.teldaro.uhc.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class LobbyTest {

    @Test
    void loadsThenDisablesAndLeavesTheNetwork() {
        TestServer s = new TestServer();
        Plugin uhc = Bukkit.getPluginManager().getPlugins()[0];
        // No player joins, and start-up must log no error.
        assertHides(s.all(), "[error]");
        assertTrue(uhc.isEnabled());
        assertNotNull(Bukkit.getWorld("lobby"));
        assertEquals(2000, Bukkit.getWorld("world").getWorldBorder().getSize());
        assertFalse(Bukkit.getWorld("world").getPVP());

        assertShows(s.run("stop"), "[server] Disabling UHC", "[network] host removed: port 25565");
        assertFalse(uhc.isEnabled());
    }

    @Test
    void firstJoinerIsTheHostAndGetsTheConfigurationItem() {
        TestServer s = new TestServer("alice", "bob");
        Player alice = Bukkit.getPlayer("alice");
        Player bob = Bukkit.getPlayer("bob");
        assertEquals(Material.REDSTONE_COMPARATOR, alice.getInventory().getItem(1).getType());
        // Only the first joiner, the host, gets the configuration item; everyone spawns in
        // adventure mode at lobby 0,100,0.
        assertEquals("§7▎ §c§lConfiguration §8(§7Clic-droit§8)", alice.getInventory().getItem(1).getItemMeta().getDisplayName());
        assertNull(bob.getInventory().getItem(1));
        for (Player p : new Player[] {alice, bob}) {
            assertEquals(GameMode.ADVENTURE, p.getGameMode());
            assertEquals("lobby 0.0,100.0,0.0", p.getLocation().toString());
        }
        assertShows(s.run("ping"), "Host: &ealice@");
    }

    @Test
    void serverListShowsTheGame() {
        TestServer s = new TestServer("alice", "bob");
        s.menu("16", "0");
        s.run("alice /h whitelist add carol");
        // The full listing with defaults shows 30 slots, a ±1000 border, PvP at 20:00 and meetup
        // at 90:00, with CutClean listed and the whitelisted names appended after WHITELISTED.
        assertEquals("[ping] @&7Host &8» @ &8» &fHost: &ealice@ &8» &fNom: &eUHC@ &8» &fStatus: &cWhitelist activée@ &8» &fMode: &eUHC"
                + "@@&7Informations &8» @ &8» &fJoueur(s): &e2&8/&e30@ &8» &fBordure: &e1000@@&7Timers :@ &8» &fPvP:&6 20:00"
                + "@ &8» &fMeetup:&6 90:00@@&7Scénario(s) &8» @ &8» &6CutClean@@&f&l» &eCliquez pour rejoindreWHITELISTEDcarol,",
                s.run("ping").trim());
    }

    @Test
    void serverListStates() {
        TestServer s = new TestServer();
        // With no player yet, there is no host to show.
        assertEquals("[ping] Aucun Host", s.run("ping").trim());
        s.run("join alice", "join bob", "join carol");
        s.menu("10", "0*3");
        // Thirty slots minus three steps of ten stop at the floor of 2, so three players fill the
        // server.
        assertShows(s.run("ping"), "Status: &cServeur plein@", "Joueur(s): &e3&8/&e2@");
        s.menu("10", "6*2");
        // Two +1 steps from 2 give 4 slots with room, and the status then reports the whitelist.
        assertShows(s.run("ping"), "Status: &cWhitelist activée@", "Joueur(s): &e3&8/&e4@");
        s.menu("43");
        // Opening access in slot 43 switches the status to open.
        assertShows(s.run("ping"), "Status: &aServeur ouvert@");
        s.start();
        // After the start, the status shows the whitelist again.
        assertShows(s.run("ping"), "Status: &cWhitelist activé@");
    }

    @Test
    void leavingTheLobbyKeepsTheServer() {
        TestServer s = new TestServer("alice");
        // Unlike the last player leaving a started game, the host leaving the lobby deletes
        // nothing.
        assertHides(s.run("quit alice", "tick 200"), "DeleteInstance");
        assertFalse(s.server.isStopped());
    }
}
