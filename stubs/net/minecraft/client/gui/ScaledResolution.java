// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The automatic GUI scale: the largest factor that keeps 320x240 on the display. */
public class ScaledResolution {
    private final double field_78331_b;
    private final double field_78332_c;

    public ScaledResolution(Minecraft mc) {
        int scale = 1;
        while (mc.field_71443_c / (scale + 1) >= 320 && mc.field_71440_d / (scale + 1) >= 240) scale++;
        field_78331_b = mc.field_71443_c / (double) scale;
        field_78332_c = mc.field_71440_d / (double) scale;
    }

    public int func_78326_a() { return (int) Math.ceil(field_78331_b); }
    public int func_78328_b() { return (int) Math.ceil(field_78332_c); }
    public double func_78327_c() { return field_78331_b; }
    public double func_78324_d() { return field_78332_c; }
}
