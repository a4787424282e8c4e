/*
 * Fills the shared trade-block layout with a StaticSlot for each of the 32 stock indices; the base
 * constructor calls stockSlot once per index and adds the player's inventory itself.
 */
package su.selleria.ItemGUI.common.ui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

import su.selleria.BApi.utils.forge.StaticSlot;
import su.selleria.ItemGUI.common.blocks.TradeBlockTileEntity;

/**
 * Anyone but the owner sees the stock and cannot take from it.
 */
public class TradeBlockExchangeContainer extends TradeBlockContainer {
    public TradeBlockExchangeContainer(TradeBlockTileEntity te, EntityPlayer player) {
        super(te, player);
    }

    @Override
    protected Slot stockSlot(IInventory stock, int index, int x, int y) {
        return new StaticSlot(stock, index, x, y);
    }
}
