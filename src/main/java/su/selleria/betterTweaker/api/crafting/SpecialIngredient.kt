package su.selleria.betterTweaker.api.crafting

import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraftforge.common.ForgeHooks

/** Can be used as {@link IRecipe} ingredient, containing all functional of {@code Ingredient} */
open class SpecialIngredient(items: Array<ItemStack>) : Ingredient(*items) {
    /**
     * Open so subclasses can override what stays in the grid. The default matches an ordinary
     * recipe.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun containerItem(stack: ItemStack): ItemStack = ForgeHooks.getContainerItem(stack)
}
