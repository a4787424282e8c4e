/*
 * Base for item packets that puts the GUIType ordinal in the first byte. Subclasses call super
 * first so the type precedes their own fields. The enum order must match on both ends.
 */
package su.selleria.ItemGUI.common.network;

import io.netty.buffer.ByteBuf;

import su.selleria.BApi.utils.forge.network.PacketDef;
import su.selleria.ItemGUI.common.ui.GUIType;

public abstract class PacketItem <T extends PacketItem> extends PacketDef<T> {
    public GUIType type;
    @Override
    public void fromBytes(ByteBuf buf) {
        type = GUIType.values()[buf.readByte()];
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(type.ordinal());
    }
}
