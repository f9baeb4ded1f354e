/*
 * Flips between day and night on a fixed timer, calling the module's onNight or onDay hook each
 * period unless the module reports eternal day.
 */
package fr.teldaro.uhc.game.task;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.GameManager;

import org.bukkit.scheduler.BukkitRunnable;

public class CycleTask extends BukkitRunnable {

    private final GameManager gameManager;
    private boolean day = true;

    public CycleTask(GameManager gameManager) {
        this.gameManager = gameManager;
        // Scheduling starts at construction. Delay and period are cycleDuration seconds times 20
        // ticks, so 600 gives 12000 ticks. Because day starts true, the first flip goes to night.
        runTaskTimer(gameManager.getPlugin(), gameManager.getGameConfiguration().getCycleDuration() * 20L,
                gameManager.getGameConfiguration().getCycleDuration() * 20L);
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    @Override
    public void run() {
        if (UHC.getUhc().getModule().hasEternalDay()) return;

        if (day) {
            day = false;
            UHC.getUhc().getModule().onNight();
        } else {
            day = true;
            UHC.getUhc().getModule().onDay();
        }
    }
}
