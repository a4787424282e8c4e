// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.resources.I18n;

/** Two lines of question and the buttons yes (0) and no (1), answered to the callback. */
public class GuiYesNo extends GuiScreen {
    protected GuiYesNoCallback field_146355_a;
    protected String field_146351_f;
    private final String field_146354_r;
    protected int field_146357_i;

    public GuiYesNo(GuiYesNoCallback callback, String line1, String line2, int id) {
        this.field_146355_a = callback;
        this.field_146351_f = line1;
        this.field_146354_r = line2;
        this.field_146357_i = id;
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 155, field_146295_m / 6 + 96, 150, 20, I18n.func_135052_a("gui.yes")));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 - 155 + 160, field_146295_m / 6 + 96, 150, 20, I18n.func_135052_a("gui.no")));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        field_146355_a.func_73878_a(button.field_146127_k == 0, field_146357_i);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73732_a(field_146289_q, field_146351_f, field_146294_l / 2, 70, 16777215);
        func_73732_a(field_146289_q, field_146354_r, field_146294_l / 2, 90, 16777215);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
