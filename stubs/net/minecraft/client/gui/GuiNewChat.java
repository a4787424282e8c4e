// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

/** Keeps every line it was given, newest last. */
public class GuiNewChat extends Gui {
    public final List<ITextComponent> field_146252_h = new ArrayList<>();
    private final List<String> field_146248_g = new ArrayList<>();

    public void func_146227_a(ITextComponent line) { field_146252_h.add(line); }

    public List<String> func_146238_c() { return field_146248_g; }

    public void func_146239_a(String message) {
        if (field_146248_g.isEmpty() || !field_146248_g.get(field_146248_g.size() - 1).equals(message)) field_146248_g.add(message);
    }
}
