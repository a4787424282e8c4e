// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Takes vertices and draws nothing; it counts them, so a run can tell that something was drawn. */
public class BufferBuilder {
    public int vertices;

    public void func_181668_a(int mode, VertexFormat format) { }
    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
    public BufferBuilder func_187315_a(double u, double v) { return this; }
    public BufferBuilder func_181669_b(int r, int g, int b, int a) { return this; }
    public void func_181675_d() { vertices++; }
}
