package su.selleria.ItemGUI.common.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.ItemGUI.common.handlers.StorageHandler;
import su.selleria.ItemGUI.common.ui.GUIType;

/**
 * Empties the client's list of its type; like PacketAddItems it works while being read, so it stays
 * ahead of the items that follow it.
 */
public class PacketClearItems extends PacketItem<PacketClearItems> {
    public PacketClearItems() {
    }

    public PacketClearItems(GUIType type) {
        this.type = type;
    }

    @Override
    protected IMessage execute(Side side, EntityPlayer entityPlayer) {
        return null;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        super.fromBytes(buf);
        StorageHandler.items.get(type).clear();
        StorageHandler.itemsByID.get(type).clear();
    }
}
