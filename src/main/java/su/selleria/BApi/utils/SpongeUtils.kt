/*
 * Casts untyped stacks to ItemStack and forwards NBT string reads and writes to ModUtils; an
 * argument of any other type throws ClassCastException.
 */
package su.selleria.BApi.utils

import net.minecraft.item.ItemStack
import su.selleria.BApi.utils.forge.ModUtils

object SpongeUtils {
    fun getStackNBTAsString(stack: Any): String? = ModUtils.getStackNBTAsString(stack as ItemStack)

    fun setStackNBTFromString(stack: Any, string: String) = ModUtils.setStackNBTFromString(stack as ItemStack, string)
}
