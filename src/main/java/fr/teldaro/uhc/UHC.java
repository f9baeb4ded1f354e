/*
 * Runs a UHC game server plugin: on load it seeds a shared Random and calls
 * WorldUtils.removeBiomes; on enable it publishes the singleton, creates two schedulers, the game
 * manager and the default ClassicModule, then wires commands and listeners. Other classes reach
 * all this state through the static getUhc(), so uhc is assigned before anything that may call it
 * is constructed. On disable it runs a shell script with the server port, deletes both world
 * folders, hands off to the scoreboard and host registry, and shuts down the executors last.
 */
package fr.teldaro.uhc;

import fr.teldaro.api.API;
import fr.teldaro.uhc.commands.DeathFinishCommand;
import fr.teldaro.uhc.commands.FinishCommand;
import fr.teldaro.uhc.commands.HostCommand;
import fr.teldaro.uhc.events.GameListeners;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.gui.player.PlayerInventoryMenu;
import fr.teldaro.uhc.gui.player.PlayerRulesMenu;
import fr.teldaro.uhc.gui.player.PlayerScenarioMenu;
import fr.teldaro.uhc.module.ClassicModule;
import fr.teldaro.uhc.module.Module;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.world.WorldUtils;

import java.io.File;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UHC extends JavaPlugin {

    /**
     * Assigned in onLoad, which Bukkit runs before onEnable, so it is set before any command or
     * listener runs.
     */
    public static Random random;
    @Getter private static UHC uhc;
    @Getter private GameManager gameManager;
    @Getter @Setter private Module module;
    /**
     * One-thread pool, so tasks submitted here run one at a time rather than in parallel.
     */
    @Getter private ScheduledExecutorService executorMonoThread;
    @Getter private ScheduledExecutorService scheduledExecutorService;

    @Override
    public void onEnable() {
        // Outgoing plugin-message channels must be registered before this plugin sends on them, or
        // Bukkit rejects the send.
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "PauseQueue");
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "Whitelist");
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "RemoveWhitelist");
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "DeleteInstance");
        uhc = this;
        this.scheduledExecutorService = Executors.newScheduledThreadPool(16);
        this.executorMonoThread = Executors.newScheduledThreadPool(1);
        this.gameManager = new GameManager(this);
        this.module = new ClassicModule();

        HostCommand hostCommand = new HostCommand();
        // Each name used with getCommand must be declared in the plugin descriptor; getCommand
        // returns null otherwise and enabling fails here.
        getCommand("h").setExecutor(hostCommand);
        getCommand("h").setTabCompleter(hostCommand);
        getCommand("finish").setExecutor(new FinishCommand());
        getCommand("deathfinish").setExecutor(new DeathFinishCommand());
        getCommand("rules").setExecutor(openMenu(PlayerRulesMenu.class));
        getCommand("scenarios").setExecutor(openMenu(PlayerScenarioMenu.class));
        getCommand("inv").setExecutor(openMenu(PlayerInventoryMenu.class));

        Bukkit.getPluginManager().registerEvents(new GameListeners(), this);
    }

    /**
     * Builds a shared executor for the simple menu commands: console senders are ignored, and it
     * always returns true so Bukkit never prints a usage line.
     */
    private CommandExecutor openMenu(Class<? extends CustomInventory> menu) {
        return (sender, command, label, args) -> {
            if (sender instanceof Player) gameManager.getGuiManager().open((Player) sender, menu);
            return true;
        };
    }

    @Override
    public void onLoad() {
        random = new Random();
        WorldUtils.removeBiomes();
    }

    @Override
    public void onDisable() {
        try {
            // Passes the server port as the script's only argument; a failure is only printed, so
            // shutdown goes on.
            Runtime.getRuntime().exec("sh delete.sh " + Bukkit.getPort());
        } catch(Exception e) {
            e.printStackTrace();
        }

        // Paths are relative to the server's working directory.
        getGameManager().getWorldGameManager().deleteWorld(new File("world"));
        getGameManager().getWorldGameManager().deleteWorld(new File("world_nether"));

        getGameManager().getScoreboardManager().getScoreboardUtils().onDisable();

        API.getAPI().getManager().getHostManager().removeHost(Bukkit.getPort());

        // shutdown stops new submissions but lets queued tasks finish; it does not wait for them.
        executorMonoThread.shutdown();
        scheduledExecutorService.shutdown();
    }
}
