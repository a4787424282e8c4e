/*
 * Server-side proxy and base class of ClientProxy. Opening the personal trade screen and init do
 * nothing here. The block editor and block trade open their containers for the player through the
 * shared API, and each is logged to standard output.
 */
package su.selleria.ItemGUI.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import su.selleria.BApi.utils.forge.BApiMod;
import su.selleria.ItemGUI.common.blocks.TradeBlockTileEntity;
import su.selleria.ItemGUI.common.ui.container.TradeBlockExchangeContainer;
import su.selleria.ItemGUI.common.ui.container.TradeBlockExchangeEditorContainer;

public class CommonProxy {


    /**
     * Left empty here; only the client opens the personal trade screen.
     */
    public void openTradeGUI(boolean isOwner, EntityPlayer client, EntityPlayer other) {
    }

    public void init(FMLInitializationEvent event) {
    }

    public void openEditorUI(TradeBlockTileEntity te, EntityPlayer player) {
        System.out.println("Opening editor UI");
        BApiMod.proxy.openContainer(player, new TradeBlockExchangeEditorContainer(te, player));
    }

    public void openBlockTradeUI(TradeBlockTileEntity te, EntityPlayer player) {
        System.out.println("Opening trade UI");
        BApiMod.proxy.openContainer(player, new TradeBlockExchangeContainer(te, player));
    }
}
