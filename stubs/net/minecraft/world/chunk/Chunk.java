// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world.chunk;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** A chunk's place; its blocks are kept by the world. There is no light engine, so light is its default. */
public class Chunk {
    private final World field_76637_e;
    public final int field_76635_g;
    public final int field_76647_h;
    private boolean field_76646_k;

    public Chunk(World world, int x, int z) {
        this.field_76637_e = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    public World func_177412_p() { return field_76637_e; }

    /** Populates the chunk once: the generator's features, then the mods' world generators. */
    public void func_186034_a(IChunkGenerator generator) {
        if (field_76646_k) return;
        field_76646_k = true;
        generator.func_185931_b(field_76635_g, field_76647_h);
        GameRegistry.generateWorld(field_76635_g, field_76647_h, field_76637_e, generator, field_76637_e.func_72863_F());
    }

    /** The bottom of the highest 16-high section holding a block, 0 when empty. */
    public int func_76625_h() {
        for (int y = 255; y >= 0; y--)
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++)
                    if (field_76637_e.func_180495_p(new BlockPos(field_76635_g * 16 + x, y, field_76647_h * 16 + z)).func_177230_c() != Blocks.field_150350_a)
                        return y & ~15;
        return 0;
    }

    public Biome func_177411_a(BlockPos pos, BiomeProvider provider) { return provider.func_180631_a(pos); }

    public int func_177413_a(EnumSkyBlock type, BlockPos pos) { return type.field_77198_c; }
}
