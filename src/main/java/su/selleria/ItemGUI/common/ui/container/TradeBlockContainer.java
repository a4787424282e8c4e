/*
 * Lays out both trade screens: the constructor asks stockSlot for each of the 32 stock slots, then
 * adds the player's inventory at x 8, y 123.
 */
package su.selleria.ItemGUI.common.ui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.selleria.BApi.utils.forge.ModUtilsKt;
import su.selleria.ItemGUI.common.blocks.TradeBlockTileEntity;

/**
 * The trade block's stock in the layout of TradeBlockGui: two 4 x 4 grids, the second five columns
 * right, then the player's inventory.
 */
public abstract class TradeBlockContainer extends Container {
    protected final TradeBlockTileEntity tileEntity;

    protected TradeBlockContainer(TradeBlockTileEntity te, EntityPlayer player) {
        this.tileEntity = te;
        // Column i % 4, plus five for i >= 16, and row i / 4 % 4: i = 17 gives x 116, y 18, the
        // second grid's top row.
        for (int i = 0; i < TradeBlockTileEntity.STOCK_SLOTS; ++i)
            func_75146_a(stockSlot(te.getStock(), i, 8 + (i % 4 + i / 16 * 5) * 18, 18 + i / 4 % 4 * 18));
        ModUtilsKt.addPlayerInventory(player, 8, 123, this::func_75146_a);
    }

    /**
     * Runs inside the base constructor, before subclass fields are set, so an implementation
     * should use only its arguments.
     */
    protected abstract Slot stockSlot(IInventory stock, int index, int x, int y);

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /**
     * Shift-clicks move nothing.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }
}
