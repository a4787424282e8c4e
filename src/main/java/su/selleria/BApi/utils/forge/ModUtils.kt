/*
 * Moves item stacks and inventories to and from NBT lists, lays out player inventory slots, and
 * reaches the server thread, stack NBT text and HOCON configs. Writers store one compound per
 * stack, empty for empty stacks, and the readers rebuild stacks in the same order, so a slot's
 * index survives the round trip.
 */
package su.selleria.BApi.utils.forge

import java.io.File
import java.util.concurrent.Executor

import net.minecraft.nbt.JsonToNBT
import net.minecraftforge.fml.common.FMLCommonHandler
import ninja.leaping.configurate.commented.CommentedConfigurationNode
import ninja.leaping.configurate.hocon.HoconConfigurationLoader
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.math.BlockPos

/**
 * The call in finally runs however func exits, including by exception, and func's result is passed
 * back.
 */
fun <T> BlockPos.PooledMutableBlockPos.use(func: (BlockPos.MutableBlockPos) -> T): T = try {
    func(this)
} finally {
    this.func_185344_t()
}

fun NBTTagCompound.setItemStackArray(key: String, inv: Iterable<ItemStack>): NBTTagCompound {
    val tag = NBTTagList()
    for (item in inv)
        tag.func_74742_a(item.toNBT())
    func_74782_a(key, tag)
    return this
}

fun NBTTagCompound.setInventory(key: String, inv: IInventory): NBTTagCompound {
    val tag = NBTTagList()
    // Every slot index is written, empty ones included, so the list index equals the slot index
    // that readInventory later puts the stack back into.
    for (i in 0 until inv.func_70302_i_()) {
        tag.func_74742_a(inv.func_70301_a(i).toNBT())
    }
    func_74782_a(key, tag)
    return this
}

/**
 * A blank id, as in the empty compound toNBT writes for an empty stack, or "minecraft:air" yields
 * field_190927_a instead of building a stack.
 */
fun NBTTagCompound.toItemStack() = if (func_74779_i("id").isEmpty() || func_74779_i("id") == "minecraft:air")
    ItemStack.field_190927_a
else
    ItemStack(this)

fun ItemStack.toNBT() =
    if (func_190926_b())
        NBTTagCompound()
    else
        func_77955_b(NBTTagCompound())

fun NBTTagCompound.readInventory(key: String, inv: IInventory): NBTTagCompound {
    inv.func_174888_l()
    val tag = func_150295_c(key, 10)
    tag.forEachIndexed { index, item ->
        inv.func_70299_a(index, (item as NBTTagCompound).toItemStack())
    }
    return this
}

fun NBTTagCompound.readItemStackArray(key: String, list: MutableCollection<ItemStack>): NBTTagCompound {
    // Clearing first leaves list holding only the stored stacks, in stored order.
    list.clear()
    val tag = func_150295_c(key, 10)
    for (element in tag) {
        val stack = (element as NBTTagCompound).toItemStack()
        list.add(stack)
    }
    return this
}

/**
 * Adds the 27 main slots first, then the 9 hotbar slots, 18 pixels apart; for example row 1,
 * column 2 is inventory index 2 + 9 + 9 = 20 at (x + 36, y + 18), and the hotbar row sits at y +
 * 58, four pixels below the third row's end at y + 54.
 */
fun addPlayerInventory(player: EntityPlayer, x: Int, y: Int, addSlot: (Slot) -> Slot) {
    for (row in 0..2)
        for (column in 0..8)
            addSlot(Slot(player.field_71071_by, column + row * 9 + 9, x + column * 18, y + row * 18))
    for (slot in 0..8) {
        addSlot(Slot(player.field_71071_by, slot, x + slot * 18, y + 58))
    }
}

object ModUtils {
    fun isClient(): Boolean = FMLCommonHandler.instance().side.isClient

    /**
     * Runs each task on the server's thread.
     */
    fun getServerThreadExecutor(): Executor = Executor { task ->
        FMLCommonHandler.instance().minecraftServerInstance.func_152344_a(task)
    }

    /**
     * The stack's NBT as text, or null when it has none.
     */
    fun getStackNBTAsString(stack: ItemStack): String? = stack.func_77978_p()?.toString()

    fun setStackNBTFromString(stack: ItemStack, string: String) {
        stack.func_77982_d(JsonToNBT.func_180713_a(string))
    }

    /**
     * The HOCON config shipped inside the jar, assets/<modid>/internal.conf.
     */
    fun loadInternalConfig(modid: String): CommentedConfigurationNode =
        HoconConfigurationLoader.builder().setURL(ModUtils::class.java.getResource("/assets/$modid/internal.conf")).build().load()

    /**
     * The HOCON config of the config folder, config/<modid>.conf; empty when the file is absent.
     */
    fun loadMainConfig(modid: String): CommentedConfigurationNode =
        HoconConfigurationLoader.builder().setFile(File(BApiMod.proxy.getConfigDirectory(), "config/$modid.conf")).build().load()
}
