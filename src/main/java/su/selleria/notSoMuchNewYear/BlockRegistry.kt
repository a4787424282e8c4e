/*
 * Creates the ore MultiMetaBlock over BlockOre, names it after the mod id, and registers it in the
 * block registry event and its MultiMetaItemBlock in the item event; the handlers run only once
 * the object is on the event bus.
 */
package su.selleria.notSoMuchNewYear

import net.minecraft.block.Block
import net.minecraft.block.material.Material
import net.minecraft.item.Item
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent
import su.selleria.BApi.utils.forge.BApiMod
import su.selleria.BApi.utils.forge.MultiMetaBlock
import su.selleria.notSoMuchNewYear.blocks.BlockOre

object BlockRegistry {
    val ore: MultiMetaBlock<BlockOre> = MultiMetaBlock.from<BlockOre>(Material.field_151576_e).apply {
        func_149663_c("${NewYearRebirth.MODID}.ore")
        setRegistryName("${NewYearRebirth.MODID}:ore")
    }

    @SubscribeEvent
    fun registerBlocks(event: RegistryEvent.Register<Block>) {
        event.registry.register(ore)
    }

    @SubscribeEvent
    fun registerItems(event: RegistryEvent.Register<Item>) {
        // The item reuses the block's registry name, so block and item share one id.
        event.registry.register(MultiMetaBlock.MultiMetaItemBlock(ore).setRegistryName(ore.registryName))
        BApiMod.proxy.registerItemBlockModel(ore)
    }
}
