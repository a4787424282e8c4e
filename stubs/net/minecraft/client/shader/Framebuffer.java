// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.shader;

public class Framebuffer {
    public int field_147617_g;

    public Framebuffer(int width, int height, boolean useDepth) { }

    public void func_147614_f() { }
    public void func_147610_a(boolean setViewport) { }
    public void func_147607_a(int filter) { }
    public void func_147608_a() { }
}
