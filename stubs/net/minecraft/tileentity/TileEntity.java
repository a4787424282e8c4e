// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

public class TileEntity {
    public void func_145839_a(NBTTagCompound compound) { }
    public NBTTagCompound func_189515_b(NBTTagCompound compound) { return compound; }
    public void func_70296_d() { }
    /** What a client gets of the tile entity with its chunk. */
    public NBTTagCompound func_189517_E_() { return new NBTTagCompound(); }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }
}
