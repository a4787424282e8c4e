/*
 * Shaped recipe whose leftover items come from each SpecialIngredient's containerItem rather than
 * the default Forge lookup. func_179532_b tries every offset of the pattern in the grid, mirrored
 * before plain, and uses checkMatch to test each one; getRemainingItems builds the leftovers for
 * the first match. Both helpers share one grid-to-pattern index formula.
 */
package su.selleria.betterTweaker.api.crafting

import net.minecraft.inventory.InventoryCrafting
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.item.crafting.ShapedRecipes
import net.minecraft.util.NonNullList
import net.minecraftforge.common.ForgeHooks

/**
 * {@link ShapedRecipes} that lets a {@link SpecialIngredient} decide
 * the container item left in its slot
 */
class SpecialShapedRecipe(
    group: String,
    width: Int,
    height: Int,
    ingredients: NonNullList<Ingredient>,
    result: ItemStack
) : ShapedRecipes(group, width, height, ingredients, result) {

    override fun func_179532_b(inv: InventoryCrafting): NonNullList<ItemStack> {
        var i = 0

        // Offsets run inclusively up to the free space, e.g. a 3-wide grid and a 2-wide pattern
        // give i = 0 and 1.
        while (i <= inv.func_174922_i() - field_77576_b) {
            var j = 0

            while (j <= inv.func_174923_h() - field_77577_c) {
                // When both layouts match at one offset, the mirrored mapping chooses which
                // ingredient owns each cell.
                if (checkMatch(inv, i, j, true)) {
                    return getRemainingItems(inv, i, j, true)
                }
                if (checkMatch(inv, i, j, false)) {
                    return getRemainingItems(inv, i, j, false)
                }
                ++j
            }
            ++i
        }

        // Reached only if no placement matches, which throws IllegalStateException.
        error("Recipe starting point not found")
    }

    private fun getRemainingItems(inv: InventoryCrafting, x: Int, y: Int, mirror: Boolean): NonNullList<ItemStack> {
        // Every slot starts empty, so cells outside the pattern stay empty.
        val result = NonNullList.func_191197_a(inv.func_70302_i_(), ItemStack.field_190927_a)

        for (i in 0 until inv.func_174922_i()) {
            for (j in 0 until inv.func_174923_h()) {
                val k = i - x
                val l = j - y
                var ingredient: Ingredient? = null

                if (k in 0 until field_77576_b && l in 0 until field_77577_c) {
                    ingredient = if (mirror) {
                        // Mirroring reverses the column: with field_77576_b 3 and k 0, the pattern
                        // index is 2 + l * 3.
                        field_77574_d[field_77576_b - k - 1 + l * field_77576_b]
                    } else {
                        field_77574_d[k + l * field_77576_b]
                    }

                    // Row-major slot index: i 1 and j 2 with func_174922_i() 3 give slot 7.
                    val slot = j * inv.func_174922_i() + i

                    result[slot] = when(ingredient) { // Redirect to special
                        is SpecialIngredient -> ingredient.containerItem(inv.func_70463_b(i, j))
                        else -> ForgeHooks.getContainerItem(inv.func_70463_b(i, j))
                    }
                }
            }
        }

        return result
    }

    private fun checkMatch(inv: InventoryCrafting, x: Int, y: Int, mirror: Boolean): Boolean {
        for (i in 0 until inv.func_174922_i()) {
            for (j in 0 until inv.func_174923_h()) {
                val k = i - x
                val l = j - y
                // Cells outside the pattern default to field_193370_a, so whatever sits there must
                // pass its apply for the placement to match.
                var ingredient: Ingredient = Ingredient.field_193370_a

                if (k in 0 until field_77576_b && l in 0 until field_77577_c) {
                    ingredient = if (mirror) {
                        field_77574_d[field_77576_b - k - 1 + l * field_77576_b]
                    } else {
                        field_77574_d[k + l * field_77576_b]
                    }
                }

                // A single failing cell rejects the whole placement.
                if (!ingredient.apply(inv.func_70463_b(i, j))) {
                    return false
                }
            }
        }

        return true
    }
}
