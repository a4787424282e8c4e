// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** The crafting grid: slots row by row, width to a row. */
public class InventoryCrafting {
    private final NonNullList<ItemStack> field_70466_a;
    private final int field_70464_b;
    private final int field_174924_c;

    public InventoryCrafting(Container container, int width, int height) {
        field_70466_a = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
        field_70464_b = width;
        field_174924_c = height;
    }

    public int func_70302_i_() { return field_70466_a.size(); }
    public int func_174922_i() { return field_70464_b; }
    public int func_174923_h() { return field_174924_c; }
    public ItemStack func_70301_a(int index) { return index >= func_70302_i_() ? ItemStack.field_190927_a : field_70466_a.get(index); }
    public void func_70299_a(int index, ItemStack stack) { field_70466_a.set(index, stack); }

    /** Column (x) first, then row (y). */
    public ItemStack func_70463_b(int x, int y) {
        return x >= 0 && x < field_70464_b && y >= 0 && y < field_174924_c ? func_70301_a(x + y * field_70464_b) : ItemStack.field_190927_a;
    }
}
