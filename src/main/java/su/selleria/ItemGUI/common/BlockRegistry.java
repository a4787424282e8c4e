/*
 * Registers the trade block, its tile entity and its item form from handlers for Forge's block and
 * item registry events. The block is built once, when the class loads. The item and the tile
 * entity reuse the block's trade_block id, so all three share one name.
 */
package su.selleria.ItemGUI.common;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import su.selleria.ItemGUI.common.blocks.TradeBlock;
import su.selleria.ItemGUI.common.blocks.TradeBlockTileEntity;

public class BlockRegistry {
    public static final BlockRegistry INSTANCE = new BlockRegistry();

    public static final Block TRADE_BLOCK = new TradeBlock()
            .func_149663_c(ItemGUI.MODID + ".tradeBlock")
            .setRegistryName(ItemGUI.MODID, "trade_block");

    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event) {
        event.getRegistry().register(TRADE_BLOCK);
        GameRegistry.registerTileEntity(TradeBlockTileEntity.class, new ResourceLocation(ItemGUI.MODID, "trade_block"));
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new ItemBlock(TRADE_BLOCK).setRegistryName(TRADE_BLOCK.getRegistryName()));
    }
}
