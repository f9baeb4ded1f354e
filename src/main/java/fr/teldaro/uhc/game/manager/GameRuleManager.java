/*
 * Holds fifteen independent boolean game-rule flags in three groups of five. The first group is
 * diamond helmet, chestplate, leggings, boots and sword; the second is dig down, towers, iPvP,
 * spleef and traps; the third is rod, lava, bow, flint and steel, and projectiles. Each flag has a
 * plain getter and setter with no checks and no link between flags, so any mix of values can be
 * set. The GameManager reference is only stored and returned.
 */
package fr.teldaro.uhc.game.manager;

public class GameRuleManager {

    private final GameManager gameManager;

    private boolean diamondHelmet;
    private boolean diamondChestPlate;
    private boolean diamondLeggings;
    private boolean diamondBoots;
    private boolean diamondSword;

    private boolean digDown;
    private boolean towers;
    private boolean iPvP;
    private boolean spleef;
    private boolean traps;

    private boolean rod;
    private boolean lava;
    private boolean bow;
    private boolean flintAndSteel;
    private boolean projectiles;

    /**
     * Starting values: every diamond flag is true; in the second group only traps is true; in the
     * third group lava, bow and flint and steel are true while rod and projectiles are false.
     */
    public GameRuleManager(GameManager gameManager) {
        this.gameManager = gameManager;
        this.diamondHelmet = true;
        this.diamondChestPlate = true;
        this.diamondLeggings = true;
        this.diamondBoots = true;
        this.diamondSword = true;
        this.digDown = false;
        this.towers = false;
        this.iPvP = false;
        this.spleef = false;
        this.traps = true;
        this.rod = false;
        this.lava = true;
        this.bow = true;
        this.flintAndSteel = true;
        this.projectiles = false;
    }

    /**
     * Returns the manager passed to the constructor; nothing else in this class reads it.
     */
    public GameManager getGameManager() {
        return gameManager;
    }

    public boolean isDiamondHelmet() {
        return diamondHelmet;
    }

    /**
     * Each setter only writes its field, so a new value is seen on the next read, with no other
     * side effect.
     */
    public void setDiamondHelmet(boolean diamondHelmet) {
        this.diamondHelmet = diamondHelmet;
    }

    public boolean isDiamondChestPlate() {
        return diamondChestPlate;
    }

    public void setDiamondChestPlate(boolean diamondChestPlate) {
        this.diamondChestPlate = diamondChestPlate;
    }

    public boolean isDiamondLeggings() {
        return diamondLeggings;
    }

    public void setDiamondLeggings(boolean diamondLeggings) {
        this.diamondLeggings = diamondLeggings;
    }

    public boolean isDiamondBoots() {
        return diamondBoots;
    }

    public void setDiamondBoots(boolean diamondBoots) {
        this.diamondBoots = diamondBoots;
    }

    public boolean isDiamondSword() {
        return diamondSword;
    }

    public void setDiamondSword(boolean diamondSword) {
        this.diamondSword = diamondSword;
    }

    public boolean isDigDown() {
        return digDown;
    }

    public void setDigDown(boolean digDown) {
        this.digDown = digDown;
    }

    public boolean isTowers() {
        return towers;
    }

    public void setTowers(boolean towers) {
        this.towers = towers;
    }

    /**
     * The accessor names are built from the field name iPvP, so they read isiPvP and setiPvP
     * rather than isIPvP.
     */
    public boolean isiPvP() {
        return iPvP;
    }

    public void setiPvP(boolean iPvP) {
        this.iPvP = iPvP;
    }

    public boolean isSpleef() {
        return spleef;
    }

    public void setSpleef(boolean spleef) {
        this.spleef = spleef;
    }

    public boolean isTraps() {
        return traps;
    }

    public void setTraps(boolean traps) {
        this.traps = traps;
    }

    public boolean isRod() {
        return rod;
    }

    public void setRod(boolean rod) {
        this.rod = rod;
    }

    public boolean isLava() {
        return lava;
    }

    public void setLava(boolean lava) {
        this.lava = lava;
    }

    public boolean isBow() {
        return bow;
    }

    public void setBow(boolean bow) {
        this.bow = bow;
    }

    public boolean isFlintAndSteel() {
        return flintAndSteel;
    }

    public void setFlintAndSteel(boolean flintAndSteel) {
        this.flintAndSteel = flintAndSteel;
    }

    public boolean isProjectiles() {
        return projectiles;
    }

    public void setProjectiles(boolean projectiles) {
        this.projectiles = projectiles;
    }
}
