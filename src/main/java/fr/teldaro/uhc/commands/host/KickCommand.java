/*
 * Kicks the online player named in args[1] after showing them the sender's name and a reason built
 * from the remaining words. Operators and the current game host cannot be kicked.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.commands.HostCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class KickCommand {

    public KickCommand(final Player player, final String[] args) {
        final StringBuilder reason = new StringBuilder();
        // At least one reason word is required. For example, {x, "Steve"} has length 2 and shows
        // the help instead.
        if (args.length <= 2) {
            HostCommand.sendHelpMessage(player);
            return;
        }
        final Player target = Bukkit.getPlayer(args[1]);
        // Each word gets a following space. For example, {x, "Steve", "too", "slow"} gives the
        // reason "too slow ".
        for (int i = 2; i < args.length; i++) {
            reason.append(args[i]).append(" ");
        }
        if (target == null) {
            player.sendMessage("§7▎ §cCe joueur n'est pas connecté");
        } else if (target.isOp() || UHC.getUhc().getGameManager().getHost().equals(target.getName())) {
            player.sendMessage("§7▎ §cVous ne pouvez pas kick ce joueur");
        } else {
            // The reason is sent in chat just before the disconnect, because kickPlayer is given
            // an empty message.
            target.sendMessage(" ");
            target.sendMessage("§7▎ §fVous avez été expulsé par §c" + player.getName());
            target.sendMessage("§7▎ §cRaison: §f" + reason);
            target.sendMessage(" ");
            target.kickPlayer("");
        }
    }
}
