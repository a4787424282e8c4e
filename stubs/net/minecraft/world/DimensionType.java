// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.world;

/** The dimension's type, named as the game names its own; others are named after their id. */
public class DimensionType {
    private final String field_186073_f;

    public DimensionType(int id) { this.field_186073_f = id == 0 ? "overworld" : id == -1 ? "the_nether" : id == 1 ? "the_end" : "dim" + id; }

    public String func_186065_b() { return field_186073_f; }
}
