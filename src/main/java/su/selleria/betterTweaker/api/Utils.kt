package su.selleria.betterTweaker.api

import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.crafting.Ingredient
import net.minecraft.util.ResourceLocation

import su.selleria.betterTweaker.api.crafting.RecipeManager
import su.selleria.betterTweaker.api.crafting.SpecialIngredient

/**
 * Like every helper here, this needs API.instance assigned before it is called.
 */
fun recipeTweaker(tweaker: (RecipeManager) -> Unit) = API.instance.registerRecipeTweaker(tweaker)

/**
 * Registers a code block to run on the pre-init stage
 */
fun preInit(listener: () -> Unit) = API.instance.registerPreInitListener(listener)

/**
 * Registers a code block to run on the post-init stage
 */
fun postInit(listener: () -> Unit) = API.instance.registerPostInitListener(listener)

/**
 *
 * Will return {@link ItemStack#EMPTY} if item with {@code id} is not registered
 */
fun createItemStack(id: ResourceLocation, meta: Int = 0, amount: Int = 1): ItemStack {
    val item = Item.field_150901_e.func_82594_a(id) ?: return ItemStack.field_190927_a
    return ItemStack(item, amount, meta)
}

/**
 *
 * Will return {@link ItemStack#EMPTY} if item with {@code id} is not registered
 */
fun createItemStack(id: String, meta: Int = 0, amount: Int = 1): ItemStack = createItemStack(ResourceLocation(id), meta, amount)

/**
 * Defaults keep this stack's meta and amount. Only item, amount and meta reach the new stack.
 */
fun ItemStack.clone(meta: Int = this.func_77960_j(), amount: Int = this.func_190916_E()): ItemStack {
    // An empty source stays field_190927_a whatever meta and amount are passed.
    if (this.func_190926_b()) return ItemStack.field_190927_a
    return ItemStack(this.func_77973_b(), amount, meta)
}

fun ItemStack.toIngredient(): Ingredient = Ingredient.func_193369_a(this)

/**
 * Wraps one stack so recipes can ask it for its own container item.
 */
fun ItemStack.toSpecial(): SpecialIngredient = SpecialIngredient(arrayOf(this))
