// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** A list whose rows draw themselves and take their own clicks. */
public abstract class GuiListExtended extends GuiSlot {
    public GuiListExtended(Minecraft mc, int width, int height, int top, int bottom, int slotHeight) {
        super(mc, width, height, top, bottom, slotHeight);
    }

    public abstract IGuiListEntry func_148180_b(int index);

    @Override
    protected void func_192637_a(int index, int x, int y, int height, int mouseX, int mouseY, float partialTicks) {
        func_148180_b(index).func_192634_a(index, x, y, func_148139_c(), height, mouseX, mouseY,
                func_148141_e(mouseY) && func_148124_c(mouseX, mouseY) == index, partialTicks);
    }

    /**
     * A press the entry accepts leaves the list enabled here; Minecraft's disables the list until
     * the release.
     */
    public boolean func_148179_a(int mouseX, int mouseY, int mouseEvent) {
        if (!func_148141_e(mouseY)) return false;
        int index = func_148124_c(mouseX, mouseY);
        if (index < 0) return false;
        int x = func_148135_f();
        int y = func_148138_e(index);
        return func_148180_b(index).func_148278_a(index, mouseX, mouseY, mouseEvent, mouseX - x, mouseY - y);
    }

    public boolean func_148181_b(int mouseX, int mouseY, int mouseEvent) {
        for (int i = 0; i < func_148127_b(); i++)
            func_148180_b(i).func_148277_b(i, mouseX, mouseY, mouseEvent, mouseX - func_148135_f(), mouseY - func_148138_e(i));
        return false;
    }

    public interface IGuiListEntry {
        void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks);

        boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

        void func_148277_b(int slotIndex, int relativeX, int relativeY, int mouseEvent, int x, int y);
    }
}
