package fr.teldaro.uhc.utils.world;

import net.minecraft.server.v1_8_R3.BiomeBase;

public class WorldUtils {

    public static void removeBiomes() {
        // the generator reads this registry: oceans are swapped for land biomes before the worlds are made
        BiomeBase[] biomes = BiomeBase.getBiomes();
        biomes[BiomeBase.OCEAN.id] = BiomeBase.PLAINS;
        biomes[BiomeBase.DEEP_OCEAN.id] = BiomeBase.FOREST;
        biomes[BiomeBase.FROZEN_OCEAN.id] = BiomeBase.ICE_PLAINS;
    }
}
