// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** Draws nothing. */
public class RenderItem {
    public float field_77023_b;

    public void func_184391_a(EntityLivingBase entity, ItemStack stack, int x, int y) { }
    public void func_180450_b(ItemStack stack, int x, int y) { }
    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) { }
    public void func_175030_a(FontRenderer font, ItemStack stack, int x, int y) { }
}
