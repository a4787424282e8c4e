package su.selleria.BApi.utils.forge

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack

/**
 * Every player interaction is refused or returns field_190927_a, so contents change only through
 * the inventory itself, or through the container's sync from the server.
 */
class StaticSlot(inv: IInventory, index: Int, x: Int, y: Int) : Slot(inv, index, x, y) {
    override fun func_75215_d(stack: ItemStack) = super.func_75215_d(stack)

    override fun func_75218_e() {}

    override fun func_82869_a(playerIn: EntityPlayer): Boolean = false

    override fun func_190901_a(player: EntityPlayer, stack: ItemStack): ItemStack = ItemStack.field_190927_a

    override fun func_75214_a(stack: ItemStack): Boolean = false

    override fun func_75209_a(amount: Int): ItemStack = ItemStack.field_190927_a
}
