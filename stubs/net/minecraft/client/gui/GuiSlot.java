// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A scrolling list of rows: draws the visible ones and finds the row under the mouse. */
public abstract class GuiSlot {
    public int field_148155_a;
    public int field_148153_b;
    public int field_148154_c;
    public int field_148152_e;
    public final int field_148149_f;
    protected int field_148160_j;
    protected float field_148169_q;

    public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        this.field_148149_f = slotHeight;
        func_148122_a(width, height, top, bottom);
    }

    public void func_148122_a(int width, int height, int top, int bottom) {
        this.field_148155_a = width;
        this.field_148153_b = top;
        this.field_148154_c = bottom;
        this.field_148152_e = 0;
    }

    protected abstract int func_148127_b();

    protected abstract void func_192637_a(int index, int x, int y, int height, int mouseX, int mouseY, float partialTicks);

    public int func_148139_c() { return 220; }

    protected int func_148137_d() { return field_148155_a / 2 + 124; }

    public int func_148146_j() { return field_148149_f; }

    public boolean func_148141_e(int mouseY) { return mouseY >= field_148153_b && mouseY <= field_148154_c; }

    /** Scrolls by amount, kept between the top and the end of the rows. */
    public void func_148145_f(int amount) {
        int max = Math.max(0, func_148127_b() * field_148149_f + field_148160_j - (field_148154_c - field_148153_b - 4));
        field_148169_q = Math.max(0, Math.min(max, field_148169_q + amount));
    }

    protected int func_148138_e(int index) { return field_148153_b + 4 - (int) field_148169_q + index * field_148149_f + field_148160_j; }

    protected int func_148135_f() { return field_148152_e + field_148155_a / 2 - func_148139_c() / 2 + 2; }

    public int func_148124_c(int posX, int posY) {
        int left = field_148152_e + field_148155_a / 2 - func_148139_c() / 2;
        int right = field_148152_e + field_148155_a / 2 + func_148139_c() / 2;
        int y = posY - field_148153_b - field_148160_j + (int) field_148169_q - 4;
        int index = y / field_148149_f;
        return posX < func_148137_d() && posX >= left && posX <= right && index >= 0 && y >= 0 && index < func_148127_b() ? index : -1;
    }

    /**
     * Only the rows are drawn here; Minecraft's also checks visibility, draws the background and
     * scroll bar, and clamps the scroll first.
     */
    public void func_148128_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < func_148127_b(); i++) {
            int y = func_148138_e(i);
            if (y <= field_148154_c && y + field_148149_f >= field_148153_b)
                func_192637_a(i, func_148135_f(), y, field_148149_f - 4, mouseX, mouseY, partialTicks);
        }
    }
}
