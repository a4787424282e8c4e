// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

/** The in-game menu's buttons where the game puts them. */
public class GuiIngameMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, field_146295_m / 4 + 120 - 16, I18n.func_135052_a("menu.returnToMenu")));
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 - 100, field_146295_m / 4 + 24 - 16, I18n.func_135052_a("menu.returnToGame")));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 4 + 96 - 16, 98, 20, I18n.func_135052_a("menu.options")));
        field_146292_n.add(new GuiButton(7, field_146294_l / 2 + 2, field_146295_m / 4 + 96 - 16, 98, 20, I18n.func_135052_a("menu.shareToLan")));
        field_146292_n.add(new GuiButton(5, field_146294_l / 2 - 100, field_146295_m / 4 + 48 - 16, 98, 20, I18n.func_135052_a("gui.advancements")));
        field_146292_n.add(new GuiButton(6, field_146294_l / 2 + 2, field_146295_m / 4 + 48 - 16, 98, 20, I18n.func_135052_a("gui.stats")));
    }
}
