// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.IChunkProvider;

/** Entities by id, block states and tile entities by position, and the time. */
public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    protected final Map<Integer, Entity> entitiesById = new HashMap<>();
    protected final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected long worldTime;
    private final net.minecraft.world.biome.BiomeProvider biomeProvider = new net.minecraft.world.biome.BiomeProvider();
    protected IChunkProvider field_73020_y;

    protected World(boolean isRemote, int dimension) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider(dimension);
    }

    public boolean func_72838_d(Entity entity) {
        entitiesById.put(entity.func_145782_y(), entity);
        return true;
    }

    public void func_72900_e(Entity entity) { entitiesById.remove(entity.func_145782_y()); }

    public Entity func_73045_a(int id) { return entitiesById.get(id); }

    @Override
    public IBlockState func_180495_p(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }

    /**
     * Every call returns true in this stub, unlike Minecraft, which returns false for a position
     * outside the build height; here a state is stored at any y.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state.func_177230_c() == Blocks.field_150350_a) blocks.remove(pos.func_185334_h());
        else blocks.put(pos.func_185334_h(), state);
        if (state.func_177230_c().hasTileEntity(state)) func_175690_a(pos, state.func_177230_c().createTileEntity(this, state));
        return true;
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity te) {
        tileEntities.put(pos.func_185334_h(), te);
    }

    public WorldType func_175624_G() { return WorldType.field_77137_b; }

    /** Every chunk of the stand-in's worlds is loaded. */
    public boolean func_175667_e(BlockPos pos) { return !func_189509_E(pos); }

    public boolean func_189509_E(BlockPos pos) { return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256; }

    public net.minecraft.world.chunk.Chunk func_175726_f(BlockPos pos) { return new net.minecraft.world.chunk.Chunk(this, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }

    public net.minecraft.world.biome.BiomeProvider func_72959_q() { return biomeProvider; }

    public IChunkProvider func_72863_F() { return field_73020_y; }
    /**
     * The seed is always 0 in this stub, unlike Minecraft, which returns the world's own seed.
     */
    public long func_72905_C() { return 0L; }

    public long func_82737_E() { return worldTime; }
    public void func_72877_b(long time) { worldTime = time; }
}
