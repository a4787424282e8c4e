// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world.biome;

import net.minecraft.util.math.BlockPos;

/** A world of one biome. */
public class BiomeProvider {
    private static final Biome PLAINS = new Biome("Plains");

    public Biome func_180631_a(BlockPos pos) { return PLAINS; }
}
