/*
 * Stores PlayerInfo objects keyed by player UUID in a map that can be read or swapped whole.
 */
package fr.teldaro.uhc.game.manager;

import fr.teldaro.uhc.game.player.PlayerInfo;
import fr.teldaro.uhc.game.player.PlayerManager;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

public class StatsManager {

	private final GameManager gameManager;
	private HashMap<UUID, PlayerInfo> playerInfo;

	public StatsManager(GameManager gameManager) {
		this.gameManager = gameManager;
		this.playerInfo = new HashMap<>();
	}

	public GameManager getGameManager() {
		return gameManager;
	}

	/**
	 * Returns the stored entry when one exists. Otherwise it builds a new PlayerManager for the
	 * UUID without putting it in the map, so getPlayerInfo returns null for that player until a
	 * caller stores it.
	 */
	public PlayerInfo createPlayerInfo(Player player) {
		if (playerInfo.containsKey(player.getUniqueId())) return playerInfo.get(player.getUniqueId());
		return new PlayerManager(player.getUniqueId());
	}

	public PlayerInfo getPlayerInfo(Player player) {
		return playerInfo.get(player.getUniqueId());
	}

	public HashMap<UUID, PlayerInfo> getPlayerInfo() {
		return playerInfo;
	}

	public void setPlayerInfo(HashMap<UUID, PlayerInfo> playerInfo) {
		this.playerInfo = playerInfo;
	}
}
