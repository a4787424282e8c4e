// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider, ICommandSender {
    private static int nextEntityID;

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public float field_70177_z;
    public int field_70173_aa;
    private int field_145783_c = nextEntityID++;
    private Map<ResourceLocation, ICapabilityProvider> capabilities;

    /**
     * Unlike Minecraft with Forge, no capabilities are gathered while the entity is made; they
     * stay unset until attachCapabilities runs.
     */
    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** Posts AttachCapabilitiesEvent once the entity is made. */
    protected void attachCapabilities() {
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = new HashMap<>(event.getCapabilities());
    }

    public int func_145782_y() { return field_145783_c; }
    public void func_145769_d(int id) { field_145783_c = id; }
    /**
     * Gives the class's simple name, where Minecraft gives the custom name or the translated
     * entity name.
     */
    public String func_70005_c_() { return getClass().getSimpleName(); }
    public void func_145747_a(ITextComponent message) { }
    /** Sounds are not heard. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { }

    /** Saves the capabilities that can be saved under ForgeCaps, by their names. */
    public NBTTagCompound func_189511_e(NBTTagCompound nbt) {
        // Only ForgeCaps is written, whereas Minecraft also saves position, motion, rotation and
        // the other entity fields.
        NBTTagCompound caps = new NBTTagCompound();
        capabilities.forEach((id, cap) -> {
            if (cap instanceof INBTSerializable) caps.func_74782_a(id.toString(), ((INBTSerializable<?>) cap).serializeNBT());
        });
        nbt.func_74782_a("ForgeCaps", caps);
        return nbt;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void func_70020_e(NBTTagCompound nbt) {
        NBTTagCompound caps = nbt.func_74775_l("ForgeCaps");
        capabilities.forEach((id, cap) -> {
            if (cap instanceof INBTSerializable && caps.func_74764_b(id.toString())) ((INBTSerializable) cap).deserializeNBT(caps.func_74781_a(id.toString()));
        });
    }

    public ITextComponent func_145748_c_() { return new TextComponentString(func_70005_c_()); }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u, dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }

    /** The body standing at the position. */
    public net.minecraft.util.math.AxisAlignedBB func_174813_aQ() {
        // Made anew from the y coordinate alone, where Minecraft returns the box the entity keeps.
        return new net.minecraft.util.math.AxisAlignedBB(field_70163_u);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return getCapability(capability, facing) != null; }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capabilities != null)
            for (ICapabilityProvider provider : capabilities.values()) {
                T value = provider.getCapability(capability, facing);
                if (value != null) return value;
            }
        return null;
    }
}
