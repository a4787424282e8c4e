// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75128_a(EntityPlayer player, boolean canCraft) { }

    /**
     * Always empty here; Minecraft's base version returns the stack in the given slot.
     */
    public ItemStack func_82846_b(EntityPlayer player, int index) { return ItemStack.field_190927_a; }

    /**
     * Left click (type 0, button 0): take the slot's stack onto the cursor, or put the cursor's
     * stack into the slot; a right click (button 1) on an empty cursor takes half, rounded up.
     */
    public ItemStack func_184996_a(int slotId, int dragType, int clickType, EntityPlayer player) {
        // The click type is ignored and only a pickup is done; unlike Minecraft, a held stack is
        // never swapped with a different one in the slot, and a right click with a held stack
        // places all of it rather than one.
        InventoryPlayer inv = player.field_71071_by;
        if (slotId < 0 || slotId >= field_75151_b.size()) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        ItemStack held = inv.func_70445_o();
        if (held.func_190926_b()) {
            if (slot.func_75216_d() && slot.func_82869_a(player)) {
                int count = slot.func_75211_c().func_190916_E();
                ItemStack taken = slot.func_75209_a(dragType == 1 ? (count + 1) / 2 : count);
                inv.func_70437_b(taken);
                slot.func_190901_a(player, taken);
            }
        } else if (slot.func_75214_a(held)) {
            if (!slot.func_75216_d()) {
                slot.func_75215_d(held);
                inv.func_70437_b(ItemStack.field_190927_a);
            } else if (ItemStack.func_179545_c(slot.func_75211_c(), held) && ItemStack.func_77970_a(slot.func_75211_c(), held)) {
                int n = Math.min(held.func_190916_E(), slot.func_178170_b(held) - slot.func_75211_c().func_190916_E());
                slot.func_75211_c().func_190917_f(n);
                held.func_190918_g(n);
                slot.func_75218_e();
            }
        }
        return held;
    }

    /** Gives what the cursor holds back to the player. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inv = player.field_71071_by;
        if (!inv.func_70445_o().func_190926_b()) {
            player.func_71019_a(inv.func_70445_o(), false);
            inv.func_70437_b(ItemStack.field_190927_a);
        }
    }

    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int k = 0; k < end - start && !stack.func_190926_b(); k++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.func_75211_c();
                if (pass == 0 && !in.func_190926_b() && ItemStack.func_179545_c(in, stack) && ItemStack.func_77970_a(in, stack)) {
                    int n = Math.min(stack.func_190916_E(), Math.min(slot.func_178170_b(stack), stack.func_77976_d()) - in.func_190916_E());
                    if (n > 0) { in.func_190917_f(n); stack.func_190918_g(n); slot.func_75218_e(); moved = true; }
                } else if (pass == 1 && in.func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(slot.func_178170_b(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
