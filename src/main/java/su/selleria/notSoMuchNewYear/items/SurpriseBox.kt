/*
 * Lists one box per configured meta in the creative tab and, when used, opens the surprise screen
 * from the server side for the held stack's meta.
 */
package su.selleria.notSoMuchNewYear.items

import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.NonNullList
import net.minecraft.world.World
import su.selleria.notSoMuchNewYear.BoxDropHandler
import su.selleria.notSoMuchNewYear.NewYearRebirth

/**
 * The box; its meta is the box meta of the config. A right click opens the roulette of its drop list.
 */
class SurpriseBox : Item() {
    init {
        field_77787_bX = true
    }

    override fun func_150895_a(tab: CreativeTabs, items: NonNullList<ItemStack>) {
        // Each call goes through boxMetas, which first merges and saves the default boxes when the
        // config has none.
        if (func_194125_a(tab)) BoxDropHandler.boxMetas().forEach { items.add(ItemStack(this, 1, it)) }
    }

    override fun func_77659_a(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.func_184586_b(hand)
        // Nothing is taken from the stack here; RollRequestMessage removes one box per roll on the
        // server.
        if (!world.field_72995_K) NewYearRebirth.proxy.openSurpriseGui(player, stack.func_77960_j())
        return ActionResult(EnumActionResult.SUCCESS, stack)
    }
}
