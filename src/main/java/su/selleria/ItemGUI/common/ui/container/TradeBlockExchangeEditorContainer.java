/*
 * Fills the same layout with plain Slot instances for stock indices 0 to 31; only the slot type
 * differs from TradeBlockExchangeContainer.
 */
package su.selleria.ItemGUI.common.ui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

import su.selleria.ItemGUI.common.blocks.TradeBlockTileEntity;

/**
 * The owner puts stock in and takes it out.
 */
public class TradeBlockExchangeEditorContainer extends TradeBlockContainer {
    public TradeBlockExchangeEditorContainer(TradeBlockTileEntity te, EntityPlayer player) {
        super(te, player);
    }

    @Override
    protected Slot stockSlot(IInventory stock, int index, int x, int y) {
        return new Slot(stock, index, x, y);
    }
}
