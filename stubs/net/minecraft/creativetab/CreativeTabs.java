// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78026_f = new CreativeTabs();
    public static final CreativeTabs field_78027_g = new CreativeTabs();
    public static final CreativeTabs field_78040_i = new CreativeTabs();
}
