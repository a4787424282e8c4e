// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    /** Row by row, field_77576_b to a row. */
    public final NonNullList<Ingredient> field_77574_d;
    private final ItemStack field_77575_e;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        field_77576_b = width;
        field_77577_c = height;
        field_77574_d = ingredients;
        field_77575_e = result;
    }

    @Override
    public ItemStack func_77571_b() { return field_77575_e; }
}
