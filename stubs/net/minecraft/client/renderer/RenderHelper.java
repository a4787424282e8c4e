// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() { }
    public static void func_74518_a() { }
    public static void func_74520_c() { }
}
