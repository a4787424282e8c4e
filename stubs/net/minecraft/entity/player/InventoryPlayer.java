// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** Slots 0-8 hot bar, 9-35 main, 36-39 armour, 40 off hand. */
public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> field_184440_g = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    private ItemStack field_70457_g = ItemStack.field_190927_a;

    /**
     * Reads the main list at any selected index, so 9 to 35 give that main slot and other values
     * throw; Minecraft gives an empty stack for any index outside 0 to 8.
     */
    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }
    public ItemStack func_70445_o() { return field_70457_g; }
    public void func_70437_b(ItemStack stack) { field_70457_g = stack; }

    private NonNullList<ItemStack> listFor(int index) {
        for (NonNullList<ItemStack> list : field_184440_g) {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }

    private int indexIn(int index) {
        for (NonNullList<ItemStack> list : field_184440_g) {
            if (index < list.size()) return index;
            index -= list.size();
        }
        return index;
    }

    /** Fills matching stacks first (any meta of an item without subtypes), then empty main slots; what is left stays in the stack. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++)
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
                ItemStack in = field_70462_a.get(i);
                if (pass == 0 && in.func_77973_b() == stack.func_77973_b() && (!stack.func_77973_b().func_77614_k() || in.func_77960_j() == stack.func_77960_j()) && ItemStack.func_77970_a(in, stack)) {
                    int n = Math.min(stack.func_190916_E(), in.func_77976_d() - in.func_190916_E());
                    in.func_190917_f(n);
                    stack.func_190918_g(n);
                } else if (pass == 1 && in.func_190926_b()) {
                    field_70462_a.set(i, stack.func_77979_a(stack.func_190916_E()));
                }
            }
        // True only when the whole stack was stored; Minecraft also returns true when part of it
        // was, and tries the held and off-hand slots before the main ones.
        return stack.func_190926_b();
    }

    /** Removes up to count of the item (any meta when meta is -1, any NBT when nbt is null); returns how many. */
    public int func_174925_a(Item item, int meta, int count, NBTTagCompound nbt) {
        int removed = 0;
        // A count of 0 or less removes nothing and returns 0, and the cursor stack is never
        // searched; Minecraft counts all matches without removing for 0, and also takes from the
        // cursor stack.
        for (int i = 0; i < func_70302_i_() && removed < count; i++) {
            ItemStack stack = func_70301_a(i);
            if (stack.func_190926_b() || item != null && stack.func_77973_b() != item || meta > -1 && stack.func_77960_j() != meta
                    || nbt != null && !nbt.equals(stack.func_77978_p())) continue;
            int n = Math.min(count - removed, stack.func_190916_E());
            stack.func_190918_g(n);
            removed += n;
            if (stack.func_190926_b()) func_70299_a(i, ItemStack.field_190927_a);
        }
        return removed;
    }

    @Override public int func_70302_i_() { return 41; }

    @Override
    public boolean func_191420_l() {
        for (NonNullList<ItemStack> list : field_184440_g) for (ItemStack s : list) if (!s.func_190926_b()) return false;
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null ? ItemStack.field_190927_a : list.get(indexIn(index));
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null ? ItemStack.field_190927_a : ItemStackHelper.func_188382_a(list, indexIn(index), count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null ? ItemStack.field_190927_a : ItemStackHelper.func_188383_a(list, indexIn(index));
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        NonNullList<ItemStack> list = listFor(index);
        if (list != null) list.set(indexIn(index), stack);
    }

    @Override public int func_70297_j_() { return 64; }
    @Override public void func_70296_d() { }
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_174889_b(EntityPlayer player) { }
    @Override public void func_174886_c(EntityPlayer player) { }
    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }
    @Override public int func_174887_a_(int id) { return 0; }
    @Override public void func_174885_b(int id, int value) { }
    @Override public int func_174890_g() { return 0; }

    @Override
    public void func_174888_l() {
        for (NonNullList<ItemStack> list : field_184440_g) for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.field_190927_a);
    }

    @Override public String func_70005_c_() { return "container.inventory"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_()); }
}
