// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public class TileEntity {
    protected World field_145850_b;
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    public void func_145834_a(World world) { field_145850_b = world; }
    public void func_174878_a(BlockPos pos) { field_174879_c = pos; }
    public void func_145839_a(NBTTagCompound compound) { }
    public NBTTagCompound func_189515_b(NBTTagCompound compound) { return compound; }
    public void func_70296_d() { }
    /** What a client gets of the tile entity with its chunk. */
    public NBTTagCompound func_189517_E_() { return new NBTTagCompound(); }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
