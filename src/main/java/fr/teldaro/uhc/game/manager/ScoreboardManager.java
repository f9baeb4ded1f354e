/*
 * Creates one ScoreboardUtils at construction and hands it out through a getter, alongside the
 * GameManager reference it was given.
 */
package fr.teldaro.uhc.game.manager;

import fr.teldaro.uhc.utils.scoreboard.ScoreboardUtils;

public class ScoreboardManager {

	private final GameManager gameManager;
	private final ScoreboardUtils scoreboardUtils;

	public ScoreboardManager(GameManager gameManager) {
		this.gameManager = gameManager;
		this.scoreboardUtils = new ScoreboardUtils();
	}

	public GameManager getGameManager() {
		return gameManager;
	}

	public ScoreboardUtils getScoreboardUtils() {
		return scoreboardUtils;
	}

}
