/*
 * Central hub of the plugin: its constructor builds one instance of each manager, passing itself
 * in, and other classes reach each other through its getters. It also holds the game state, host
 * data, group count and player list. A game goes from LOBBY through loadGame, which sets
 * TELEPORTATION, resets online players and schedules startGame. startGame then sets PLAYING,
 * starts the running tasks, fires enabled scenarios and hands out the starting kit.
 */
package fr.teldaro.uhc.game.manager;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.GameState;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.game.scenario.Scenario;
import fr.teldaro.uhc.game.task.CycleTask;
import fr.teldaro.uhc.game.task.EpisodeTask;
import fr.teldaro.uhc.game.task.GameTask;
import fr.teldaro.uhc.game.task.ScatterTask;
import fr.teldaro.uhc.game.task.StartTask;
import fr.teldaro.uhc.rules.RuleManager;
import fr.teldaro.uhc.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GameManager {

	private final UHC plugin;
	private final GameConfiguration gameConfiguration;
	private final LobbyManager lobbyManager;
	private final Utils utils;
	private final StatsManager playerManager;
	private final GuiManager guiManager;
	private final WorldGameManager worldGameManager;
	/**
	 * Returned as is by getPlayers, so callers add and remove UUIDs on this list directly; its
	 * size also sets the start delay in loadGame.
	 */
	private final ArrayList<UUID> players;
	private final ScoreboardManager scoreboardManager;
	private final ScenarioManager scenarioManager;
	private GameState state;
	private StartTask countDownBeforeStartTask;
	private String host;
	private UUID hostId;
	private int groups;
	private List<String> hosts;

	/**
	 * gameConfiguration is assigned before worldGameManager because the WorldGameManager
	 * constructor reads the border start size through getGameConfiguration(). registersGUI returns
	 * the same GuiManager, so the menus are registered before it is stored.
	 */
	public GameManager(UHC plugin) {

		this.plugin = plugin;
		this.gameConfiguration = new GameConfiguration(this);
		this.lobbyManager = new LobbyManager(this);
		this.utils = new Utils(this);
		this.playerManager = new StatsManager(this);
		this.state = GameState.LOBBY;
		this.guiManager = new GuiManager(this).registersGUI();
		this.worldGameManager = new WorldGameManager(this);
		this.players = new ArrayList<>();
		this.scoreboardManager = new ScoreboardManager(this);
		this.scenarioManager = new ScenarioManager(this);
		this.host = null;
		this.hostId = null;
		this.groups = 6;
		this.hosts = new ArrayList<>();

		RuleManager.loadRules();
	}

	public UHC getPlugin() {
		return plugin;
	}

	public GameConfiguration getGameConfiguration() {
		return gameConfiguration;
	}

	public LobbyManager getLobbyManager() {
		return lobbyManager;
	}

	public Utils getUtils() {
		return utils;
	}

	public GameState getState() {
		return state;
	}

	public void setState(GameState state) {
		this.state = state;
	}

	public StatsManager getPlayerManager() {
		return playerManager;
	}

	public StartTask getCountDownBeforeStartTask() {
		return countDownBeforeStartTask;
	}

	public void setCountDownBeforeStartTask(StartTask count) {
		this.countDownBeforeStartTask = count;
	}

	public GuiManager getGuiManager() {
		return guiManager;
	}

	public WorldGameManager getWorldGameManager() {
		return worldGameManager;
	}

	public ArrayList<UUID> getPlayers() {
		return players;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ScenarioManager getScenarioManager() {
		return scenarioManager;
	}

	public UUID getHostId() {
		return hostId;
	}

	public void setHostId(UUID hostId) {
		this.hostId = hostId;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getGroups() {
		return groups;
	}

	public void setGroups(int groups) {
		this.groups = groups;
	}

	/**
	 * The delay before startGame is in server ticks: ten per entry in the players list plus a base
	 * of 100. So 12 players wait 12 * 10 + 100 = 220 ticks, and an empty list still waits 100.
	 */
	public void loadGame() {
		this.setState(GameState.TELEPORTATION);

		this.getPlugin().getModule().onStart();
		clearAllPlayers();

		new ScatterTask(this);
		// Start once the scatter has had time to teleport every player
		Bukkit.getScheduler().runTaskLater(UHC.getUhc(), this::startGame, this.getPlayers().size() * 10L + 100L);

	}

	/**
	 * Players are cleared after the tasks and scenario hooks run and just before the kit loop, so
	 * the start armor and inventory are the last things set. Scenario state is read from each
	 * Scenario's own isEnabled, not from the ScenarioManager toggle map.
	 */
	public void startGame() {
		this.setState(GameState.PLAYING);

		new GameTask(this);
		new EpisodeTask(this);
		new CycleTask(this);

		this.getScenarioManager().getScenarios().stream().filter(Scenario::isEnabled).forEach(Scenario::onStart);

		clearAllPlayers();

		for (Player player : Bukkit.getOnlinePlayers()) {
			player.getInventory().setArmorContents(this.getGameConfiguration().getStartArmor());
			player.getInventory().setContents(this.getGameConfiguration().getStartInventory());
		}
	}

	/**
	 * Resets one player to base values: no potion effects, empty inventory and armor, 20 max
	 * health, full food and saturation, and walk speed 0.2. Current health is left as it is.
	 */
	public void clearPlayer(Player player) {
		player.getActivePotionEffects().forEach(potionEffect -> player.removePotionEffect(potionEffect.getType()));
		player.getInventory().clear();
		player.getInventory().setArmorContents(null);

		player.setMaxHealth(20D);
		player.setSaturation(20F);
		player.setFoodLevel(20);
		player.setWalkSpeed(0.2F);
	}

	/**
	 * Applies the same reset as clearPlayer to every online player, but writes it out again rather
	 * than calling it, so a change to one must be copied to the other.
	 */
	private void clearAllPlayers() {
		Bukkit.getOnlinePlayers().forEach(player -> {
			player.getActivePotionEffects().forEach(potionEffect -> player.removePotionEffect(potionEffect.getType()));
			player.getInventory().clear();
			player.getInventory().setArmorContents(null);

			player.setMaxHealth(20D);
			player.setSaturation(20F);
			player.setFoodLevel(20);
			player.setWalkSpeed(0.2F);
		});
	}

	public List<String> getHosts() {
		return hosts;
	}

	public void setHosts(List<String> hosts) {
		this.hosts = hosts;
	}

	public void addHost(String host) {
		this.hosts.add(host);
	}

	public void removeHost(String host) {
		this.hosts.remove(host);
	}
}
