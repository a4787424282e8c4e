// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.IRarity;

public enum EnumRarity implements IRarity {
    COMMON(TextFormatting.WHITE);

    public final TextFormatting field_77937_e;

    EnumRarity(TextFormatting color) { this.field_77937_e = color; }

    @Override
    public TextFormatting getColor() { return field_77937_e; }
}
