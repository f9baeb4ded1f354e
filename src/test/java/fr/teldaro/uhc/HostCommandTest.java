/*
 * Exercises the /h host command: help pages, broadcast, kick, ban lists, co-host management, heal,
 * teleport, give, the network whitelist and tab completion. It also checks the refusals that
 * depend on the sender's role, the target and the argument form. The first player to join is the
 * host throughout.
 */
package fr.teldaro.uhc;

import static fr.teldaro.uhc.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class HostCommandTest {

    @Test
    void helpPagesAndSay() {
        TestServer s = new TestServer("alice", "bob");
        // Any player gets help with no argument, and page 1 is the default.
        assertShows(s.run("bob /h"), "[bob] Page 1/2", "[bob] » /h kick - Permet de kick un joueur",
                "[bob] Utiliser /h <page> pour changer de page");
        assertShows(s.run("alice /h 1"), "[alice] Page 1/2", "[alice] » /h heal - Permet de heal un joueur");
        assertShows(s.run("alice /h 2"), "[alice] Page 2/2", "[alice] » /h whitelist remove - Retirer un joueur whitelist");
        // Everything after say is broadcast with the host's name.
        assertShows(s.run("alice /h say bonne chance"), "[all] ▎ HOST alice » bonne chance");
    }

    @Test
    void kickBanUnbanAndBanlist() {
        TestServer s = new TestServer("alice", "bob", "carol");
        // The words after the name form the reason, and the kicked player leaves.
        assertShows(s.run("alice /h kick bob triche grave"),
                "[bob] ▎ Vous avez été expulsé par alice", "[bob] ▎ Raison: triche grave", "[kick] bob: ", "[server] bob left");
        assertShows(s.run("alice /h ban carol"),
                "[alice] ▎ carol a été banni de vos hosts", "[kick] carol: ▎ Vous avez été banni des hosts de alice",
                "[server] carol left");
        // Each entry carries a click action that runs the matching unban.
        assertShows(s.run("alice /h banlist"), "[alice]  [×] carol {click: /h unban carol} {hover: » Unban carol}");
        assertShows(s.run("alice /h unban carol"), "[alice] ▎ carol a été débanni de vos hosts");
        assertShows(s.run("alice /h banlist"), "[alice] ▎ Vous n'avez banni personne");
    }

    @Test
    void opDeopAndOplist() {
        TestServer s = new TestServer("alice", "bob");
        Player bob = Bukkit.getPlayer("bob");
        assertShows(s.run("alice /h op bob"), "[bob] ▎ Vous êtes désormais co-host", "[alice] ▎ bob est désormais co-host");
        // A co-host receives the configuration item in slot 1 and access to page 2.
        assertEquals(Material.REDSTONE_COMPARATOR, bob.getInventory().getItem(1).getType());
        assertShows(s.run("bob /h 2"), "[bob] Page 2/2");
        assertShows(s.run("alice /h oplist"), "[alice]  [×] bob {click: /h deop bob} {hover: » De-op bob}");
        assertShows(s.run("alice /h deop bob"), "[alice] ▎ bob n'est plus co-host");
        assertNull(bob.getInventory().getItem(1));
        assertShows(s.run("bob /h 2"), "[bob] ▎ Vous n'êtes pas un host.");
        assertShows(s.run("alice /h oplist"), "[alice] ▎ Il n'y a aucun co-host");

        // The partial, upper-case name BO still resolves to bob.
        assertShows(s.run("alice /h op BO"), "[alice] ▎ bob est désormais co-host");
        assertShows(s.run("bob /h 2"), "[bob] Page 2/2");
        assertShows(s.run("alice /h op bob"), "[alice] ▎ Ce joueur est déjà host");
    }

    @Test
    void healTeleportAndGive() {
        TestServer s = new TestServer("alice", "bob");
        Player alice = Bukkit.getPlayer("alice");
        Player bob = Bukkit.getPlayer("bob");
        alice.setHealth(4);
        bob.setHealth(5);
        assertShows(s.run("alice /h heal bob"), "[bob] ▎ alice vous a soigné", "[alice] ▎ Vous avez soigné bob");
        assertEquals(20, bob.getHealth());
        assertEquals(4, alice.getHealth());
        // Without a name, the sender heals themself.
        assertShows(s.run("alice /h heal"), "[alice] ▎ alice vous a soigné");
        assertEquals(20, alice.getHealth());

        bob.teleport(new Location(Bukkit.getWorld("world"), 100, 64, 0));
        assertShows(s.run("alice /h tp bob"), "[alice] ▎ Vous vous êtes téléporté à bob");
        assertEquals("world 100.0,64.0,0.0", alice.getLocation().toString());

        // give accepts a namespaced id and a count, hands the items to every online player, and
        // defaults to 1.
        assertShows(s.run("alice /h give minecraft:diamond 3"), "[alice] ▎ alice vous a donné 3 diamond",
                "[bob] ▎ alice vous a donné 3 diamond");
        assertEquals(new ItemStack(Material.DIAMOND, 3), bob.getInventory().getItem(0));
        assertShows(s.run("alice /h give golden_apple"), "[bob] ▎ alice vous a donné 1 golden_apple");
    }

    @Test
    void whitelistAddListRemove() {
        TestServer s = new TestServer("alice");
        assertShows(s.run("alice /h whitelist add carol"),
                "[network] alice -> Whitelist: carol, uhc-25565", "[alice] ▎ carol a été whitelist avec succès.");
        assertShows(s.run("whitelist"), "[server] whitelist: carol");
        assertShows(s.run("alice /h whitelist list"), "[alice]  [×] carol {click: /h whitelist remove carol}");
        assertShows(s.run("alice /h whitelist remove carol"),
                "[network] alice -> RemoveWhitelist: carol, uhc-25565", "[alice] ▎ carol a été retiré de la whitelist avec succès.");
        assertShows(s.run("whitelist"), "[server] whitelist: \n");
        assertShows(s.run("alice /h whitelist list"), "[alice] ▎ Vous n'avez whitelist personne.");
    }

    @Test
    void tabCompletion() {
        TestServer s = new TestServer("alice", "bob", "carol");
        s.run("alice /h ban zoe", "alice /h op bob");
        String[][] cases = {
            {"/h ", "kick, ban, whitelist, unban, banlist, say, give, heal, op, oplist, deop, tp"},
            {"/h b", "ban, banlist"},
            {"/h KI", "kick"},
            {"/h kick ", "alice, bob, carol"},
            {"/h ban c", "carol"},
            {"/h say hello ", "alice, bob, carol"},
            {"/h op b", "bob"},
            {"/h tp a", "alice"},
            {"/h heal ", "alice, bob, carol, all"},
            {"/h heal a", "alice, all"},
            {"/h unban ", "zoe"},
            {"/h deop ", "bob"},
            {"/h whitelist ", "add, remove, list"},
            {"/h whitelist l", "list"},
            {"/h give diamond_s", "minecraft:diamond_sword, minecraft:diamond_spade"},
            {"/h give minecraft:golden_a", "minecraft:golden_apple"},
            {"/h oplist ", ""},
        };
        // Each case compares the whole completion line. Names match case-insensitively by prefix,
        // heal adds all, unban offers only banned names, deop only co-hosts, and give offers
        // namespaced item ids.
        for (String[] c : cases) assertEquals(("[alice] tab: " + c[1]).trim(), s.run("alice tab " + c[0]).trim(), c[0]);
    }

    @Test
    void refusalsByRole() {
        TestServer s = new TestServer("alice", "bob", "carol", "dave");
        // A plain player is refused every form, even a help page number.
        for (String cmd : new String[] {"1", "kick carol x", "say x", "give diamond", "heal", "whitelist list"})
            assertShows(s.run("carol /h " + cmd), "[carol] ▎ Vous n'êtes pas un host.");

        // dave gets server op, not co-host.
        s.run("alice /h op bob", "op dave");
        // A co-host is refused these host-only commands.
        for (String cmd : new String[] {"ban carol", "unban carol", "banlist", "op carol", "deop bob", "oplist", "tp carol"})
            assertShows(s.run("bob /h " + cmd), "[bob] ▎ Seul l'host de la partie peut executer cette commande");
        assertShows(s.run("bob /h kick alice x"), "[bob] ▎ Vous ne pouvez pas kick ce joueur");
        // A co-host cannot kick the host or a server operator, only an ordinary player.
        assertShows(s.run("bob /h kick dave x"), "[bob] ▎ Vous ne pouvez pas kick ce joueur");
        assertShows(s.run("bob /h kick carol x"), "[server] carol left");
    }

    @Test
    void refusalsByTarget() {
        TestServer s = new TestServer("alice", "bob");
        s.run("alice /h ban zoe", "alice /h op bob");
        // The host cannot ban or op themself. Each other case hits a check on state, connection,
        // item name or player name.
        String[][] cases = {
            {"ban alice", "Vous êtes fou ?"},
            {"op alice", "Vous êtes fou ?"},
            {"ban zoe", "Ce joueur est déjà banni"},
            {"op bob", "Ce joueur est déjà host"},
            {"unban bob", "Ce joueur n'est pas banni"},
            {"deop zoe", "Ce joueur n'est pas host"},
            {"kick zoe triche", "Ce joueur n'est pas connecté"},
            {"heal zoe", "Ce joueur n'est pas connecté"},
            {"tp zoe", "Ce joueur n'est pas connecté"},
            {"op yann", "Ce joueur n'est pas connecté."},
            {"give unobtainium", "Cet objet n'existe pas"},
            {"give air", "Cet objet n'existe pas"},
            {"whitelist add a,b", "Ce joueur n'existe pas"},
        };
        for (String[] c : cases) assertShows(s.run("alice /h " + c[0]), "[alice] ▎ " + c[1]);
    }

    @Test
    void wrongFormsShowTheHelp() {
        TestServer s = new TestServer("alice", "bob");
        // Missing arguments, extra ones, a non-numeric count or an unknown whitelist action all
        // fall back to help page 1.
        for (String cmd : new String[] {"kick bob", "ban", "unban", "op", "deop bob x", "say", "give", "give diamond beaucoup",
                "give diamond 1 2", "tp", "whitelist", "whitelist add", "whitelist retire bob"})
            assertShows(s.run("alice /h " + cmd), "[alice] Page 1/2");
    }
}
