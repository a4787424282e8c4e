// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

/** The vanilla title screen's buttons. */
public class GuiMainMenu extends GuiScreen {
    @Override
    public void func_73866_w_() {
        int j = field_146295_m / 4 + 48;
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 100, j, I18n.func_135052_a("menu.singleplayer")));
        field_146292_n.add(new GuiButton(2, field_146294_l / 2 - 100, j + 24, I18n.func_135052_a("menu.multiplayer")));
        field_146292_n.add(new GuiButton(14, field_146294_l / 2 - 100, j + 48, 98, 20, I18n.func_135052_a("menu.online")));
        field_146292_n.add(new GuiButton(6, field_146294_l / 2 + 2, j + 48, 98, 20, I18n.func_135052_a("fml.menu.mods")));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, j + 84, 98, 20, I18n.func_135052_a("menu.options")));
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 + 2, j + 84, 98, 20, I18n.func_135052_a("menu.quit")));
        field_146292_n.add(new GuiButton(5, field_146294_l / 2 - 124, j + 84, 20, 20, ""));
    }
}
