// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Delivers each message to the handler registered for its class on the receiving side, written
 * into a ByteBuf and read into a new instance, as the wire would. sendTo reaches this game's client
 * only when the player is its local player; sendToServer comes from the local player.
 */
public class SimpleNetworkWrapper {
    private static final class Registration {
        final IMessageHandler<IMessage, IMessage> handler;
        final Class<?> type;
        final Side side;

        Registration(IMessageHandler<IMessage, IMessage> handler, Class<?> type, Side side) {
            this.handler = handler;
            this.type = type;
            this.side = side;
        }
    }

    private final String name;
    private final List<Registration> registrations = new ArrayList<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> type, int discriminator, Side side) {
        registrations.add(new Registration((IMessageHandler<IMessage, IMessage>) handler, type, side));
    }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handlerClass, Class<REQ> type, int discriminator, Side side) {
        try {
            registerMessage(handlerClass.getDeclaredConstructor().newInstance(), type, discriminator, side);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        host.Host.toClient(player, () -> deliver(message, Side.CLIENT, null));
    }

    public void sendToServer(IMessage message) {
        if (host.Host.localPlayer != null) deliver(message, Side.SERVER, host.Host.localPlayer);
    }

    private void deliver(IMessage message, Side side, EntityPlayerMP from) {
        for (Registration r : registrations) {
            if (r.side != side || r.type != message.getClass()) continue;
            IMessage copy;
            IMessage reply;
            Side outer = host.Host.effectiveSide.get();
            try {
                ByteBuf buf = Unpooled.buffer();
                host.Host.effectiveSide.set(side.isServer() ? Side.CLIENT : Side.SERVER);
                message.toBytes(buf);
                host.Host.effectiveSide.set(side);
                copy = (IMessage) r.type.getDeclaredConstructor().newInstance();
                copy.fromBytes(buf);
                reply = r.handler.onMessage(copy, new MessageContext(from == null ? null : from.field_71135_a, side));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Channel " + name + " cannot remake " + r.type, e);
            } finally {
                host.Host.effectiveSide.set(outer);
            }
            if (reply != null) {
                if (side.isServer()) sendTo(reply, from);
                else sendToServer(reply);
            }
            return;
        }
        throw new IllegalArgumentException("Channel " + name + " has no " + side + " handler for " + message.getClass());
    }
}
