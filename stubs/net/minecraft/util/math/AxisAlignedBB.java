// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.math;

/** A box; only its bottom is read. */
public class AxisAlignedBB {
    public final double field_72338_b;

    public AxisAlignedBB(double minY) {
        this.field_72338_b = minY;
    }
}
