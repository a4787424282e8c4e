/*
 * Keeps a per-player tally of integer counts keyed by an integer meta value, and plugs it into
 * Forge's capability system so it can be attached to players and saved as NBT. register must run
 * first so the capability exists. createProvider then gives each holder its own counter, and get
 * looks that counter up from a player. Saving and loading go through serializeNBT and
 * deserializeNBT, and both the storage in register and the provider delegate to them.
 */
package su.selleria.notSoMuchNewYear;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class BoxOpenCounter {
    /**
     * Filled in by Forge once register has run. Until then it stays null, get returns null and the
     * provider's capability checks match nothing.
     */
    @CapabilityInject(BoxOpenCounter.class)
    public static Capability<BoxOpenCounter> CAPABILITY = null;
    public static final ResourceLocation ID = new ResourceLocation("not_so_much_new_year", "box_open_counter");

    /**
     * Maps each meta value to its count. A missing key means zero, so keys are only created by
     * increment, setAll or deserializeNBT.
     */
    private final Map<Integer, Integer> counts = new HashMap<>();

    public int getCount(int meta) {
        Integer value = counts.get(meta);
        return value == null ? 0 : value;
    }

    public int increment(int meta) {
        // Reads through getCount so an unseen meta starts from 0: the first call for meta 3 stores
        // and returns 1, and a second call returns 2.
        int next = getCount(meta) + 1;
        counts.put(meta, next);
        return next;
    }

    public Map<Integer, Integer> snapshot() {
        // Returns a copy, so callers can change it without touching the live counts.
        return new HashMap<>(counts);
    }

    public void setAll(Map<Integer, Integer> values) {
        // Replaces rather than merges, so metas absent from values drop back to zero.
        counts.clear();
        counts.putAll(values);
    }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound tag = new NBTTagCompound();

        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            // Each meta is written under its decimal string; for example, meta 3 with count 5
            // becomes key 3 holding 5, and deserializeNBT parses these keys back.
            tag.func_74768_a(Integer.toString(entry.getKey()), entry.getValue());
        }

        return tag;
    }

    public void deserializeNBT(NBTTagCompound tag) {
        // Clearing first makes a load fully replace the in-memory counts.
        counts.clear();

        for (String key : tag.func_150296_c()) {
            try {
                // Keys that are not decimal integers are skipped instead of failing the whole
                // load.
                counts.put(Integer.parseInt(key), tag.func_74762_e(key));
            } catch (NumberFormatException ignored) {
            }
        }
    }

    @Nullable
    public static BoxOpenCounter get(EntityPlayer player) {
        // Returns null before the capability is injected, so callers must handle null.
        return CAPABILITY == null ? null : player.getCapability(CAPABILITY, null);
    }

    public static void register() {
        // BoxOpenCounter::new is the default factory, and the storage just forwards to the
        // counter's own NBT methods.
        CapabilityManager.INSTANCE.register(BoxOpenCounter.class, new Capability.IStorage<BoxOpenCounter>() {
            @Nullable
            @Override
            public NBTBase writeNBT(Capability<BoxOpenCounter> capability, BoxOpenCounter instance, EnumFacing side) {
                return instance.serializeNBT();
            }

            @Override
            public void readNBT(Capability<BoxOpenCounter> capability, BoxOpenCounter instance, EnumFacing side, NBTBase nbt) {
                // Casts without checking, so a tag that is not a compound throws
                // ClassCastException.
                instance.deserializeNBT((NBTTagCompound) nbt);
            }
        }, BoxOpenCounter::new);
    }

    public static ICapabilitySerializable<NBTTagCompound> createProvider() {
        return new ICapabilitySerializable<NBTTagCompound>() {
            // One counter per provider, shared by getCapability and the NBT methods, so the saved
            // state and the live state are the same object.
            private final BoxOpenCounter instance = new BoxOpenCounter();

            @Override
            public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
                return capability == CAPABILITY;
            }

            @Nullable
            @Override
            public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
                // Returns this provider's counter only for the identical Capability object, and
                // null for any other.
                return capability == CAPABILITY ? CAPABILITY.cast(instance) : null;
            }

            @Override
            public NBTTagCompound serializeNBT() {
                return instance.serializeNBT();
            }

            @Override
            public void deserializeNBT(NBTTagCompound nbt) {
                instance.deserializeNBT(nbt);
            }
        };
    }
}
