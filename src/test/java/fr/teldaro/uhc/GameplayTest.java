/*
 * Checks how the rules menu shapes play: drop rates, golden apple absorption, bans on crafts,
 * items, portals, brewing and enchant levels, the per-player diamond limit, and the refusal of
 * lava near other players. Default rules are tested first, then the same actions after the
 * matching menu clicks.
 */
package fr.teldaro.uhc;

import static fr.teldaro.uhc.TestServer.assertHides;
import static fr.teldaro.uhc.TestServer.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class GameplayTest {

    @Test
    void gameplayRules() {
        TestServer s = new TestServer("alice", "bob");
        CraftPlayer alice = (CraftPlayer) Bukkit.getPlayer("alice");
        // The step buttons raise the rates to their 100% cap: apple 5 + 10×10, flint 20 + 8×10,
        // pearl 30 + 7×10, so every drop below is certain.
        s.menu("22", "3", "8*10", "17*8", "26*7", "31", "18");
        assertShows(s.run("alice break leaves"), "[drop] lobby 1,100,0: APPLE x1");
        assertShows(s.run("alice decay"), "[drop] lobby 1,101,0: APPLE x1");
        String gravel = s.run("alice break gravel");
        assertShows(gravel, "[drop] lobby 1,100,0: FLINT x1");
        // Gravel drops flint in place of itself.
        assertHides(gravel, "GRAVEL");
        assertShows(s.run("alice kill enderman"), "[drop] lobby 0,100,0: ENDER_PEARL x1");

        // A golden apple gives absorption directly, 2 points, without the potion effect.
        s.run("alice eat golden_apple", "tick 1");
        assertEquals(2f, alice.getHandle().getAbsorptionHearts());
        assertFalse(alice.hasPotionEffect(PotionEffectType.ABSORPTION));

        // Under the default rules, fishing rods, snowballs, portals, the end and brewing are
        // refused.
        assertShows(s.run("alice craft fishing_rod"), "[alice] craft cancelled");
        s.run("alice /h give snow_ball");
        assertShows(s.run("alice hold 0", "alice use"), "[alice] use cancelled");
        assertShows(s.run("alice portal"), "[alice] portal cancelled");
        assertShows(s.run("alice endportal"), "[alice] end portal cancelled");
        assertShows(s.run("alice brew"), "[alice] cannot open Brewing");
    }

    @Test
    void dropRatesAtZeroAndShears() {
        TestServer s = new TestServer("alice");
        // The rates are lowered to 0: apple 5 - 10, flint 20 - 2×10, pearl 30 - 3×10, each floored
        // at 0.
        s.menu("22", "3", "0", "9*2", "18*3");
        assertHides(s.run("alice break leaves", "alice decay", "alice kill enderman"), "[drop]");
        // At 0% flint, gravel drops itself.
        assertShows(s.run("alice break gravel"), ": GRAVEL x1");
        s.menu("22", "3", "8*10");
        s.run("alice /h give shears", "alice hold 0");
        // Even at 100%, leaves broken with shears drop nothing.
        assertHides(s.run("alice break leaves"), "[drop]");
    }

    @Test
    void allowedWhenEnabled() {
        TestServer s = new TestServer("alice");
        // Toggling these options on lets each action refused in gameplayRules go through.
        s.menu("22", "4", "4", "5", "13", "10", "1", "13", "33", "33");
        assertShows(s.run("alice portal"), "[alice] lights a nether portal");
        assertShows(s.run("alice brew"), "[alice] opens \"Brewing\" (BREWING, 4 slots)");
        s.run("alice /h give snow_ball");
        assertShows(s.run("alice hold 0", "alice use"), "[alice] throws a snowball");
        assertShows(s.run("alice endportal"), "[alice] enters the end");
    }

    @Test
    void brewingIngredientsFollowThePotionRules() {
        TestServer s = new TestServer("alice");
        s.menu("22", "10", "1");
        s.run("alice /h give glowstone_dust");
        // With potions on but slot 7 of the potion menu off, the brewing stand will not take
        // glowstone.
        assertHides(s.run("alice brew", "alice click 4"), "takes");
        s.menu("22", "10", "7");
        assertShows(s.run("alice brew", "alice click 4"), "[alice] takes GLOWSTONE_DUST x1");
    }

    @Test
    void craftBans() {
        TestServer s = new TestServer("alice");
        String[] banned = {"diamond_helmet", "diamond_chestplate", "diamond_leggings", "diamond_boots", "diamond_sword", "bow",
                "flint_and_steel"};
        // By default, each of these crafts succeeds.
        for (String item : banned) assertShows(s.run("alice craft " + item), "[alice] crafts " + item.toUpperCase());
        s.menu("22", "33", "11", "12", "13", "14", "15", "29", "31", "32");
        for (String item : banned) assertShows(s.run("alice craft " + item), "[alice] craft cancelled");
        // The fishing rod, refused under the defaults in gameplayRules, is accepted after these
        // toggles, and iron swords stay allowed.
        assertShows(s.run("alice craft fishing_rod"), "[alice] crafts FISHING_ROD");
        assertShows(s.run("alice craft iron_sword"), "[alice] crafts IRON_SWORD");
    }

    @Test
    void enchantLimits() {
        TestServer s = new TestServer("alice");
        String[] limited = {"diamond_sword DAMAGE_ALL 5", "diamond_chestplate PROTECTION_ENVIRONMENTAL 4",
                "diamond_boots PROTECTION_ENVIRONMENTAL 4", "iron_sword DAMAGE_ALL 5", "iron_helmet PROTECTION_ENVIRONMENTAL 4",
                "bow ARROW_INFINITE 1", "bow ARROW_DAMAGE 5", "bow ARROW_KNOCKBACK 2", "iron_sword KNOCKBACK 2", "diamond_sword FIRE_ASPECT 2",
                "bow ARROW_FIRE 1", "iron_chestplate THORNS 3"};
        for (String e : limited) assertShows(s.run("alice enchant " + e), "[alice] enchants ");
        // One click on each limit lowers it by one from its current level, so Sharpness on diamond
        // goes from 5 to 4.
        s.menu("22", "5", "11", "12", "14", "15", "28", "29", "30", "31", "32", "33", "34");
        for (String e : limited) assertShows(s.run("alice enchant " + e), "[alice] enchant cancelled");
        String[] allowed = {"diamond_sword DAMAGE_ALL 4", "diamond_leggings PROTECTION_ENVIRONMENTAL 3", "iron_sword DAMAGE_ALL 4",
                "iron_boots PROTECTION_ENVIRONMENTAL 3", "bow ARROW_DAMAGE 4", "bow ARROW_KNOCKBACK 1", "diamond_sword KNOCKBACK 1",
                "iron_sword FIRE_ASPECT 1", "diamond_helmet THORNS 2", "diamond_axe DAMAGE_ALL 5", "leather PROTECTION_ENVIRONMENTAL 4"};
        // Levels at the new limits pass, as do axes and leather, which these limits do not cover.
        for (String e : allowed) assertShows(s.run("alice enchant " + e), "[alice] enchants ");
    }

    @Test
    void diamondLimit() {
        TestServer s = new TestServer("alice", "bob");
        String gold = "▎ Vous avez dépassé votre limite de diamants, vous avez donc reçu de l'or.";
        // The default limit is 0, so a diamond becomes a gold ingot and the break is cancelled.
        assertShows(s.run("alice break diamond_ore"), "[alice] " + gold, ": GOLD_INGOT x1", "[alice] break cancelled");
        // Raises the limit to 1.
        s.menu("22", "16", "6");
        String first = s.run("alice break diamond_ore");
        assertShows(first, ": DIAMOND x1");
        assertHides(first, "GOLD", "limite");
        assertShows(s.run("alice break diamond_ore"), "[alice] " + gold, ": GOLD_INGOT x1");
        // The count is per player, so bob's first diamond is kept.
        assertShows(s.run("bob break diamond_ore"), ": DIAMOND x1");
        // CutClean is off, so gold ore drops as ore.
        assertShows(s.run("alice break gold_ore"), ": GOLD_ORE x1");
    }

    @Test
    void lavaNearOtherPlayers() {
        TestServer s = new TestServer("alice", "bob");
        Player bob = Bukkit.getPlayer("bob");
        assertShows(s.run("alice empty lava_bucket"), "[alice] pours lava");
        s.menu("22", "33", "30");
        // Lava is refused with bob 7 blocks away along x and allowed at 8 or in another world;
        // water is allowed.
        String refused = "[alice] ▎ Vous ne pouvez pas poser ce block à 5 blocks d'un autre joueur.\n[alice] empty cancelled";
        assertShows(s.run("alice empty lava_bucket"), refused);
        assertShows(s.run("alice empty water_bucket"), "[alice] pours water");
        bob.teleport(new Location(Bukkit.getWorld("lobby"), 7, 100, 0));
        assertShows(s.run("alice empty lava_bucket"), refused);
        bob.teleport(new Location(Bukkit.getWorld("lobby"), 8, 100, 0));
        assertShows(s.run("alice empty lava_bucket"), "[alice] pours lava");
        bob.teleport(new Location(Bukkit.getWorld("world"), 0, 100, 0));
        assertShows(s.run("alice empty lava_bucket"), "[alice] pours lava");
    }
}
