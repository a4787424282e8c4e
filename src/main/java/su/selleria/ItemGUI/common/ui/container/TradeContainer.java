/*
 * Container for a two-player trade backed by a shared TradeInventory. Closing or removing it
 * cancels the trade through that inventory, and shift-clicks move stacks between the trade slots
 * and the player inventory. It stays usable only while the two players stand close together. The
 * nested personal variant builds one viewer's layout: slots 0–31 map onto the trade inventory,
 * with the viewer's editable half on the left and the partner's locked half on the right, and
 * slots 32–67 map onto the viewer's own inventory.
 */
package su.selleria.ItemGUI.common.ui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import su.selleria.ItemGUI.common.ui.inventory.TradeInventory;
import su.selleria.ItemGUI.common.ui.slot.TradeSlot;

/**
 * Container for a trade between two players, using 4 x 4 trade slots per player.
 */
public class TradeContainer extends Container {
    protected final EntityPlayer player1, player2;
    protected TradeInventory inventory;

    public static final int
            TRADE_ROWS = 4,
            TRADE_COLUMNS = 4,
            TRADE_SLOTS = TRADE_ROWS * TRADE_COLUMNS;

    public TradeContainer(EntityPlayer player1, EntityPlayer player2, TradeInventory inventory) {
        this.player1 = player1;
        this.player2 = player2;
        this.inventory = inventory;
    }

    /**
     * Lets the close hook cancel the trade only once, on the first close seen for a server-side
     * player.
     */
    private boolean didClose = false;

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);

        if (!didClose && player instanceof EntityPlayerMP) {
            didClose = true;
            inventory.cancelTrade();
        }
    }

    @Override
    public void func_75128_a(@NotNull EntityPlayer player, boolean remove) {
        super.func_75128_a(player, remove);

        if (remove)
            inventory.cancelTrade();
    }

    @Override
    public boolean func_75145_c(@NotNull EntityPlayer player) {
        // Squared distance is compared, so 32 allows about 5.66 blocks: players 5 apart give 25
        // and stay open, while players 6 apart give 36 and fail. Anyone not in the trade keeps
        // 1000 and fails.
        double distance = 1000.0;

        if (player == player1)
            distance = player.func_70068_e(player2);
        else if (player == player2)
            distance = player.func_70068_e(player1);

        return distance < 32;
    }

    @NotNull
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack result = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(slotIndex);
        if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
            ItemStack slotStack = slot.func_75211_c();
            result = slotStack.func_77946_l();
            // Slots below 32 are trade slots; their stacks merge into the player inventory
            // starting from the last slot, so the hotbar fills first.
            if (slotIndex < 32) {
                if (!this.func_75135_a(slotStack, 32, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else {
                // Stacks from the player inventory go to trade slots 0–15 for the first player and
                // to 16–31 for the second.
                int slotsFrom = player == player1 ? 0 : 16;

                if (!this.func_75135_a(slotStack, slotsFrom, slotsFrom + 16, false)) {
                    return ItemStack.field_190927_a;
                }
            }

            // The merge shrinks slotStack in place, so an emptied stack clears the slot, and a
            // remainder only marks the slot changed.
            if (slotStack.func_190916_E() <= 0) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }
        return result;
    }

    public TradeInventory getTradeInventory() {
        return inventory;
    }

    public static class PersonalTradeContainer extends TradeContainer {
        public PersonalTradeContainer(EntityPlayer owner, EntityPlayer tradingWith, TradeInventory inventory) {
            super(owner, tradingWith, inventory);

            int offset = inventory.isTradeOwner(owner) ? 0 : 16;
            for (int i = 0; i < TRADE_ROWS; ++i)
                for (int j = 0; j < TRADE_COLUMNS; ++j)
                 this.func_75146_a(new TradeSlot(owner, inventory, i + j * TRADE_COLUMNS + offset, 8 + i * 18, 18 + j * 18));

            offset = inventory.isTradeOwner(owner) ? 16 : 0;
            for (int i = 0; i < TRADE_ROWS; ++i)
                for (int j = 0; j < TRADE_COLUMNS; ++j)
                    this.func_75146_a(new TradeSlot.TradeBlockedSlot(tradingWith, inventory, i + j * TRADE_COLUMNS + offset, 8 + (i + TRADE_COLUMNS + 1) * 18, 18 + j * 18));

            for (int i = 0; i < 3; ++i)
                for (int j = 0; j < 9; ++j)
                    this.func_75146_a(new Slot(owner.field_71071_by, j + i * 9 + 9, 8 + j * 18, 103 + 20 + i * 18));

            for (int i = 0; i < 9; ++i)
                this.func_75146_a(new Slot(owner.field_71071_by, i, 8 + i * 18, 161 + 20));
        }
    }

    public EntityPlayer getFirstPlayer() {
        return player1;
    }

    public EntityPlayer getSecondPlayer() {
        return player2;
    }
}
