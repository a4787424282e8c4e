/*
 * An item with itemCount variants told apart by damage 0 until itemCount, each listed in matching
 * creative tabs and named by suffixing its damage to super.func_77658_a(), e.g. damage 3 gives
 * "<key>_3".
 */
package su.selleria.BApi.utils.forge

import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList

open class MultiMetaItem(private val itemCount: Int) : Item() {
    init {
        assert(itemCount > 0)
        field_77787_bX = true
    }

    override fun func_150895_a(tab: CreativeTabs, items: NonNullList<ItemStack>) {
        if (func_194125_a(tab)) {
            for (i in 0 until itemCount) {
                items.add(ItemStack(this, 1, i))
            }
        }
    }

    override fun func_77667_c(stack: ItemStack) =
        super.func_77658_a() + '_' + stack.func_77960_j()
}
