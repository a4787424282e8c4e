/*
 * An IInventory whose slots are the given NonNullList itself, so writes through it change the
 * caller's list, and changes reach changeListener through func_70296_d. func_70301_a returns the
 * empty stack for out-of-range indices, while func_70299_a and func_70304_b index the list
 * directly. addItem fills the first empty slot or tops up matching stacks under a limit of 64.
 * Player checks, open and close hooks and the field accessors are no-ops or return constants.
 */
package su.selleria.BApi.utils.forge

import kotlin.math.min

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.ItemStackHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TextComponentString
import net.minecraft.util.text.TextComponentTranslation

@Suppress("unused")
class CollectionBackedInventory(val changeListener: () -> Unit, val inventoryContents: NonNullList<ItemStack>, val inventoryTitle: String) : IInventory {
    private fun getSlotsCount(): Int {
        return inventoryContents.size
    }

    override fun func_70301_a(index: Int): ItemStack {
        // Indices out of range, negative ones included, give the empty stack instead of throwing.
        return if (index in inventoryContents.indices) inventoryContents[index] else ItemStack.field_190927_a
    }

    override fun func_70298_a(index: Int, count: Int): ItemStack {
        val taken = ItemStackHelper.func_188382_a(inventoryContents, index, count)

        // The listener fires only when the returned stack is non-empty, so taking from an empty
        // slot sends no notification.
        if (!taken.func_190926_b()) func_70296_d()

        return taken
    }

    /**
     * Works on a copy and returns the part that could not be placed, or an empty stack if all of
     * it was placed. Slots are scanned in order. Matching stacks are topped up to min(64, max
     * stack size). For example, a slot holding 60 plus 10 added gives moved = 4, so the slot
     * reaches 64 and 6 remain.
     */
    fun addItem(stack: ItemStack): ItemStack {
        val remainder = stack.func_77946_l()

        for (i in 0 until getSlotsCount()) {
            val slotStack = func_70301_a(i)

            if (slotStack.func_190926_b()) {
                // The copy itself is stored, so the caller's own stack object never ends up in the
                // list.
                func_70299_a(i, remainder)
                func_70296_d()

                return ItemStack.field_190927_a
            } else if (ItemStack.func_179545_c(slotStack, remainder)) {
                val limit = min(func_70297_j_(), slotStack.func_77976_d())
                // A slot already at the limit gives moved <= 0, and the scan goes on to the next
                // slot.
                val moved = min(remainder.func_190916_E(), limit - slotStack.func_190916_E())

                if (moved > 0) {
                    slotStack.func_190917_f(moved)
                    remainder.func_190918_g(moved)

                    if (remainder.func_190926_b()) {
                        func_70296_d()

                        return ItemStack.field_190927_a
                    }
                }
            }
        }

        // Notifies only when part of the stack was placed. If nothing fit, the returned copy keeps
        // the original count and the listener is not called.
        return if (remainder.func_190916_E() != stack.func_190916_E()) {
            func_70296_d()
            remainder
        } else {
            remainder
        }
    }

    override fun func_70304_b(index: Int): ItemStack {
        // No range check here, unlike func_70301_a.
        val removed = inventoryContents[index]
        return when {
            removed.func_190926_b() -> ItemStack.field_190927_a
            else -> {
                inventoryContents[index] = ItemStack.field_190927_a
                removed
            }
        }
    }

    override fun func_70299_a(index: Int, stack: ItemStack) {
        // The stack is stored first and then trimmed in place. A stack of 100 becomes 64, and that
        // change also shows in the caller's object.
        inventoryContents[index] = stack
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_())
        }
        func_70296_d()
    }

    override fun func_70302_i_(): Int {
        return getSlotsCount()
    }

    override fun func_191420_l(): Boolean {
        // True when no slot holds a non-empty stack, which includes a list of size zero.
        return !inventoryContents.any { !it.func_190926_b() }
    }

    override fun func_70005_c_(): String {
        return inventoryTitle
    }

    override fun func_145818_k_(): Boolean {
        return false
    }

    override fun func_145748_c_(): ITextComponent {
        // Because func_145818_k_ always returns false, the title is always used as a translation
        // key.
        return if (this.func_145818_k_()) TextComponentString(this.func_70005_c_()) else TextComponentTranslation(this.func_70005_c_())
    }

    override fun func_70297_j_(): Int {
        return 64
    }

    override fun func_70296_d() {
        changeListener.invoke()
    }

    override fun func_70300_a(player: EntityPlayer): Boolean {
        return true
    }

    override fun func_174889_b(player: EntityPlayer) {
    }

    override fun func_174886_c(player: EntityPlayer) {
    }

    override fun func_94041_b(index: Int, stack: ItemStack): Boolean {
        return true
    }

    override fun func_174887_a_(id: Int): Int {
        return 0
    }

    override fun func_174885_b(id: Int, value: Int) {
    }

    override fun func_174890_g(): Int {
        return 0
    }

    override fun func_174888_l() {
        // Each slot is overwritten instead of the list being cleared, so the slot count stays the
        // same. The listener fires once even if every slot was already empty.
        for (i in inventoryContents.indices) {
            inventoryContents[i] = ItemStack.field_190927_a
        }
        func_70296_d()
    }
}
