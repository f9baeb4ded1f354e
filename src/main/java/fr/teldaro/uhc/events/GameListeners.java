/*
 * Applies the UHC game's configurable rules as Bukkit event handlers, reading the shared
 * GameManager and its GameConfiguration through the UHC singleton on each event. A join during the
 * lobby registers the player, may make them host, and gives staff a configuration item. When the
 * last player leaves a started game, the server shuts down after a delay. Block, mob and decay
 * handlers roll configured percentage drop rates; the craft, enchant, bucket, portal, teleport and
 * brewing handlers cancel what the rule managers forbid; inventory clicks are routed to registered
 * custom menus by title; and server-list pings get an MOTD built from the game's current settings.
 */
package fr.teldaro.uhc.events;

import fr.teldaro.uhc.UHC;
import fr.teldaro.uhc.game.GameState;
import fr.teldaro.uhc.game.config.GameConfiguration;
import fr.teldaro.uhc.game.manager.EnchantsManager;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.game.manager.GameRuleManager;
import fr.teldaro.uhc.game.manager.PotionManager;
import fr.teldaro.uhc.game.player.PlayerInfo;
import fr.teldaro.uhc.game.scenario.Scenario;
import fr.teldaro.uhc.gui.config.ConfigurationMenu;
import fr.teldaro.uhc.utils.Utils;
import fr.teldaro.uhc.utils.inventory.CustomInventory;
import fr.teldaro.uhc.utils.item.ItemBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.v1_8_R3.EntityLiving;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.event.world.PortalCreateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

/**
 * Holds no fields of its own, so all state the handlers read or change lives in the GameManager
 * and its sub-managers.
 */
@SuppressWarnings("deprecation")
public class GameListeners implements Listener {

    /**
     * Acts only in the LOBBY state; joins in any other state pass through untouched. The first
     * player to join while no host is set becomes host, stored by both name and UUID.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        GameManager manager = UHC.getUhc().getGameManager();
        Player player = event.getPlayer();
        if (manager.getState() != GameState.LOBBY) return;

        if (manager.getHost() == null) {
            manager.setHost(player.getName());
            manager.setHostId(player.getUniqueId());
        }
        // The contains check keeps the players list free of duplicates when someone rejoins the
        // lobby.
        if (!manager.getPlayers().contains(player.getUniqueId())) manager.getPlayers().add(player.getUniqueId());
        manager.getPlayerManager().createPlayerInfo(player);

        manager.clearPlayer(player);
        player.setGameMode(GameMode.ADVENTURE);
        player.teleport(manager.getLobbyManager().getLobbySpawn());
        // Operators and co-hosts get the comparator in hotbar slot 1, and onInteract opens
        // ConfigurationMenu when a comparator is used.
        if (player.isOp() || Utils.isCoHost(player)) {
            player.getInventory().setItem(1, new ItemBuilder(Material.REDSTONE_COMPARATOR).setName("§7▎ §c§lConfiguration §8(§7Clic-droit§8)").addEnchant(Enchantment.ARROW_DAMAGE, 1).hideItemFlags().toItemStack());
        }
    }

    /**
     * During PlayerQuitEvent the leaving player is still listed as online, so they are removed
     * from a copy of the list to count who remains.
     */
    @EventHandler
    public void onLogout(PlayerQuitEvent event) {
        List<Player> players = new ArrayList<>(Bukkit.getOnlinePlayers());
        players.remove(event.getPlayer());

        // When nobody remains and the game has left LOBBY, a plugin message removes the host entry
        // keyed by "uhc-" plus the server port, and shutdown runs 100 ticks later (5 seconds at 20
        // ticks per second). An empty lobby keeps running.
        if (players.size() <= 0) {
            if (UHC.getUhc().getGameManager().getState() != GameState.LOBBY) {
                PluginMessageEvents.sendRemoveHost(event.getPlayer(), "uhc-" + Bukkit.getPort());
                Bukkit.getScheduler().runTaskLater(UHC.getUhc(), () -> Bukkit.getServer().shutdown(), 100L);
            }
        }
    }

    /**
     * Rolls one value r in [0,1) and compares it with the configured rates read as percentages.
     * For example, an apple rate of 2 becomes 0.02, so r = 0.015 drops an apple from leaves and r
     * = 0.03 does not.
     */
    @EventHandler
    public void onBlockBreakEvent(BlockBreakEvent e){

        final Block block = e.getBlock();
        // loc keeps only the integer block coordinates, so drops spawn from the block's corner
        // rather than from the exact break point.
        Location loc = new Location(block.getWorld(), block.getLocation().getBlockX(), block.getLocation().getBlockY(), block.getLocation().getBlockZ());
        Random random = new Random();

        double r = random.nextDouble();
        // The same r serves both checks, but a block has only one material, so at most one of the
        // two drops applies.
        if(r <= (UHC.getUhc().getGameManager().getGameConfiguration().getAppleRate())*0.01 && block.getType() == Material.LEAVES) {
            // Breaking leaves with shears skips the apple drop. Otherwise the block is set to AIR
            // and the apple is dropped by hand.
            if (!e.getPlayer().getItemInHand().getType().equals(Material.SHEARS)) {
                block.setType(Material.AIR);
                block.getWorld().dropItemNaturally(loc, new ItemStack(Material.APPLE));
            }
        }

        // Gravel follows the flint rate and becomes air with a flint drop, whatever tool is held.
        if(r <= (UHC.getUhc().getGameManager().getGameConfiguration().getFlintRate())*0.01 && block.getType() == Material.GRAVEL) {
            block.setType(Material.AIR);
            block.getWorld().dropItemNaturally(loc, new ItemStack(Material.FLINT));
        }

    }

    /**
     * Decaying leaves use the same apple-rate roll as broken leaves, with no tool check because no
     * player is involved.
     */
    @EventHandler
    public void onLeavesDecay(LeavesDecayEvent event){

        final Block b = event.getBlock();
        Location loc = new Location(b.getWorld(), b.getLocation().getBlockX(), b.getLocation().getBlockY(), b.getLocation().getBlockZ());
        Random random = new Random();

        double r = random.nextDouble();
        if(r <= (UHC.getUhc().getGameManager().getGameConfiguration().getAppleRate())*0.01 && b.getType() == Material.LEAVES) {
            b.setType(Material.AIR);
            b.getWorld().dropItemNaturally(loc, new ItemStack(Material.APPLE, 1));
        }
    }

    /**
     * Replaces golden-apple absorption with the configured amount. The Absorption potion effect is
     * removed one tick later, after consumption has applied it, while the absorption value is set
     * directly on the server-side entity now.
     */
    @EventHandler
    public void onEat(PlayerItemConsumeEvent event) {

        if (event.getItem().getType() == Material.GOLDEN_APPLE) {
            Bukkit.getScheduler().runTaskLater(UHC.getUhc(), () -> event.getPlayer().removePotionEffect(PotionEffectType.ABSORPTION), 1L);
            EntityLiving livingEntity = ((CraftPlayer)event.getPlayer()).getHandle();
            // The configuration gives hearts and the entity stores half-hearts, so a setting of 2
            // hearts writes 4.
            livingEntity.setAbsorptionHearts(UHC.getUhc().getGameManager().getGameConfiguration().getAbsorptionHearts() * 2);
        }

    }

    /**
     * Only endermen are handled. All their normal drops are cleared, and one pearl drops when r is
     * within the pearl rate. A rate of 100 becomes 1.0, which every r in [0,1) satisfies, so each
     * kill then gives a pearl.
     */
    @EventHandler
    public void onDeath(EntityDeathEvent event) {

        if (!(event.getEntity() instanceof Enderman)) return;
        event.getDrops().clear();

        final Block b = event.getEntity().getLocation().getBlock();
        Location loc = new Location(b.getWorld(), b.getLocation().getBlockX(), b.getLocation().getBlockY(), b.getLocation().getBlockZ());
        Random random = new Random();

        double r = random.nextDouble();
        if(r <= (UHC.getUhc().getGameManager().getGameConfiguration().getPearlRate())*0.01)
            b.getWorld().dropItemNaturally(loc, new ItemStack(Material.ENDER_PEARL, 1));

    }

    /**
     * Portal creation is cancelled while the Nether option is off, so Nether portals cannot form
     * at all.
     */
    @EventHandler
    public void onPortal(PortalCreateEvent event) {

        if(!UHC.getUhc().getGameManager().getGameConfiguration().isNether()) event.setCancelled(true);

    }

    /**
     * Brewing stands cannot be opened while the POTION entry of PotionManager is disabled; when it
     * is enabled, onClick still filters each ingredient.
     */
    @EventHandler
    public void onOpen(InventoryOpenEvent event) {

        if (event.getInventory().getType() == InventoryType.BREWING && !PotionManager.POTION.isEnabled()) {
            event.setCancelled(true);
        }

    }

    /**
     * Counts ores per player in PlayerInfo. At the diamond limit the break is cancelled, the block
     * is set to AIR by hand and a gold ingot drops instead. With a limit of 16, the first 16 ores
     * raise the count from 0 to 16; the 17th finds 16 >= 16, gives gold, and leaves the count at
     * 16.
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        if (event.getBlock().getType() == Material.DIAMOND_ORE) {
            int diamondLimit = UHC.getUhc().getGameManager().getGameConfiguration().getMaxDiamond();
            int diamondMined = UHC.getUhc().getGameManager().getPlayerManager().getPlayerInfo(event.getPlayer()).getDiamonds();
            if (diamondMined >= diamondLimit) {
                event.setCancelled(true);
                event.getBlock().setType(Material.AIR);
                event.getPlayer().sendMessage("§7▎ §cVous avez dépassé votre limite de diamants, vous avez donc reçu de l'or.");
                event.getBlock().getLocation().getWorld().dropItemNaturally(event.getBlock().getLocation(), new ItemStack(Material.GOLD_INGOT));
            } else {
                PlayerInfo pi = UHC.getUhc().getGameManager().getPlayerManager().getPlayerInfo(event.getPlayer());
                pi.setDiamonds(pi.getDiamonds()+1);
            }
        }
        // Gold ore is only counted, never limited.
        if (event.getBlock().getType() == Material.GOLD_ORE) {
            PlayerInfo pi = UHC.getUhc().getGameManager().getPlayerManager().getPlayerInfo(event.getPlayer());
            pi.setGolds(pi.getGolds()+1);
        }

    }

    /**
     * getCurrentItem here is the crafting result. Each item whose rule flag is off has its craft
     * cancelled, and since the result has one material, at most one of the checks can match.
     */
    @EventHandler
    public void onCraft(CraftItemEvent event) {

        GameRuleManager manager = UHC.getUhc().getGameManager().getGameConfiguration().getGameRuleManager();

        Material mat = event.getCurrentItem().getType();

        if (!manager.isDiamondHelmet() && mat == Material.DIAMOND_HELMET) event.setCancelled(true);
        if (!manager.isDiamondChestPlate() && mat == Material.DIAMOND_CHESTPLATE) event.setCancelled(true);
        if (!manager.isDiamondLeggings() && mat == Material.DIAMOND_LEGGINGS) event.setCancelled(true);
        if (!manager.isDiamondBoots() && mat == Material.DIAMOND_BOOTS) event.setCancelled(true);

        if (!manager.isDiamondSword() && mat == Material.DIAMOND_SWORD) event.setCancelled(true);
        if (!manager.isRod() && mat == Material.FISHING_ROD) event.setCancelled(true);
        if (!manager.isBow() && mat == Material.BOW) event.setCancelled(true);
        if (!manager.isFlintAndSteel() && mat == Material.FLINT_AND_STEEL) event.setCancelled(true);

    }

    /**
     * Only acts when the lava rule is off and the bucket holds lava; any other bucket use is left
     * alone.
     */
    @EventHandler
    public void onEmpty(PlayerBucketEmptyEvent event) {

        GameRuleManager manager = UHC.getUhc().getGameManager().getGameConfiguration().getGameRuleManager();

        if (manager.isLava() || event.getBucket() != Material.LAVA_BUCKET) return;

        // Liquid is placed in the block next to the clicked face, so distances are measured from
        // that block.
        Block block = event.getBlockClicked().getRelative(event.getBlockFace());

        boolean playerNearby = false;

        // Any other player within 7 blocks of the target block makes placement fail. The world
        // check comes first because Location.distance throws when the two locations are in
        // different worlds.
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            // only other players in the same world count
            if (onlinePlayer.equals(event.getPlayer()) || !onlinePlayer.getWorld().equals(block.getWorld())) continue;
            if (onlinePlayer.getLocation().distance(block.getLocation()) <= 7) {
                playerNearby = true;
            }
        }

        if (playerNearby) {
            event.setCancelled(true);
            event.getPlayer().sendMessage("§7▎ §cVous ne pouvez pas poser ce block à 5 blocks d'un autre joueur.");
            return;
        }

    }

    /**
     * A null item means an empty hand, and nothing is checked. Using any comparator opens
     * ConfigurationMenu whoever holds it, and snowball use is cancelled while the projectiles rule
     * is off.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {

        if (event.getItem() == null) return;
        if (event.getItem().getType() == Material.REDSTONE_COMPARATOR) UHC.getUhc().getGameManager().getGuiManager().open(event.getPlayer(), ConfigurationMenu.class);
        if (event.getItem().getType() == Material.SNOW_BALL && !UHC.getUhc().getGameManager().getGameConfiguration().getGameRuleManager().isProjectiles()) event.setCancelled(true);

    }

    /**
     * Inventory titles are compared against every registered custom menu. A match cancels the
     * click so no item can be moved, passes the clicker, slot and click kind to the menu, and
     * returns before the brewing check. A null current item is ignored.
     */
    @EventHandler
    public void onClick(InventoryClickEvent event) {

        if (event.getCurrentItem() == null) return;

        for (CustomInventory menu : UHC.getUhc().getGameManager().getGuiManager().registeredMenus.values()) {
            if (!menu.getName().equals(event.getInventory().getTitle())) continue;
            event.setCancelled(true);
            try {
                // Reflection errors raised by a menu handler are printed, and the click stays
                // cancelled.
                menu.onClick((Player) event.getWhoClicked(), event.getInventory(), event.getCurrentItem(), event.getRawSlot(), event.isLeftClick(), event.isRightClick());
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
            return;
        }

        // In a brewing stand, clicking an item whose material belongs to a disabled PotionManager
        // entry is cancelled, so that ingredient cannot be moved there.
        if (event.getInventory().getType() == InventoryType.BREWING) {
            for (PotionManager value : PotionManager.values()) {
                if (value.getMaterial() == event.getCurrentItem().getType() && !value.isEnabled()) event.setCancelled(true);
            }
        }

    }

    /**
     * Travel through an End portal is cancelled while the End option is off; creating the portal
     * itself is not blocked here.
     */
    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event) {

        if (event.getCause().equals(PlayerTeleportEvent.TeleportCause.END_PORTAL) && !UHC.getUhc().getGameManager().getGameConfiguration().isEnd()) {
            event.setCancelled(true);
        }

    }

    /**
     * Compares each offered enchantment level with its cap in EnchantsManager and cancels the
     * whole enchant if any level is above its cap. For example, Sharpness 3 on a diamond sword is
     * cancelled with a cap of 2 and allowed with a cap of 3. Sharpness and Protection caps depend
     * on whether the item is diamond or iron, and other materials carrying them are not capped.
     * The remaining enchantments each have one cap for any item.
     */
    @EventHandler
    public void onEnchant(EnchantItemEvent event) {

        EnchantsManager manager = UHC.getUhc().getGameManager().getGameConfiguration().getEnchantsConfigManager();

        Map<Enchantment, Integer> map = event.getEnchantsToAdd();
        ItemStack item = event.getItem();

        if (map.containsKey(Enchantment.DAMAGE_ALL) && item.getType() == Material.DIAMOND_SWORD) {
            int level = map.get(Enchantment.DAMAGE_ALL);
            if (manager.getDiamondSharpness() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.PROTECTION_ENVIRONMENTAL) && Utils.isDiamondArmor(item)) {
            int level = map.get(Enchantment.PROTECTION_ENVIRONMENTAL);
            if (manager.getDiamondArmor() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.DAMAGE_ALL) && item.getType() == Material.IRON_SWORD) {
            int level = map.get(Enchantment.DAMAGE_ALL);
            if (manager.getIronSharpness() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.PROTECTION_ENVIRONMENTAL) && Utils.isIronArmor(item)) {
            int level = map.get(Enchantment.PROTECTION_ENVIRONMENTAL);
            if (manager.getIronArmor() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.ARROW_INFINITE)) {
            int level = map.get(Enchantment.ARROW_INFINITE);
            if (manager.getInfinity() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.ARROW_DAMAGE)) {
            int level = map.get(Enchantment.ARROW_DAMAGE);
            if (manager.getPower() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.ARROW_KNOCKBACK)) {
            int level = map.get(Enchantment.ARROW_KNOCKBACK);
            if (manager.getPunch() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.KNOCKBACK)) {
            int level = map.get(Enchantment.KNOCKBACK);
            if (manager.getKb() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.FIRE_ASPECT)) {
            int level = map.get(Enchantment.FIRE_ASPECT);
            if (manager.getFireAspect() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.ARROW_FIRE)) {
            int level = map.get(Enchantment.ARROW_FIRE);
            if (manager.getFlame() < level) event.setCancelled(true);
        }

        if (map.containsKey(Enchantment.THORNS)) {
            int level = map.get(Enchantment.THORNS);
            if (manager.getThorns() < level) event.setCancelled(true);
        }

    }

    /**
     * Builds the MOTD as one string in which @ separates the entries and & colour codes are left
     * untranslated. It ends with the WHITELISTED marker followed by the comma-separated
     * whitelisted names.
     */
    @EventHandler
    public void onPing(ServerListPingEvent event) {

        StringBuilder scenarios = new StringBuilder();
        StringBuilder wl = new StringBuilder();

        for (Scenario scenario : UHC.getUhc().getGameManager().getScenarioManager().getScenarios()) {
            if (scenario.isEnabled()) {
                // Each enabled scenario adds one entry ending in @, so the scenarios line up with
                // the other @-separated fields.
                scenarios.append(" &8» &6"+scenario.getName()).append("@");
            }
        }

        for (OfflinePlayer offlinePlayer : Bukkit.getServer().getWhitelistedPlayers()) {
            wl.append(offlinePlayer.getName()).append(",");
        }

        GameManager manager = UHC.getUhc().getGameManager();
        GameConfiguration gameConfiguration = manager.getGameConfiguration();

        // Branches are tried in order: no host, full, lobby with whitelist, open lobby, then
        // playing. The full check comes before the state checks, so a full server shows as full in
        // any state. Any other state with a host leaves the MOTD unchanged.
        if (manager.getHost() == null) {
            event.setMotd("Aucun Host");
        } else if (UHC.getUhc().getGameManager().getPlayers().size() >= gameConfiguration.getSlots()) {
            // The border shown is half the world border size, with the cast applied before the
            // division: a 2000-block border shows 1000, and a 1001-block border shows 500 because
            // integer division drops the remainder. The gold-bold prefix is removed from the
            // server name.
            event.setMotd("@&7Host &8» @ &8» &fHost: &e"+manager.getHost()+"@ &8» &fNom: &e"+gameConfiguration.getServerName().replace("§6§l","")+"@ &8» &fStatus: &cServeur plein@ &8» &fMode: &e"+UHC.getUhc().getModule().getName()+"@@&7Informations &8» @ &8» &fJoueur(s): &e"+manager.getPlayers().size()+"&8/&e"+gameConfiguration.getSlots()+"@ &8» &fBordure: &e"+(int)Bukkit.getWorld("world").getWorldBorder().getSize()/2+"@@&7Timers :@ &8» &fPvP:&6 "+Utils.getFormattedTime(gameConfiguration.getPvpTime())+"@ &8» &fMeetup:&6 "+Utils.getFormattedTime(gameConfiguration.getBorderTime())+"@@&7Scénario(s) &8» @"+scenarios+"@&f&l» &eCliquez pour rejoindreWHITELISTED"+wl);
        } else if (manager.getState() == GameState.LOBBY && gameConfiguration.isWhitelist()) {
            event.setMotd("@&7Host &8» @ &8» &fHost: &e"+manager.getHost()+"@ &8» &fNom: &e"+gameConfiguration.getServerName().replace("§6§l","")+"@ &8» &fStatus: &cWhitelist activée@ &8» &fMode: &e"+UHC.getUhc().getModule().getName()+"@@&7Informations &8» @ &8» &fJoueur(s): &e"+manager.getPlayers().size()+"&8/&e"+gameConfiguration.getSlots()+"@ &8» &fBordure: &e"+(int)Bukkit.getWorld("world").getWorldBorder().getSize()/2+"@@&7Timers :@ &8» &fPvP:&6 "+Utils.getFormattedTime(gameConfiguration.getPvpTime())+"@ &8» &fMeetup:&6 "+Utils.getFormattedTime(gameConfiguration.getBorderTime())+"@@&7Scénario(s) &8» @"+scenarios+"@&f&l» &eCliquez pour rejoindreWHITELISTED"+wl);
        } else if (manager.getState() == GameState.LOBBY && !gameConfiguration.isWhitelist()) {
            event.setMotd("@&7Host &8» @ &8» &fHost: &e"+manager.getHost()+"@ &8» &fNom: &e"+gameConfiguration.getServerName().replace("§6§l","")+"@ &8» &fStatus: &aServeur ouvert@ &8» &fMode: &e"+UHC.getUhc().getModule().getName()+"@@&7Informations &8» @ &8» &fJoueur(s): &e"+manager.getPlayers().size()+"&8/&e"+gameConfiguration.getSlots()+"@ &8» &fBordure: &e"+(int)Bukkit.getWorld("world").getWorldBorder().getSize()/2+"@@&7Timers :@ &8» &fPvP:&6 "+Utils.getFormattedTime(gameConfiguration.getPvpTime())+"@ &8» &fMeetup:&6 "+Utils.getFormattedTime(gameConfiguration.getBorderTime())+"@@&7Scénario(s) &8» @"+scenarios+"@&f&l» &eCliquez pour rejoindreWHITELISTED"+wl);
        } else if (manager.getState() == GameState.PLAYING) {
            // While playing, the status reads that the whitelist is on, and the layout matches the
            // lobby branches.
            event.setMotd("@&7Host &8» @ &8» &fHost: &e"+manager.getHost()+"@ &8» &fNom: &e"+gameConfiguration.getServerName().replace("§6§l","")+"@ &8» &fStatus: &cWhitelist activé@ &8» &fMode: &e"+UHC.getUhc().getModule().getName()+"@@&7Informations &8» @ &8» &fJoueur(s): &e"+manager.getPlayers().size()+"&8/&e"+gameConfiguration.getSlots()+"@ &8» &fBordure: &e"+(int)Bukkit.getWorld("world").getWorldBorder().getSize()/2+"@@&7Timers :@ &8» &fPvP:&6 "+Utils.getFormattedTime(gameConfiguration.getPvpTime())+"@ &8» &fMeetup:&6 "+Utils.getFormattedTime(gameConfiguration.getBorderTime())+"@@&7Scénario(s) &8» @"+scenarios+"@&f&l» &eCliquez pour rejoindreWHITELISTED"+wl);
        }

    }

}
