// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> implements IProperty<T> {
    private final String name;
    private final Class<T> valueClass;

    protected PropertyEnum(String name, Class<T> valueClass) { this.name = name; this.valueClass = valueClass; }

    /**
     * No check that two values share a name here; Minecraft's throws IllegalArgumentException for
     * that.
     */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return new PropertyEnum<>(name, clazz);
    }

    @Override public String func_177701_a() { return name; }
    @Override public Collection<T> func_177700_c() { return Arrays.asList(valueClass.getEnumConstants()); }
    @Override public String func_177702_a(T value) { return value.func_176610_l(); }
}
