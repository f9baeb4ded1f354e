/*
 * Makes an online player a co-host at the current game host's request. Their exact name is added
 * to the game's host list and a configuration item is placed in their hotbar. The target name is
 * first resolved to the online player's real name, so the list stores names exactly as players
 * have them. This matches the case-sensitive checks in DeopCommand and OpListCommand.
 */
package fr.teldaro.uhc.commands.host;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.commands.HostCommand;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class OpCommand {

    public OpCommand(final Player player, final String[] args) {
        if (args.length != 2) {
            HostCommand.sendHelpMessage(player);
            return;
        }

        // For example, typing "ste" while Steve is online resolves to "Steve". When nobody
        // matches, the raw text is kept and the online check below then rejects it.
        final String target = Bukkit.getPlayer(args[1]) != null ? Bukkit.getPlayer(args[1]).getName() : args[1];
        final List<String> list = UHC.getUhc().getGameManager().getHosts();
        if (!UHC.getUhc().getGameManager().getHost().equals(player.getName())) {
            player.sendMessage("§7▎ §cSeul l'host de la partie peut executer cette commande");
        } else if (list.contains(target)) {
            player.sendMessage("§7▎ §cCe joueur est déjà host");
        } else if (target.equals(player.getName())) {
            player.sendMessage("§7▎ §cVous êtes fou ?");
        } else {
            // A second lookup with the resolved name; it returns null only when the first lookup
            // found nobody.
            final Player targetPlayer = Bukkit.getPlayer(target);
            if (targetPlayer == null) {
                player.sendMessage("§7▎ §cCe joueur n'est pas connecté.");
            } else {
                // Only online players are added, so the configuration item can be given right
                // away.
                UHC.getUhc().getGameManager().getHosts().add(target);
                targetPlayer.sendMessage("§7▎ §aVous êtes désormais co-host");
                // Whatever the target had in inventory slot 1 is replaced by the configuration
                // item.
                targetPlayer.getInventory().setItem(1, new ItemBuilder(Material.REDSTONE_COMPARATOR).setName("§7▎ §c§lConfiguration §8(§7Clic-droit§8)").addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().toItemStack());
                player.sendMessage("§7▎ §a" + targetPlayer.getName() + " §fest désormais co-host");
            }
        }
    }
}
