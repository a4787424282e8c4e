// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Every character is 6 pixels wide; drawing draws nothing but keeps "text@x,y" of what is drawn for a run to read. */
public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();
    public int field_78288_b = 9;

    public int func_78256_a(String text) { return text == null ? 0 : text.length() * 6; }

    public int func_175063_a(String text, float x, float y, int color) { return func_175065_a(text, x, y, color, true); }

    public int func_78276_b(String text, int x, int y, int color) { return func_175065_a(text, x, y, color, false); }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        drawn.add(text + "@" + x + "," + y);
        return (int) x + func_78256_a(text);
    }

    /** Splits the text into lines no wider than width, at spaces and line breaks. */
    public List<String> func_78271_c(String text, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.isEmpty() ? word : line + " " + word;
                if (!line.isEmpty() && func_78256_a(longer) > width) {
                    lines.add(line);
                    line = word;
                } else line = longer;
            }
            lines.add(line);
        }
        return lines;
    }
}
