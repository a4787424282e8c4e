// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util.text;

import net.minecraft.util.text.event.HoverEvent;

public class Style {
    private TextFormatting field_150247_b;
    private HoverEvent field_150256_j;

    public Style func_150227_a(Boolean bold) { return this; }

    public Style func_150228_d(Boolean underlined) { return this; }
    public Style func_150238_a(TextFormatting color) { field_150247_b = color; return this; }
    public Style func_150209_a(HoverEvent event) { field_150256_j = event; return this; }

    public Style func_150232_l() {
        Style copy = new Style();
        copy.field_150247_b = field_150247_b;
        copy.field_150256_j = field_150256_j;
        return copy;
    }
}
