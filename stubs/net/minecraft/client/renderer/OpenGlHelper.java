// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    public static int field_77476_b = 33985;

    public static void func_77475_a(int target, float x, float y) { }

    public static void func_148821_a(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { }
}
