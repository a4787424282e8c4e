package su.selleria.betterTweaker.api.crafting

import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.IRecipe
import net.minecraft.item.crafting.Ingredient
import net.minecraft.item.crafting.ShapedRecipes
import net.minecraft.item.crafting.ShapelessRecipes
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation

import su.selleria.betterTweaker.api.toIngredient

/** Used to provide recipe mutation functionality */
interface RecipeManager {

    /** Removes recipes with output {@code result} */
    fun remove(result: ItemStack)

    /** Will remove recipe with resource location <em>string</em> {@code location} */
    fun remove(location: String) = remove(ResourceLocation(location))

    /**
     * Removes by registry name, as the String overload does after parsing.
     */
    fun remove(resourceLocation: ResourceLocation)

    /**
     * Will parse {@code List<List<SpecialIngredient instance>>} to recipe, <i>ignore</i> is unused
     */
    fun addSpecialShaped(name: String, result: ItemStack, input: List<List<SpecialIngredient>>, ignore: Byte = 0) {
        val height = input.size
        // Width comes from the first row, so empty input yields a zero-by-zero shape.
        val width = input.getOrNull(0)?.size ?: 0

        val flattenedInput = NonNullList.func_191196_a<Ingredient>()
        input.forEach {
            // Every row must match the first row's length. Rows of 3, 3 and 2 throw before
            // anything is added.
            if (it.size != width) throw IllegalArgumentException("One of recipe rows has different count of elements")
            // Rows are joined row by row: [[a, b], [c, d]] becomes [a, b, c, d].
            flattenedInput.addAll(it)
        }

        // SpecialShapedRecipe lets each SpecialIngredient choose what is left in its slot.
        add(SpecialShapedRecipe("modified", width, height, flattenedInput, result).setRegistryName(name))
    }

    /**
     * Will parse {@code List<List<Ingredient instance or ItemStack instance>>} to recipe, <i>ignore</i> is unused
     */
    fun addShaped(name: String, result: ItemStack, input: List<List<Any>>, ignore: Byte = 0) = addShaped(name, result, input.map { it.map { item ->
        when (item) {
            is Ingredient -> item
            is ItemStack -> item.toIngredient()
            else -> error("Unknown recipe ingredient type: $item")
        }
    } })

    /**
     * Will parse {@code List<List<ItemStack instance>>} to recipe, <i>ignore</i> is unused
     */
    fun addShaped(name: String, result: ItemStack, input: List<List<ItemStack>>, ignore: Boolean = true) =
        addShaped(name, result, input.map { it.map { item -> item.toIngredient() } })

    /**
     * All three addShaped overloads take a list of lists, which erases to the same JVM type. The
     * unused ignore parameters keep their signatures distinct.
     */
    fun addShaped(name: String, result: ItemStack, input: List<List<Ingredient>>) {
        val height = input.size
        val width = input.getOrNull(0)?.size ?: 0

        val flattenedInput = NonNullList.func_191196_a<Ingredient>()
        input.forEach {
            if (it.size != width) throw IllegalArgumentException("One of recipe rows has different count of elements")
            flattenedInput.addAll(it)
        }

        add(ShapedRecipes("modified", width, height, flattenedInput, result).setRegistryName(name))
    }

    fun addShapeless(name: String, result: ItemStack, vararg input: Ingredient) {
        val nonNullList = NonNullList.func_191196_a<Ingredient>().apply { addAll(input) }
        // The name serves as both the recipe group and its registry name.
        add(ShapelessRecipes(name, result, nonNullList).setRegistryName(name))
    }

    /**
     * Adds recipe to recipe registry
     */
    fun add(r: IRecipe)
}
