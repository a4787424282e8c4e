package su.selleria.BApi.utils.forge

import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * An item and its meta as a map key. The changing calls return the same object, so one instance
 * can be reused for look-ups.
 */
data class ItemWithMeta(var item: Item?, var meta: Int) {
    fun updateFromStack(stack: ItemStack): ItemWithMeta {
        item = stack.func_77973_b()
        meta = stack.func_77960_j()
        return this
    }

    /**
     * Stands for every variant of the item.
     */
    fun makeMetaless(): ItemWithMeta {
        meta = METALESS
        return this
    }

    companion object {
        const val METALESS = -1
    }
}
