/*
 * Trade state packet carrying one status byte. Handling does nothing unless the player's open
 * container is a TradeContainer. ACCEPT_TRADE_SELF acts on either side, and ACCEPT_TRADE_OTHER
 * only on the client. On the server, FINISH runs finishTrade and then falls into CANCEL, so
 * cancelTrade follows it.
 */
package su.selleria.ItemGUI.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.forge.network.PacketDef;
import su.selleria.ItemGUI.common.ui.container.TradeContainer;

public class PacketTradeStatus extends PacketDef<PacketTradeStatus> {

    public enum Status {
        CANCEL, ACCEPT_TRADE_SELF, ACCEPT_TRADE_OTHER, FINISH
    }

    private Status status;
    public PacketTradeStatus() {
        // Status stays null until fromBytes sets it.
        this.status = null;
    }
    public PacketTradeStatus(Status status) {
        this.status = status;
    }

    @Override
    protected IMessage execute(Side side, EntityPlayer entityPlayer) {
        if (!(entityPlayer.field_71070_bA instanceof TradeContainer)) return null;
        switch (status) {
            case ACCEPT_TRADE_SELF:
                ((TradeContainer) entityPlayer.field_71070_bA).getTradeInventory().acceptTrade(entityPlayer);
                break;
            case ACCEPT_TRADE_OTHER:
                if (side == Side.CLIENT)
                    ((TradeContainer) entityPlayer.field_71070_bA).getTradeInventory().acceptTradeOther(entityPlayer);
                break;
            case FINISH:
                if (side == Side.SERVER)
                    ((TradeContainer) entityPlayer.field_71070_bA).getTradeInventory().finishTrade();
                /* FALL THROUGH */
            case CANCEL:
                // The container is checked again because finishTrade has just run. cancelTrade is
                // only called if a TradeContainer is still open.
                if (side == Side.SERVER && entityPlayer.field_71070_bA instanceof TradeContainer)
                    ((TradeContainer) entityPlayer.field_71070_bA).getTradeInventory().cancelTrade();
                break;
        }
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The byte indexes the enum by ordinal; a value outside 0 to 3 throws.
        status = Status.values()[buf.readByte()];
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(status.ordinal());
    }
}
