package su.selleria.notSoMuchNewYear.blocks

import su.selleria.BApi.utils.forge.MultiMetaBlock

/**
 * The ore types of OreGenerator, by index: the higher, the rarer and the deeper.
 */
enum class BlockOre : MultiMetaBlock.SubBlock<BlockOre> {
    FROST, TINSEL, GARLAND, STAR;

    override fun func_176610_l() = name.toLowerCase()
}
