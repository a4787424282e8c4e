/*
 * Returns the stack's existing tag compound, first attaching a new empty one when it has none, so
 * edits to the result land on the stack.
 */
package su.selleria.BApi.utils.forge

import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound

object StackUtils {
    fun getTagCompoundForWrite(stack: ItemStack): NBTTagCompound {
        var compound = stack.func_77978_p()
        if (compound == null) {
            compound = NBTTagCompound()
            stack.func_77982_d(compound)
        }

        return compound
    }
}
