// Stand-in of the NMS 1.8.8 API (net.minecraft.server.v1_8_R3.BiomeBase): only what the UHC plug-in calls.
package net.minecraft.server.v1_8_R3;

public class BiomeBase {
    /**
     * Only these fourteen biomes fill their slots here, so every other index stays null; the real
     * class registers every vanilla biome.
     */
    private static final BiomeBase[] biomes = new BiomeBase[256];

    public static final BiomeBase OCEAN = new BiomeBase(0, "Ocean");
    public static final BiomeBase PLAINS = new BiomeBase(1, "Plains");
    public static final BiomeBase DESERT = new BiomeBase(2, "Desert");
    public static final BiomeBase EXTREME_HILLS = new BiomeBase(3, "Extreme Hills");
    public static final BiomeBase FOREST = new BiomeBase(4, "Forest");
    public static final BiomeBase TAIGA = new BiomeBase(5, "Taiga");
    public static final BiomeBase SWAMPLAND = new BiomeBase(6, "Swampland");
    public static final BiomeBase RIVER = new BiomeBase(7, "River");
    public static final BiomeBase FROZEN_OCEAN = new BiomeBase(10, "FrozenOcean");
    public static final BiomeBase ICE_PLAINS = new BiomeBase(12, "Ice Plains");
    public static final BiomeBase JUNGLE = new BiomeBase(21, "Jungle");
    public static final BiomeBase DEEP_OCEAN = new BiomeBase(24, "Deep Ocean");
    public static final BiomeBase BIRCH_FOREST = new BiomeBase(27, "Birch Forest");
    public static final BiomeBase SAVANNA = new BiomeBase(35, "Savanna");

    public final int id;
    public String ah;

    protected BiomeBase(int id, String name) {
        this.id = id;
        this.ah = name;
        biomes[id] = this;
    }

    public static BiomeBase[] getBiomes() { return biomes; }
}
