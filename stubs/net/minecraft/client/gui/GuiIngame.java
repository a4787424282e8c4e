// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class GuiIngame extends Gui {
    private final GuiNewChat field_73840_e = new GuiNewChat();
    private final GuiPlayerTabOverlay field_175196_v = new GuiPlayerTabOverlay();

    public GuiNewChat func_146158_b() { return field_73840_e; }

    public GuiPlayerTabOverlay func_175181_h() { return field_175196_v; }

    public void func_191742_a(ChatType type, ITextComponent message) { field_73840_e.func_146227_a(message); }
}
