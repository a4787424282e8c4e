package su.selleria.ItemGUI.common.blocks;

import kotlin.Unit;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;

import su.selleria.BApi.utils.forge.CollectionBackedInventory;
import su.selleria.BApi.utils.forge.ModUtilsKt;

/**
 * The trade block's owner and stock; the stock fills the two 4 x 4 grids of the trade screens.
 */
public class TradeBlockTileEntity extends TileEntity {
    public static final int STOCK_SLOTS = 32;

    /**
     * The owner's profile id as text; empty until the block is placed by a player.
     */
    private String owner = "";

    private final IInventory stock = new CollectionBackedInventory(() -> {
        func_70296_d();
        return Unit.INSTANCE;
    }, NonNullList.func_191197_a(STOCK_SLOTS, ItemStack.field_190927_a), "container.tradeBlock");

    public void setOwner(EntityPlayer player) {
        owner = player.func_146103_bH().getId().toString();
        func_70296_d();
    }

    public boolean isOwner(EntityPlayer player) {
        return owner.equals(player.func_146103_bH().getId().toString());
    }

    public IInventory getStock() {
        return stock;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        owner = compound.func_74779_i("owner");
        ModUtilsKt.readInventory(compound, "stock", stock);
    }

    /**
     * A client gets the owner with the block, so it opens the same screen as the server.
     */
    @Override
    public NBTTagCompound func_189517_E_() {
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74778_a("owner", owner);
        return ModUtilsKt.setInventory(compound, "stock", stock);
    }
}
