package su.selleria.BetterMenu;

import io.netty.buffer.ByteBuf;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent empty by a client to ask for its player's info; the server answers with the packet Gson
 * filled from the site's userInfo reply.
 */
public class UserInfoPacket implements IMessage, IMessageHandler<UserInfoPacket, IMessage> {
    /**
     * The last answer this client received.
     */
    public static UserInfoPacket received;

    public double balance;

    @Override
    public void fromBytes(ByteBuf buf) {
        balance = buf.readDouble();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(balance);
    }

    @Override
    public IMessage onMessage(UserInfoPacket message, MessageContext ctx) {
        if (ctx.side.isServer())
            BetterMenuMain.requestPlayerInfo(ctx);
        else
            received = message;
        return null;
    }
}
