/*
 * Builds the PvP, border and invulnerability rules as static singletons; loadRules must run before
 * the getters return anything. Until they are enabled, PvP is off in "world" and players take no
 * damage. Enabling a rule turns PvP on, starts the border shrinking, or lets damage through, each
 * with a broadcast.
 */
package fr.teldaro.uhc.rules;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class RuleManager {

    private static Rule pvp;
    private static Rule border;
    private static Rule invulnerability;

    public static void loadRules() {
        pvp = new PvP();
        border = new Border();
        invulnerability = new Invulnerability();

        Bukkit.getWorld("world").setPVP(false);
        // Only invulnerability listens for events; the cast holds because that class implements
        // Listener.
        Bukkit.getPluginManager().registerEvents((Listener) invulnerability, UHC.getUhc());
    }

    public static Rule getPvp() {
        return pvp;
    }

    public static Rule getBorder() {
        return border;
    }

    public static Rule getInvulnerability() {
        return invulnerability;
    }

    private static class PvP extends Rule {

        @Override
        protected void enable() {
            Bukkit.getWorld("world").setPVP(true);
            Bukkit.broadcastMessage("§7▎ §cLe PvP est désormais activé.");
        }
    }

    private static class Border extends Rule {

        @Override
        protected void enable() {
            GameConfiguration gameConfiguration = UHC.getUhc().getGameManager().getGameConfiguration();
            World world = Bukkit.getWorld("world");
            // setSize takes the full width, hence twice the final size: a final size of 100 gives
            // a 200-block square, ±100 around the centre, reached over the shrink time in seconds.
            world.getWorldBorder().setSize(2 * gameConfiguration.getBorderFinalSize(), gameConfiguration.getBorderShrinkTime());
            Bukkit.broadcastMessage("§7▎ §cLa bordure se réduit jusqu'à §e±" + gameConfiguration.getBorderFinalSize() + " §cen §e" + Utils.getFormattedTime(gameConfiguration.getBorderShrinkTime()) + "§c.");
        }
    }

    private static class Invulnerability extends Rule implements Listener {

        @Override
        protected void enable() {
            Bukkit.broadcastMessage("§7▎ §cVous n'êtes plus invulnérable.");
        }

        @EventHandler
        public void onDamage(EntityDamageEvent event) {
            // Only players are protected, and only while this rule is off.
            if (!isEnabled() && event.getEntity() instanceof Player) event.setCancelled(true);
        }
    }
}
