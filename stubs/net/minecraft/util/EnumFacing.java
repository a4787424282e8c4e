// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    private static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    /** The horizontal facing of a yaw in degrees. */
    public static EnumFacing func_176733_a(double angle) {
        return field_176754_o[(int) Math.floor(angle / 90.0D + 0.5D) & 3];
    }
}
