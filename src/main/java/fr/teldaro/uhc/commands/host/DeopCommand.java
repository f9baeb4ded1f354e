/*
 * Removes a name from the game's co-host list when the current host asks for it with exactly one
 * name. If that player is online under a matching name, ignoring case, their inventory is cleared
 * and their armour is reset. If they were recorded as the player editing the game configuration or
 * the death setup, they are teleported to the lobby spawn and that editing field is set back to
 * null.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.commands.HostCommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DeopCommand {

    public DeopCommand(final Player player, final String[] args) {
        if (args.length != 2) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        final String target = args[1];
        final List<String> list = UHC.getUhc().getGameManager().getHosts();
        if (!UHC.getUhc().getGameManager().getHost().equals(player.getName())) {
            player.sendMessage("§7▎ §cSeul l'host de la partie peut executer cette commande");
        } else if (!list.contains(target)) {
            player.sendMessage("§7▎ §cCe joueur n'est pas host");
        } else {
            // The confirmation goes out before the removal and before any online lookup, so the
            // host gets it even when the co-host is offline.
            player.sendMessage("§7▎ §a" + target + " §fn'est plus co-host");
            UHC.getUhc().getGameManager().getHosts().remove(target);
            final Player targetPlayer = Bukkit.getPlayer(target);
            // An offline co-host only loses their place in the list; there is no inventory or
            // editing state to reset for them here.
            if (targetPlayer == null) return;
            // getPlayer may match a name by prefix; the case-insensitive equality makes sure the
            // player being reset is the one named.
            if (!targetPlayer.getName().equalsIgnoreCase(target)) return;
            // Clearing the inventory removes host items, such as the configuration item that
            // OpCommand puts in slot 1.
            targetPlayer.getInventory().clear();
            targetPlayer.getInventory().setArmorContents(null);
            if (UHC.getUhc().getGameManager().getGameConfiguration().getPlayerEditing() != null && UHC.getUhc().getGameManager().getGameConfiguration().getPlayerEditing().getName().equalsIgnoreCase(targetPlayer.getName())) {
                targetPlayer.teleport(UHC.getUhc().getGameManager().getLobbyManager().getLobbySpawn());
                UHC.getUhc().getGameManager().getGameConfiguration().setPlayerEditing(null);
            }
            // The two editing checks are independent. A player recorded in both fields is
            // teleported twice and both fields are cleared.
            if (UHC.getUhc().getGameManager().getGameConfiguration().getPlayerEditingDeath() != null && UHC.getUhc().getGameManager().getGameConfiguration().getPlayerEditingDeath().getName().equalsIgnoreCase(targetPlayer.getName())) {
                targetPlayer.teleport(UHC.getUhc().getGameManager().getLobbyManager().getLobbySpawn());
                UHC.getUhc().getGameManager().getGameConfiguration().setPlayerEditingDeath(null);
            }
        }
    }
}
