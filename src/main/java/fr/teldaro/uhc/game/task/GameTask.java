/*
 * Runs a one-second game clock. Each run counts down the PvP, border and roles timers in the
 * configuration and triggers each rule when its timer runs out. It also shows the invulnerability
 * countdown, then advances the static game time.
 */
package fr.teldaro.uhc.game.task;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.rules.RuleManager;
import fr.teldaro.uhc.utils.title.Title;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class GameTask extends BukkitRunnable {

    private final GameManager gameManager;

    /**
     * Static, so the elapsed seconds are shared by every instance and readable without one. Each
     * constructor resets it to zero.
     */
    @Getter
    @Setter
    private static int gameTime;

    public GameTask(GameManager gameManager) {
        this.gameManager = gameManager;
        gameTime = 0;
        runTaskTimer(gameManager.getPlugin(), 0, 20);
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    @Override
    public void run() {
        GameConfiguration gameConfiguration = gameManager.getGameConfiguration();

        // Once a rule is enabled, its isEnabled check stops both the decrement and any repeat
        // onEnable call.
        if (!RuleManager.getPvp().isEnabled()) {
            if (gameConfiguration.getPvpTime() <= 0) {
                RuleManager.getPvp().onEnable();
            } else {
                gameConfiguration.setPvpTime(gameConfiguration.getPvpTime() - 1);
            }
        }

        if (!RuleManager.getBorder().isEnabled()) {
            if (gameConfiguration.getBorderTime() <= 0) {
                RuleManager.getBorder().onEnable();
            } else {
                gameConfiguration.setBorderTime(gameConfiguration.getBorderTime() - 1);
            }
        }

        if (UHC.getUhc().getModule().hasRoles()) {
            // Only an exact 0 fires the roles hook. The counter keeps going below zero afterwards,
            // so the hook fires once.
            if (gameConfiguration.getRolesTime() == 0) {
                UHC.getUhc().getModule().onRoleEnable();
                gameConfiguration.setRolesTime(gameConfiguration.getRolesTime()-1);
            } else {
                gameConfiguration.setRolesTime(gameConfiguration.getRolesTime()-1);
            }
        }



        if (!RuleManager.getInvulnerability().isEnabled()) {
            // Example: gameTime 28 shows 2 secondes and 29 shows 1 seconde, without the plural s.
            // At 30 the rule is enabled and the bar stops.
            if (gameTime >= 30) {
                RuleManager.getInvulnerability().onEnable();
            } else {
                int timeLeft = 30 - gameTime;
                Bukkit.getOnlinePlayers().forEach(player -> {
                    Title.sendActionBar(player, "§eInvulnérabilité §f§l» " + timeLeft + " seconde" + (timeLeft > 1 ? "s" : ""));
                });
            }
        }

        setGameTime(getGameTime() + 1);
    }
}
