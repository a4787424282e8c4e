// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.util.ResourceLocation;

/** A registry by name; onAdd also gives the entry to the vanilla registry where there is one. */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistryModifiable<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final BiConsumer<ResourceLocation, V> onAdd;

    public ForgeRegistry(BiConsumer<ResourceLocation, V> onAdd) { this.onAdd = onAdd; }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalArgumentException("No registry name: " + value);
        if (entries.containsKey(name)) throw new IllegalArgumentException("Registered twice: " + name);
        entries.put(name, value);
        onAdd.accept(name, value);
    }

    @Override public V remove(ResourceLocation key) { return entries.remove(key); }

    @Override public V getValue(ResourceLocation key) { return entries.get(key); }
    @Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    @Override public Collection<V> getValuesCollection() { return new ArrayList<>(entries.values()); }
    @Override public Iterator<V> iterator() { return getValuesCollection().iterator(); }
}
