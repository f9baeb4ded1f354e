/*
 * Raises the configured episode number and fires the module's next-episode hook on a repeating
 * timer that starts at construction.
 */
package fr.teldaro.uhc.game.task;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.manager.GameManager;

import org.bukkit.scheduler.BukkitRunnable;

public class EpisodeTask extends BukkitRunnable {

    private final GameManager gameManager;

    public EpisodeTask(GameManager gameManager) {
        this.gameManager = gameManager;
        // Zero delay makes the first increment happen right away. The period of 60*20*20 ticks is
        // 20 minutes at 20 ticks per second.
        runTaskTimer(gameManager.getPlugin(), 0, 60 * 20 * 20);
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    @Override
    public void run() {
        UHC.getUhc().getGameManager().getGameConfiguration().setEpisode(UHC.getUhc().getGameManager().getGameConfiguration().getEpisode() + 1);
        UHC.getUhc().getModule().onNextEpisode();
    }
}
