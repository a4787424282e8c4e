// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.item.crafting;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;

/** Matches a stack of the same item and meta as one of its stacks; the empty one matches only an empty stack. */
public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient field_193370_a = new Ingredient() {
        @Override
        public boolean apply(ItemStack stack) { return stack.func_190926_b(); }
    };

    private final ItemStack[] field_193371_b;

    protected Ingredient(ItemStack... stacks) { field_193371_b = stacks; }

    public static Ingredient func_193369_a(ItemStack... stacks) {
        for (ItemStack stack : stacks) if (!stack.func_190926_b()) return new Ingredient(stacks);
        return field_193370_a;
    }

    @Override
    public boolean apply(ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack s : field_193371_b)
            if (s.func_77973_b() == stack.func_77973_b() && s.func_77960_j() == stack.func_77960_j()) return true;
        return false;
    }
}
