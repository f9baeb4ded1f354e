/*
 * Serves /h, the host command: with no argument anyone gets help page 1, and otherwise only ops
 * and co-hosts pass. "1" and "2" select help pages, and other first words select a handler class
 * built with the player and full argument array; unknown words do nothing. Tab completion
 * completes the first word from a fixed list, then offers second-argument suggestions per
 * subcommand: online names, banned names from the sender's profile, game hosts, material names or
 * whitelist actions. Keep the help pages, the dispatch chain and the completion list in step when
 * adding a subcommand.
 */
package fr.teldaro.uhc.commands;

import com.mysql.jdbc.StringUtils;

import fr.teldaro.api.API;
import fr.teldaro.api.profile.Profile;
import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.commands.host.BanCommand;
import fr.teldaro.uhc.commands.host.BanListCommand;
import fr.teldaro.uhc.commands.host.DeopCommand;
import fr.teldaro.uhc.commands.host.GiveCommand;
import fr.teldaro.uhc.commands.host.HealCommand;
import fr.teldaro.uhc.commands.host.KickCommand;
import fr.teldaro.uhc.commands.host.OpCommand;
import fr.teldaro.uhc.commands.host.OpListCommand;
import fr.teldaro.uhc.commands.host.SayCommand;
import fr.teldaro.uhc.commands.host.TeleportCommand;
import fr.teldaro.uhc.commands.host.UnbanCommand;
import fr.teldaro.uhc.commands.host.WhitelistCommand;
import fr.teldaro.uhc.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class HostCommand implements TabExecutor {

    /**
     * Page 1 of 2; it lists the moderation and utility subcommands and is also shown to non-hosts.
     */
    public static void sendHelpMessage(Player player) {
        player.sendMessage("§f§m------------------------");
        player.sendMessage("§7Page §a1§8/§c2");
        player.sendMessage("§7§l» §6/§eh §6kick §8- §7Permet de kick un joueur");
        player.sendMessage("§7§l» §6/§eh §6ban §8- §7Permet de ban un joueur");
        player.sendMessage("§7§l» §6/§eh §6unban §8- §7Permet d'unban un joueur");
        player.sendMessage("§7§l» §6/§eh §6banlist §8- §7Voir la liste des joueurs bannis");
        player.sendMessage("§7§l» §6/§eh §6say §8- §7Broadcast un message en tant qu'host");
        player.sendMessage("§7§l» §6/§eh §6give §8- §7Permet de give un objet");
        player.sendMessage("§7§l» §6/§eh §6heal §8- §7Permet de heal un joueur");
        player.sendMessage(" ");
        player.sendMessage("§7Utiliser §e/h <page> §7pour changer de page");
        player.sendMessage("§f§m------------------------");
    }

    /**
     * Page 2 of 2, covering op handling, teleport and the three whitelist actions.
     */
    public static void sendHelpMessage2(Player player) {
        player.sendMessage("§f§m------------------------");
        player.sendMessage("§7Page §a2§8/§c2");
        player.sendMessage("§7§l» §6/§eh §6op §8- §7Permet de op un joueur");
        player.sendMessage("§7§l» §6/§eh §6deop §8- §7Permet de de-op un joueur");
        player.sendMessage("§7§l» §6/§eh §6oplist §8- §7Voir la liste des joueurs op");
        player.sendMessage("§7§l» §6/§eh §6tp §8- §7Se téléporter à un joueur");
        player.sendMessage("§7§l» §6/§eh §6whitelist add §8- §7Whitelist un joueur");
        player.sendMessage("§7§l» §6/§eh §6whitelist list §8- §7Voir la liste des joueurs whitelist");
        player.sendMessage("§7§l» §6/§eh §6whitelist remove §8- §7Retirer un joueur whitelist");
        player.sendMessage(" ");
        player.sendMessage("§7Utiliser §e/h <page> §7pour changer de page");
        player.sendMessage("§f§m------------------------");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }

        Player player = (Player) sender;

        // The bare command is answered before the permission check, so any player can read page 1.
        if (args.length == 0) {
            sendHelpMessage(player);
            return true;
        }

        if (!player.isOp() && !Utils.isCoHost(player)) {
            player.sendMessage("§7▎ §cVous n'êtes pas un host.");
            return true;
        }

        // Page numbers are exact string matches; "3" or " 1" falls through to the subcommand chain
        // and matches nothing.
        if (args[0].equals("1")) {
            sendHelpMessage(player);
            return true;
        }

        if (args[0].equals("2")) {
            sendHelpMessage2(player);
            return true;
        }

        // Subcommand names ignore case; each handler gets the whole args array, so args[0] is
        // still the subcommand word. The instance is not kept.
        if (args[0].equalsIgnoreCase("say")) {
            new SayCommand(player, args);
        } else if (args[0].equalsIgnoreCase("kick")) {
            new KickCommand(player, args);
        } else if (args[0].equalsIgnoreCase("ban")) {
            new BanCommand(player, args);
        } else if (args[0].equalsIgnoreCase("unban")) {
            new UnbanCommand(player, args);
        } else if (args[0].equalsIgnoreCase("banlist")) {
            new BanListCommand(player, args);
        } else if (args[0].equalsIgnoreCase("give")) {
            new GiveCommand(player, args);
        } else if (args[0].equalsIgnoreCase("heal")) {
            new HealCommand(player, args);
        } else if (args[0].equalsIgnoreCase("op")) {
            new OpCommand(player, args);
        } else if (args[0].equalsIgnoreCase("deop")) {
            new DeopCommand(player, args);
        } else if (args[0].equalsIgnoreCase("oplist")) {
            new OpListCommand(player, args);
        } else if (args[0].equalsIgnoreCase("tp")) {
            new TeleportCommand(player, args);
        } else if (args[0].equalsIgnoreCase("whitelist")) {
            new WhitelistCommand(player, args);
        }

        // Always true, so Bukkit never prints the descriptor's usage text, even for an unknown
        // subcommand.
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) return new ArrayList<>();
        // Same words as the dispatch chain in onCommand; order here is the order suggestions
        // appear in.
        List<String> firstCommands = Arrays.asList("kick", "ban", "whitelist", "unban", "banlist", "say", "give", "heal", "op", "oplist", "deop", "tp");
        // Looked up on every completion, though only the unban branch reads it.
        Profile profile = API.getAPI().getManager().getProfile((Player)sender);

        List<String> allPlayers = new ArrayList<>();
        // Snapshot of online names, reused and sometimes changed by the heal and whitelist
        // branches below.
        Bukkit.getOnlinePlayers().forEach(player -> allPlayers.add(player.getName()));

        if (args.length == 0) {
            return firstCommands;
        } else if (args.length == 1) {
            List<String> results = new ArrayList<>();
            // Prefix match ignoring case, kept in list order: "B" gives [ban, banlist], an empty
            // argument gives all twelve.
            firstCommands.stream().filter(name -> StringUtils.startsWithIgnoreCase(name, args[0])).forEach(results::add);
            return results;
        }

        if (args[0].equalsIgnoreCase("unban")) {
            if (args.length == 2) {
                List<String> results = new ArrayList<>();
                profile.bannedPlayers().stream().filter(name -> StringUtils.startsWithIgnoreCase(name, args[1])).forEach(results::add);
                return results;
            } else {
                // Past the second argument the whole banned list is returned without filtering.
                return profile.bannedPlayers();
            }
        }

        if (args[0].equalsIgnoreCase("deop")) {
            if (args.length == 2) {
                List<String> results = new ArrayList<>();
                // Second-argument suggestions come from the game's host names rather than online
                // players.
                UHC.getUhc().getGameManager().getHosts().stream().filter(name -> StringUtils.startsWithIgnoreCase(name, args[1])).forEach(results::add);
                return results;
            } else {
                return UHC.getUhc().getGameManager().getHosts();
            }
        }

        // ban, kick and say share one rule: online names filtered by prefix for the second
        // argument, all names afterwards.
        if (args[0].equalsIgnoreCase("ban") || args[0].equalsIgnoreCase("kick") || args[0].equalsIgnoreCase("say")) {
            if (args.length == 2) {
                List<String> results = new ArrayList<>();
                Bukkit.getOnlinePlayers().stream().filter(player -> StringUtils.startsWithIgnoreCase(player.getName(), args[1]))
                        .forEach(player -> results.add(player.getName()));
                return results;
            } else {
                return allPlayers;
            }
        }

        if (args[0].equalsIgnoreCase("heal")) {
            // "all" is appended after the player names, so with Alex online "/h heal a" suggests
            // [Alex, all].
            allPlayers.add("all");
            if (args.length == 2) {
                List<String> results = new ArrayList<>();
                allPlayers.stream().filter(name -> StringUtils.startsWithIgnoreCase(name, args[1])).forEach(results::add);
                return results;
            } else {
                return allPlayers;
            }
        }

        // Both earlier length checks returned, so args has at least two entries and args[1] is
        // safe here.
        if (args[0].equalsIgnoreCase("give")) {
            List<String> completion = new ArrayList<>();
            // Every Material name in lowercase, e.g. DIAMOND_SWORD becomes diamond_sword, fed to
            // the server's internal name completion.
            for (Material value : Material.values()) completion.add(value.name().toLowerCase(Locale.ROOT));

            completion = Bukkit.getUnsafe().tabCompleteInternalMaterialName(args[1], completion);
            // Keeps only namespaced results, entries containing "minecraft:", from whatever the
            // internal completion returned.
            completion.removeIf(str -> !str.contains("minecraft:"));
            return completion;
        }

        // op and tp repeat the ban/kick/say rule: prefix-filtered online names, then the full
        // list.
        if (args[0].equalsIgnoreCase("op")) {
            if (args.length == 2) {
                List<String> results = new ArrayList<>();
                Bukkit.getOnlinePlayers().stream().filter(player -> StringUtils.startsWithIgnoreCase(player.getName(), args[1]))
                        .forEach(player -> results.add(player.getName()));
                return results;
            } else {
                return allPlayers;
            }
        }

        if (args[0].equalsIgnoreCase("tp")) {
            if (args.length == 2) {
                List<String> results = new ArrayList<>();
                Bukkit.getOnlinePlayers().stream().filter(player -> StringUtils.startsWithIgnoreCase(player.getName(), args[1]))
                        .forEach(player -> results.add(player.getName()));
                return results;
            } else {
                return allPlayers;
            }
        }

        if (args[0].equalsIgnoreCase("whitelist")) {
            // The online-name list is emptied and reused to hold the three whitelist actions, so
            // no player names are suggested here.
            allPlayers.clear();
            allPlayers.add("add");
            allPlayers.add("remove");
            allPlayers.add("list");
            // "r" gives [remove]; an empty argument gives [add, remove, list].
            if (args.length == 2) {
                List<String> results = new ArrayList<>();
                allPlayers.stream().filter(name -> StringUtils.startsWithIgnoreCase(name, args[1])).forEach(results::add);
                return results;
            } else {
                return allPlayers;
            }
        }

        // Any other subcommand, including say past its second argument's branch rules, gets no
        // suggestions.
        return new ArrayList<>();
    }
}
