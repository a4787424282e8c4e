// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world.gen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Loaded chunks by position; a missing one is loaded from the saved ones, else generated. The
 * generator adds no blocks (a run places what it needs); the world keeps the blocks.
 */
public class ChunkProviderServer implements IChunkProvider {
    public final Map<Long, Chunk> field_73244_f = new LinkedHashMap<>();
    public final IChunkGenerator field_186029_c;
    private final Set<Long> field_73248_b = new HashSet<>();
    private final Map<Long, Chunk> saved = new HashMap<>();

    public ChunkProviderServer(WorldServer world) {
        this.field_186029_c = new IChunkGenerator() {
            @Override
            public Chunk func_185932_a(int x, int z) { return new Chunk(world, x, z); }

            @Override
            public void func_185931_b(int x, int z) { }
        };
    }

    private static long key(int x, int z) { return (long) x & 4294967295L | ((long) z & 4294967295L) << 32; }

    @Override
    public Chunk func_186025_d(int x, int z) {
        long key = key(x, z);
        field_73248_b.remove(key);
        return field_73244_f.computeIfAbsent(key, k -> saved.containsKey(k) ? saved.remove(k) : field_186029_c.func_185932_a(x, z));
    }

    public void func_189549_a(Chunk chunk) { field_73248_b.add(key(chunk.field_76635_g, chunk.field_76647_h)); }

    @Override
    public boolean func_73156_b() {
        for (Long key : field_73248_b) if (field_73244_f.containsKey(key)) saved.put(key, field_73244_f.remove(key));
        field_73248_b.clear();
        return false;
    }
}
