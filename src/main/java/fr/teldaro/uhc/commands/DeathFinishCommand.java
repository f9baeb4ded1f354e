/*
 * Handles the command that ends death-inventory editing: only the player named in the
 * configuration as the death editor may use it. It stores that player's inventory as the death
 * inventory, resets them, sends them to the lobby spawn and gives hosts back the configuration
 * item.
 */
package fr.teldaro.uhc.commands;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class DeathFinishCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }

        GameConfiguration config = UHC.getUhc().getGameManager().getGameConfiguration();
        Player player = (Player) sender;

        // Compares by name, so an editor who relogged as a new Player object still matches.
        if (config.getPlayerEditingDeath() != null && config.getPlayerEditingDeath().getName().equals(player.getName())) {
            config.setPlayerEditingDeath(null);
            // Captured before clearPlayer and the teleport, so the saved contents are what the
            // editor held when typing the command.
            config.setDeathInventory(player.getInventory().getContents());

            UHC.getUhc().getGameManager().clearPlayer(player);
            player.teleport(UHC.getUhc().getGameManager().getLobbyManager().getLobbySpawn());
            if (player.isOp() || Utils.isCoHost(player)) {
                // Built exactly as in FinishCommand; ops and co-hosts get the configuration item
                // back in slot 1.
                player.getInventory().setItem(1, new ItemBuilder(Material.REDSTONE_COMPARATOR).setName("§7▎ §c§lConfiguration §8(§7Clic-droit§8)").addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().toItemStack());
            }

            player.setGameMode(GameMode.ADVENTURE);
            player.sendMessage("§7▎ §aVous avez changé l'inventaire de mort.");
            return true;
        }

        player.sendMessage("§7▎ §cVous n'êtes pas en train de modifier l'inventaire de mort.");
        return true;
    }
}
