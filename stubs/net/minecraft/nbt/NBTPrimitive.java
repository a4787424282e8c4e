// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.nbt;

/** Numbers: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double; SNBT suffixes b, s, none, L, f, d. */
public class NBTPrimitive extends NBTBase {
    private static final String SUFFIX = "?bs\0Lfd";
    private final byte type;
    private final Number value;

    NBTPrimitive(int type, Number value) { this.type = (byte) type; this.value = value; }

    @Override public byte func_74732_a() { return type; }
    @Override public NBTBase func_74737_b() { return new NBTPrimitive(type, value); }
    public int func_150287_d() { return value.intValue(); }
    public short func_150289_e() { return value.shortValue(); }
    public byte func_150290_f() { return value.byteValue(); }

    @Override
    public String toString() { return type == 3 ? value.toString() : value + String.valueOf(SUFFIX.charAt(type)); }
}
