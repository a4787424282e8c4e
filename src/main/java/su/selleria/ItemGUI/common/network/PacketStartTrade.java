/*
 * Trade request packet carrying an entity id. When the server handles it, the entity with that id
 * in the sender's world gets a trade request from the sender. When the client handles it, the
 * trade screen opens. Nothing happens if the id does not resolve to a player.
 */
package su.selleria.ItemGUI.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.forge.network.PacketDef;
import su.selleria.ItemGUI.common.ItemGUI;
import su.selleria.ItemGUI.common.TradeProperties;

public class PacketStartTrade extends PacketDef<PacketStartTrade> {


    private int entityID;

    public PacketStartTrade() {
        // -1 is only a placeholder until fromBytes overwrites it.
        this.entityID = -1;
    }

    public PacketStartTrade(int entityID) {
        this.entityID = entityID;
    }

    @Override
    protected IMessage execute(Side side, EntityPlayer entityPlayer) {
        Entity entity = entityPlayer.field_70170_p.func_73045_a(entityID);
        if (entity instanceof EntityPlayer) {
            EntityPlayer other = (EntityPlayer) entity;
            if (side == Side.SERVER) TradeProperties.get(other).tradeRequest(entityPlayer);
            else {
                // Ownership is decided by comparing the stored last-requested id on the found
                // player with the id this packet carries.
                boolean isOwner = TradeProperties.get(other).getLastRequestedPlayerID() == entityID;
                ItemGUI.proxy.openTradeGUI(isOwner, entityPlayer, other);
            }
        }
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        entityID = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityID);
    }
}
