/*
 * Holds one host-adjustable level per enchantment, with separate diamond and iron values for
 * sharpness and armor. Each add/remove pair moves a level by the given amount and clamps it
 * between 0 and that enchantment's starting value, so a level can never rise above where it began.
 * Nothing in this class applies the levels to items.
 */
package fr.teldaro.uhc.game.manager;

public class EnchantsManager {

    private final GameManager gameManager;

    private int diamondSharpness;
    private int diamondArmor;
    private int ironSharpness;
    private int ironArmor;
    private int infinity;
    private int power;
    private int punch;
    private int kb;
    private int fireAspect;
    private int flame;
    private int thorns;

    public EnchantsManager(GameManager gameManager) {
        this.gameManager = gameManager;
        // every limit starts at the enchantment's highest level: nothing is limited until the host lowers it
        this.diamondSharpness = 5;
        this.diamondArmor = 4;
        this.ironSharpness = 5;
        this.ironArmor = 4;
        this.infinity = 1;
        this.power = 5;
        this.punch = 2;
        this.kb = 2;
        this.fireAspect = 2;
        this.flame = 1;
        this.thorns = 3;
    }

    public int getDiamondSharpness() {
        return diamondSharpness;
    }

    public void addDiamondSharpness(int add) {
        // Caps at 5, the starting level: at 3, adding 4 gives min(7, 5) = 5.
        this.diamondSharpness = Math.min(diamondSharpness + add, 5);
    }

    public void removeDiamondSharpness(int remove) {
        // Floors at 0: at 1, removing 2 gives max(-1, 0) = 0.
        this.diamondSharpness = Math.max(diamondSharpness - remove, 0);
    }

    public int getDiamondArmor() {
        return diamondArmor;
    }

    public void addDiamondArmor(int add) {
        // Armor values cap at 4, not 5.
        this.diamondArmor = Math.min(diamondArmor + add, 4);
    }

    public void removeDiamondArmor(int remove) {
        this.diamondArmor = Math.max(diamondArmor - remove, 0);
    }

    public int getIronSharpness() {
        return ironSharpness;
    }

    public void addIronSharpness(int add) {
        // Same bounds as the diamond value, but kept separately so the two can differ.
        this.ironSharpness = Math.min(ironSharpness + add, 5);
    }

    public void removeIronSharpness(int remove) {
        this.ironSharpness = Math.max(ironSharpness - remove, 0);
    }

    public int getIronArmor() {
        return ironArmor;
    }

    public void addIronArmor(int add) {
        this.ironArmor = Math.min(ironArmor + add, 4);
    }

    public void removeIronArmor(int remove) {
        this.ironArmor = Math.max(ironArmor - remove, 0);
    }

    public int getInfinity() {
        return infinity;
    }

    public void addInfinity(int add) {
        // With a cap of 1 and a floor of 0, this acts as an on/off switch: any positive add turns
        // it on, and any positive remove turns it off.
        this.infinity = Math.min(infinity + add, 1);
    }

    public void removeInfinity(int remove) {
        this.infinity = Math.max(infinity - remove, 0);
    }

    public int getPower() {
        return power;
    }

    public void addPower(int add) {
        // Power shares sharpness's cap of 5.
        this.power = Math.min(power + add, 5);
    }

    public void removePower(int remove) {
        this.power = Math.max(power - remove, 0);
    }

    public int getPunch() {
        return punch;
    }

    public void addPunch(int add) {
        // Punch, knockback and fire aspect all cap at 2.
        this.punch = Math.min(punch + add, 2);
    }

    public void removePunch(int remove) {
        this.punch = Math.max(punch - remove, 0);
    }

    public int getKb() {
        return kb;
    }

    public void addKb(int add) {
        this.kb = Math.min(kb + add, 2);
    }

    public void removeKb(int remove) {
        this.kb = Math.max(kb - remove, 0);
    }

    public int getFireAspect() {
        return fireAspect;
    }

    public void addFireAspect(int add) {
        this.fireAspect = Math.min(fireAspect + add, 2);
    }

    public void removeFireAspect(int remove) {
        this.fireAspect = Math.max(fireAspect - remove, 0);
    }

    public int getFlame() {
        return flame;
    }

    public void addFlame(int add) {
        // Flame, like infinity, only toggles between 0 and 1.
        this.flame = Math.min(flame + add, 1);
    }

    public void removeFlame(int remove) {
        this.flame = Math.max(flame - remove, 0);
    }

    public int getThorns() {
        return thorns;
    }

    public void addThorns(int add) {
        // Thorns caps at 3.
        this.thorns = Math.min(thorns + add, 3);
    }

    public void removeThorns(int remove) {
        this.thorns = Math.max(thorns - remove, 0);
    }
}
