/*
 * Defines ordered tiers, each with an integer threshold, a chat color and an opaque ARGB color,
 * and maps a scaled weight to the tier whose threshold is the tightest bound above it.
 */
package su.selleria.notSoMuchNewYear.ui;

import com.mojang.realmsclient.gui.ChatFormatting;

import org.jetbrains.annotations.NotNull;

public enum DropChance {
    Ancient  (5,    0.92f, 0.29f, 0.29f, ChatFormatting.DARK_RED),
    Arcana   (30,   0.68f, 0.9f , 0.36f, ChatFormatting.GREEN   ),
    Immortal (80,   0.83f, 0.17f, 0.9f , ChatFormatting.GOLD    ),
    Legendary(100,  0.83f, 0.17f, 0.9f , ChatFormatting.RED     ),
    Mythical (200,  0.53f, 0.27f, 1f   , ChatFormatting.DARK_PURPLE),
    Rare     (500,  0.29f, 0.41f, 1f   , ChatFormatting.BLUE    ),
    Uncommon (800,  0.37f, 0.6f , 0.85f, ChatFormatting.DARK_AQUA),
    Common   (1000, 0.69f, 0.76f, 0.85f, ChatFormatting.WHITE   ),

    ;
    public final int chance;
    public final ChatFormatting color;

    public final int bitColor;

    DropChance(int chance, float r, float g, float b, ChatFormatting color) {
        this.chance = chance;
        // Each float component is scaled to 0–255 and truncated, so 0.92 becomes 234, and the top
        // byte forces full alpha.
        bitColor = 0xff000000 | ((int)(r * 255f) << 16) | ((int)(g * 255f) << 8) | (int)(b * 255f);
        this.color = color;
    }

    public static @NotNull DropChance from(double scaledWeight) {
        // Common is the fallback, so a weight of 1000 or more stays Common; 90 picks Legendary
        // (100), and 5 picks Arcana, since the comparison is strict.
        DropChance result = Common;
        for (DropChance chance : values())
            if (scaledWeight < chance.chance && chance.chance < result.chance)
                result = chance;

        return result;
    }
}
