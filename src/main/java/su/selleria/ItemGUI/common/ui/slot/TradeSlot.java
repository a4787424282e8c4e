/*
 * Slot types for the trade screen. TradeSlot answers func_82869_a with true only for the player it
 * was built for. TradeBlockedSlot answers false for every stack in func_75214_a and for every
 * player in func_82869_a.
 */
package su.selleria.ItemGUI.common.ui.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class TradeSlot extends Slot{

    private final EntityPlayer owner;

    public TradeSlot(EntityPlayer owner, IInventory inventory, int slotIndex, int slotX, int slotY){
        super(inventory, slotIndex, slotX, slotY);
        this.owner = owner;
    }

    @Override
    public boolean func_82869_a(EntityPlayer player){
        // Compared by reference, so only that exact player object qualifies.
        return player == owner;
    }

    public static class TradeBlockedSlot extends TradeSlot{

        public TradeBlockedSlot(EntityPlayer owner, IInventory inventory, int slotIndex, int slotX, int slotY){
            super(owner, inventory, slotIndex, slotX, slotY);
        }

        @Override
        public boolean func_75214_a(ItemStack stack){
            return false;
        }

        @Override
        public boolean func_82869_a(EntityPlayer player){
            return false;
        }
    }
}
