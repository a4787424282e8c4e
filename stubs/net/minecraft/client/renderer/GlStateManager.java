// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer;

/** Draws nothing. */
public class GlStateManager {
    /**
     * Every method here has an empty body, while Minecraft's versions change OpenGL state such as
     * textures, colour, matrices, blending, depth and culling.
     */
    public static void func_179090_x() { }
    public static void func_179098_w() { }
    public static void func_179131_c(float r, float g, float b, float a) { }
    public static void func_179094_E() { }
    public static void func_179121_F() { }
    public static void func_179091_B() { }
    public static void func_179152_a(float x, float y, float z) { }
    public static void func_179109_b(float x, float y, float z) { }
    public static void func_179137_b(double x, double y, double z) { }
    public static void func_179126_j() { }
    public static void func_179139_a(double x, double y, double z) { }
    public static void func_179101_C() { }
    public static void func_179097_i() { }
    public static void func_179145_e() { }
    public static void func_179140_f() { }
    public static void func_179124_c(float r, float g, float b) { }
    public static void func_179147_l() { }
    public static void func_179084_k() { }
    public static void func_179144_i(int texture) { }
    public static void func_179128_n(int mode) { }
    public static void func_179096_D() { }
    public static void func_179114_b(float angle, float x, float y, float z) { }
    public static void func_179129_p() { }
    public static void func_179089_o() { }
    public static void func_179132_a(boolean flag) { }
    public static void func_187441_d(float width) { }
}
