// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

/** Every combination of the properties' values is one state. */
public class BlockStateContainer {
    private final Block block;
    private final ImmutableList<IBlockState> validStates;

    /**
     * Properties keep the given order and go unchecked here; Minecraft sorts them by name and
     * rejects bad names or properties with fewer than two values, so the order of states and of
     * toString can differ.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combo : combos)
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(property, value);
                    next.add(m);
                }
            combos = next;
        }
        ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
        for (Map<IProperty<?>, Comparable<?>> combo : combos) states.add(new StateImplementation(combo));
        this.validStates = states.build();
    }

    public ImmutableList<IBlockState> func_177619_a() { return validStates; }

    public IBlockState func_177621_b() { return validStates.get(0); }

    private class StateImplementation implements IBlockState {
        private final Map<IProperty<?>, Comparable<?>> values;

        StateImplementation(Map<IProperty<?>, Comparable<?>> values) { this.values = values; }

        @Override public Block func_177230_c() { return block; }
        @Override public Material func_185904_a() { return block.func_149688_o(this); }
        @Override public Map<IProperty<?>, Comparable<?>> func_177228_b() { return values; }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.func_177701_a() + " of " + this);
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            // Each call scans every state here, where Minecraft reads a table built once.
            for (IBlockState state : validStates)
                if (state.func_177229_b(property) == value && ((StateImplementation) state).matchesOtherThan(property, values)) return state;
            throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " to " + value);
        }

        private boolean matchesOtherThan(IProperty<?> property, Map<IProperty<?>, Comparable<?>> other) {
            for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
                if (e.getKey() != property && !e.getValue().equals(other.get(e.getKey()))) return false;
            return true;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (values.isEmpty()) return sb.toString();
            sb.append('[');
            values.forEach((p, v) -> sb.append(sb.charAt(sb.length() - 1) == '[' ? "" : ",").append(p.func_177701_a()).append('=').append(((IProperty) p).func_177702_a(v)));
            return sb.append(']').toString();
        }
    }
}
