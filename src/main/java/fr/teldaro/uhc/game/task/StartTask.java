/*
 * Counts down from 10 on each scheduled run, showing the value as every online player's level. The
 * run that shows 0, the eleventh, cancels the task and calls loadGame.
 */
package fr.teldaro.uhc.game.task;

import fr.teldaro.uhc.game.manager.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class StartTask extends BukkitRunnable {

    private final GameManager gameManager;
    private int timer = 10;

    public StartTask(GameManager gameManager) {
        this.gameManager = gameManager;
    }

    @Override
    public void run() {
        Bukkit.getOnlinePlayers().forEach(player -> player.setLevel(timer));
        if (timer <= 0) {
            this.cancel();
            gameManager.loadGame();
            return;
        }

        timer--;
    }
}
