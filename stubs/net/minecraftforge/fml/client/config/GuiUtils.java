// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.FontRenderer;

public class GuiUtils {
    public static void drawHoveringText(List<String> textLines, int mouseX, int mouseY, int screenWidth, int screenHeight, int maxTextWidth, FontRenderer font) {
        int width = 0;
        for (String line : textLines) width = Math.max(width, font.func_78256_a(line));
        // Drawn right of the mouse, or left of it where the text would pass the screen's right edge.
        int x = mouseX + 12 + width > screenWidth ? mouseX - 12 - width : mouseX + 12;
        for (int i = 0; i < textLines.size(); i++) font.func_175063_a(textLines.get(i), x, mouseY - 12 + i * 10, -1);
    }
}
