/*
 * Holds one game's settings in memory, starting from the defaults set in the constructor, and
 * builds its own GameRuleManager and EnchantsManager from the GameManager it is given. Most
 * numeric settings have add and remove methods that clamp the result to fixed bounds, while the
 * plain setters store any value unchecked. Only the border start setter acts on the server,
 * resizing the border of the world named "world". The class also keeps three item arrays and two
 * player references; the getters and setters pass these by reference.
 */
package fr.teldaro.uhc.game.config;

import fr.teldaro.uhc.game.manager.EnchantsManager;
import fr.teldaro.uhc.game.manager.GameManager;
import fr.teldaro.uhc.game.manager.GameRuleManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Nothing in this class synchronizes access, so every read and write goes straight to the fields.
 */
public class GameConfiguration {

    private final GameManager gameManager;
    private final GameRuleManager gameRuleManager;
    /**
     * Built here rather than passed in, so each configuration owns its own managers and always
     * shares the same GameManager with them.
     */
    private final EnchantsManager enchantsConfigManager;

    private int slots;
    private int pvpTime;
    private int borderTime;
    private int rolesTime;
    private int appleRate;
    private int flintRate;
    private int pearlRate;
    private int borderStartSize;
    private int borderFinalSize;
    private int borderShrinkTime;
    private int maxDiamond;
    private int goldenAppleOnDeath;
    private int cycleDuration;
    private int timeBeforeDisconnectDeath;
    private boolean nether;
    private boolean end;
    private boolean chat;
    private boolean spectators;
    private boolean horse;
    private boolean whitelist;
    private String serverName;
    private int episode;
    private int absorptionHearts;

    private Player playerEditing;
    private Player playerEditingDeath;

    private ItemStack[] deathInventory;
    private ItemStack[] startInventory;
    private ItemStack[] startArmor;

    public GameConfiguration(GameManager gameManager) {
        this.gameManager = gameManager;
        this.gameRuleManager = new GameRuleManager(gameManager);
        this.enchantsConfigManager = new EnchantsManager(gameManager);

        // Assigned directly, not through the setters, so building this object never touches the
        // world border; the world only matches borderStartSize after the first call to
        // setBorderStartSize or one of its add and remove methods.
        this.slots = 30;
        this.pvpTime = 1200;
        this.borderTime = 5400;
        this.rolesTime = 1200;
        this.appleRate = 5;
        this.flintRate = 20;
        this.pearlRate = 30;
        this.borderStartSize = 1000;
        this.borderFinalSize = 250;
        this.borderShrinkTime = 600;
        this.maxDiamond = 0;
        this.goldenAppleOnDeath = 1;
        this.cycleDuration = 300;
        this.timeBeforeDisconnectDeath = 600;
        this.nether = false;
        this.end = false;
        this.chat = true;
        this.spectators = false;
        this.horse = false;
        this.whitelist = true;
        this.episode = 0;
        this.serverName = "§6§lUHC";
        this.absorptionHearts = 2;

        this.playerEditing = null;
        this.playerEditingDeath = null;

        // Arrays from new start with every slot null, meaning empty; the sizes are 36 for the main
        // inventories and 4 for armour.
        this.deathInventory = new ItemStack[36];
        this.startInventory = new ItemStack[36];
        this.startArmor = new ItemStack[4];
    }

    public GameManager getGameManager() {
        return this.gameManager;
    }

    public GameRuleManager getGameRuleManager() {
        return this.gameRuleManager;
    }

    public EnchantsManager getEnchantsConfigManager() {
        return this.enchantsConfigManager;
    }

    public int getSlots() {
        return this.slots;
    }

    /**
     * No bounds check here; only addSlot and removeSlot keep the value between 2 and 50.
     */
    public void setSlots(int slots) {
        this.slots = slots;
    }

    /**
     * Clamps to 50: with 48 slots, addSlot(5) gives 53, which is over the cap, so 50 is stored. If
     * a setter had already stored more than 50, any small add also resets the value to 50.
     */
    public void addSlot(int add) {
        if (getSlots() + add <= 50) setSlots(getSlots() + add);
        else setSlots(50);
    }

    /**
     * Clamps to 2: with 3 slots, removeSlot(5) gives -2, so 2 is stored.
     */
    public void removeSlot(int remove) {
        if (getSlots() - remove >= 2) setSlots(getSlots() - remove);
        else setSlots(2);
    }

    public int getPvpTime() {
        return this.pvpTime;
    }

    public void setPvpTime(int pvpTime) {
        this.pvpTime = pvpTime;
    }

    /**
     * Math.min caps the sum at 3600: 3500 plus 300 stores 3600.
     */
    public void addPvpTime(int add) {
        setPvpTime(Math.min(getPvpTime() + add, 3_600));
    }

    /**
     * Math.max keeps at least 60: 100 minus 120 is -20, so 60 is stored.
     */
    public void removePvpTime(int remove) {
        setPvpTime(Math.max(getPvpTime() - remove, 60));
    }

    public int getBorderTime() {
        return this.borderTime;
    }

    public void setBorderTime(int borderTime) {
        this.borderTime = borderTime;
    }

    /**
     * Upper bound 7200; removeBorderTime below keeps at least 60.
     */
    public void addBorderTime(int add) {
        setBorderTime(Math.min(getBorderTime() + add, 7200));
    }

    public void removeBorderTime(int remove) {
        setBorderTime(Math.max(getBorderTime() - remove, 60));
    }

    public int getRolesTime() {
        return this.rolesTime;
    }

    /**
     * Unlike most numeric settings, this one has no clamped add or remove method here, and neither
     * do goldenAppleOnDeath and timeBeforeDisconnectDeath.
     */
    public void setRolesTime(int rolesTime) {
        this.rolesTime = rolesTime;
    }

    public int getAppleRate() {
        return this.appleRate;
    }

    public void setAppleRate(int appleRate) {
        this.appleRate = appleRate;
    }

    /**
     * The three rate settings share the same 0 to 100 range: 95 plus 10 stores 100, and in
     * removeAppleRate 3 minus 10 stores 0.
     */
    public void addAppleRate(int add) {
        if (getAppleRate() + add <= 100) setAppleRate(getAppleRate() + add);
        else setAppleRate(100);
    }

    public void removeAppleRate(int remove) {
        if (getAppleRate() - remove >= 0) setAppleRate(getAppleRate() - remove);
        else setAppleRate(0);
    }

    public int getFlintRate() {
        return this.flintRate;
    }

    public void setFlintRate(int flintRate) {
        this.flintRate = flintRate;
    }

    public void addFlintRate(int add) {
        if (getFlintRate() + add <= 100) setFlintRate(getFlintRate() + add);
        else setFlintRate(100);
    }

    public void removeFlintRate(int remove) {
        if (getFlintRate() - remove >= 0) setFlintRate(getFlintRate() - remove);
        else setFlintRate(0);
    }

    public int getPearlRate() {
        return this.pearlRate;
    }

    public void setPearlRate(int pearlRate) {
        this.pearlRate = pearlRate;
    }

    public void addPearlRate(int add) {
        if (getPearlRate() + add <= 100) setPearlRate(getPearlRate() + add);
        else setPearlRate(100);
    }

    public void removePearlRate(int remove) {
        if (getPearlRate() - remove >= 0) setPearlRate(getPearlRate() - remove);
        else setPearlRate(0);
    }

    public int getBorderStartSize() {
        return this.borderStartSize;
    }

    public void setBorderStartSize(int borderStartSize) {
        this.borderStartSize = borderStartSize;
        // the world border size is a full width, the setting a distance from the centre
        Bukkit.getWorld("world").getWorldBorder().setSize(borderStartSize * 2);
    }

    /**
     * Clamped to 200..1000 and then passed to setBorderStartSize, so each change also resizes the
     * live world border: 900 plus 200 stores 1000 and sets a border 2000 wide.
     */
    public void addBorderStartSize(int add) {
        setBorderStartSize(Math.min(getBorderStartSize() + add, 1000));
    }

    public void removeBorderStartSize(int remove) {
        setBorderStartSize(Math.max(getBorderStartSize() - remove, 200));
    }

    public int getBorderFinalSize() {
        return this.borderFinalSize;
    }

    public void setBorderFinalSize(int borderFinalSize) {
        this.borderFinalSize = borderFinalSize;
    }

    /**
     * Clamped to 50..500. Unlike the start size, the final size is only stored and nothing in this
     * class applies it to the world.
     */
    public void addBorderFinalSize(int add) {
        setBorderFinalSize(Math.min(getBorderFinalSize() + add, 500));
    }

    public void removeBorderFinalSize(int remove) {
        setBorderFinalSize(Math.max(getBorderFinalSize() - remove, 50));
    }

    public int getBorderShrinkTime() {
        return this.borderShrinkTime;
    }

    public void setBorderShrinkTime(int borderShrinkTime) {
        this.borderShrinkTime = borderShrinkTime;
    }

    /**
     * Clamped to 300..3600: 3500 plus 200 stores 3600.
     */
    public void addBorderShrinkTime(int add) {
        setBorderShrinkTime(Math.min(getBorderShrinkTime() + add, 3_600));
    }

    public void removeBorderShrinkTime(int remove) {
        setBorderShrinkTime(Math.max(getBorderShrinkTime() - remove, 300));
    }

    public int getMaxDiamond() {
        return this.maxDiamond;
    }

    public void setMaxDiamond(int maxDiamond) {
        this.maxDiamond = maxDiamond;
    }

    /**
     * Floor of 0, which is also the default; addMaxDiamond caps the value at 100.
     */
    public void removeMaxDiamond(int remove) {
        setMaxDiamond(Math.max(getMaxDiamond() - remove, 0));
    }

    public void addMaxDiamond(int add) {
        setMaxDiamond(Math.min(getMaxDiamond() + add, 100));
    }

    public int getGoldenAppleOnDeath() {
        return this.goldenAppleOnDeath;
    }

    public void setGoldenAppleOnDeath(int goldenAppleOnDeath) {
        this.goldenAppleOnDeath = goldenAppleOnDeath;
    }

    public int getCycleDuration() {
        return this.cycleDuration;
    }

    public void setCycleDuration(int cycleDuration) {
        this.cycleDuration = cycleDuration;
    }

    /**
     * Clamped to 120..600: 550 plus 100 stores 600, and removing 200 from 300 stores 120.
     */
    public void addCycleDuration(int add) {
        setCycleDuration(Math.min(getCycleDuration() + add, 600));
    }

    public void removeCycleDuration(int remove) {
        setCycleDuration(Math.max(getCycleDuration() - remove, 120));
    }

    public int getTimeBeforeDisconnectDeath() {
        return this.timeBeforeDisconnectDeath;
    }

    public void setTimeBeforeDisconnectDeath(int timeBeforeDisconnectDeath) {
        this.timeBeforeDisconnectDeath = timeBeforeDisconnectDeath;
    }

    public boolean isNether() {
        return this.nether;
    }

    public void setNether(boolean nether) {
        this.nether = nether;
    }

    public boolean isEnd() {
        return this.end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isChat() {
        return this.chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isSpectators() {
        return this.spectators;
    }

    public void setSpectators(boolean spectators) {
        this.spectators = spectators;
    }

    public boolean isHorse() {
        return this.horse;
    }

    public void setHorse(boolean horse) {
        this.horse = horse;
    }

    public boolean isWhitelist() {
        return this.whitelist;
    }

    public void setWhitelist(boolean whitelist) {
        this.whitelist = whitelist;
    }

    public int getEpisode() {
        return this.episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public String getServerName() {
        return this.serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public ItemStack[] getStartInventory() {
        return this.startInventory;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show up here;
     * getStartInventory likewise hands out the live array.
     */
    public void setStartInventory(ItemStack[] startInventory) {
        this.startInventory = startInventory;
    }

    public ItemStack[] getStartArmor() {
        return this.startArmor;
    }

    public void setStartArmor(ItemStack[] startArmor) {
        this.startArmor = startArmor;
    }

    public int getAbsorptionHearts() {
        return this.absorptionHearts;
    }

    public void setAbsorptionHearts(int absorptionHearts) {
        this.absorptionHearts = absorptionHearts;
    }

    /**
     * Flips between 2 and 1. Any value other than 2, including one stored through
     * setAbsorptionHearts, becomes 2.
     */
    public void changeAbsorptionHearts() {
        if (getAbsorptionHearts() == 2) setAbsorptionHearts(1);
        else setAbsorptionHearts(2);
    }

    public ItemStack[] getDeathInventory() {
        return this.deathInventory;
    }

    /**
     * Keeps the given reference as it is; no length check is made against the 36 slots the
     * constructor allocates.
     */
    public void setDeathInventory(ItemStack[] deathInventory) {
        this.deathInventory = deathInventory;
    }

    public Player getPlayerEditing() {
        return this.playerEditing;
    }

    /**
     * Null until set, and the constructor starts it at null; the class only stores the player and
     * never checks whether that player is still online.
     */
    public void setPlayerEditing(Player playerEditing) {
        this.playerEditing = playerEditing;
    }

    public Player getPlayerEditingDeath() {
        return this.playerEditingDeath;
    }

    /**
     * A separate slot from playerEditing, so two different players can each be held at the same
     * time.
     */
    public void setPlayerEditingDeath(Player playerEditingDeath) {
        this.playerEditingDeath = playerEditingDeath;
    }
}
