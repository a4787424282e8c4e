// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world.chunk;

import net.minecraft.world.World;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** A chunk's place; its blocks are kept by the world. */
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
}
