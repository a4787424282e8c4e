/*
 * A single block whose variants are the constants of an enum, each stored in the block state and
 * as metadata equal to its ordinal. from() is the only way to build one; it records the property
 * in a shared companion field before the constructor runs, since state-container creation needs it
 * while typeProperty is still unset. Item stacks carry the ordinal as damage, so getItemStack,
 * placement, the creative list and MultiMetaItemBlock's names all map back through subblocks,
 * while drops and pick-block are handed to the variant's own SubBlock methods.
 */
package su.selleria.BApi.utils.forge

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyEnum
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.IStringSerializable
import net.minecraft.util.NonNullList
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.IBlockAccess
import net.minecraft.world.World

class MultiMetaBlock<T> private constructor(
    mat: Material,
    val subblocks: Array<T>,
    val typeProperty: PropertyEnum<T>
) : Block(mat) where T : Enum<T>, T : MultiMetaBlock.SubBlock<T> {

    companion object {
        private var typePropertyOverride: PropertyEnum<*>? = null

        fun <T> from(mat: Material, clazz: Class<T>, subblocks: Array<T> = clazz.enumConstants,
                     typeProperty: PropertyEnum<T> = PropertyEnum.func_177709_a("type", clazz)): MultiMetaBlock<T>
                where T : Enum<T>, T : SubBlock<T> {
            typePropertyOverride = typeProperty
            return MultiMetaBlock(mat, subblocks, typeProperty)
        }

        inline fun <reified T> from(mat: Material): MultiMetaBlock<T> where T : Enum<T>, T : SubBlock<T> {
            return from(mat, T::class.java)
        }
    }

    override fun func_176201_c(state: IBlockState): Int {
        return state.func_177229_b(typeProperty).ordinal
    }

    /**
     * With the default subblocks from clazz.enumConstants, ordinal and array index agree, so a
     * variant of ordinal 2 gives meta 2 and meta 2 reads back subblocks[2].
     */
    override fun func_176203_a(meta: Int): IBlockState {
        return getState(subblocks[meta])
    }

    /**
     * The placed variant comes only from meta, ignoring where and how the block was placed.
     */
    override fun getStateForPlacement(world: World, pos: BlockPos, facing: EnumFacing, hitX: Float, hitY: Float, hitZ: Float, meta: Int, placer: EntityLivingBase, hand: EnumHand): IBlockState {
        return func_176203_a(meta)
    }

    fun getState(from: T): IBlockState {
        return func_176223_P().func_177226_a(typeProperty, from)
    }

    fun getItemStack(from: T): ItemStack {
        return ItemStack(this, 1, func_176201_c(getState(from)))
    }

    /**
     * Lists one stack per entry of subblocks, whatever tab is asked for.
     */
    override fun func_149666_a(itemIn: CreativeTabs, items: NonNullList<ItemStack>) {
        for (element in subblocks) {
            items.add(getItemStack(element))
        }
    }

    override fun getDrops(drops: NonNullList<ItemStack>, world: IBlockAccess, pos: BlockPos, state: IBlockState, fortune: Int) {
        state.func_177229_b(typeProperty).getDrops(this, drops, world, pos, fortune)
    }

    override fun getPickBlock(state: IBlockState, target: RayTraceResult, world: World, pos: BlockPos, player: EntityPlayer): ItemStack {
        println(state.func_177229_b(typeProperty).getPickBlock(this, target, world, pos, player))
        return state.func_177229_b(typeProperty).getPickBlock(this, target, world, pos, player)
    }


    override fun func_180661_e(): BlockStateContainer {
        // Block's constructor calls this before typeProperty is assigned, so fall back to the one stored by from()
        return BlockStateContainer(this, typeProperty ?: typePropertyOverride)
    }

    class MultiMetaItemBlock(block: MultiMetaBlock<*>) : ItemBlock(block) {
        init {
            // Variants differ by damage, so stacks of different variants must not merge.
            field_77787_bX = true
        }

        /**
         * Builds the key from the block's key and the lowercased constant name indexed by damage,
         * e.g. damage 1 whose constant is named RED gives "<block key>.red".
         */
        override fun func_77667_c(stack: ItemStack) =
            "${multiMetaBlock.func_149739_a()}.${multiMetaBlock.subblocks[stack.func_77960_j()].name.toLowerCase()}"

        /**
         * Damage passes through unchanged as meta, matching getItemStack, which stores the ordinal
         * as damage.
         */
        override fun func_77647_b(damage: Int) = damage

        val multiMetaBlock: MultiMetaBlock<*> = block
    }

    /**
     * Implemented by the variant enum itself; the default methods cast this to T, which the bound
     * T : SubBlock<T> makes hold for such an enum, and each yields one stack of the same variant.
     */
    interface SubBlock<T> : IStringSerializable where T : Enum<T>, T : SubBlock<T> {

        fun getPickBlock(multiMetaBlock: MultiMetaBlock<T>, target: RayTraceResult, world: World, pos: BlockPos, player: EntityPlayer): ItemStack {
            return multiMetaBlock.getItemStack(@Suppress("UNCHECKED_CAST") (this as T))
        }

        fun getDrops(multiMetaBlock: MultiMetaBlock<T>, drops: NonNullList<ItemStack>, world: IBlockAccess, pos: BlockPos, fortune: Int) {
            drops.add(multiMetaBlock.getItemStack(@Suppress("UNCHECKED_CAST") (this as T)))
        }
    }
}
