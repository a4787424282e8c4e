/*
 * Base for network messages that are also their own handlers. onMessage picks the client or server
 * path from the context's side. Each path hands execute to a scheduling call, blocks on the
 * returned future until it finishes and returns its result as the reply.
 */
package su.selleria.BApi.utils.forge.network;

import java.util.concurrent.ExecutionException;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.forge.BApiMod;

/**
 * PACKET is the concrete subclass, so onMessage receives the decoded message typed as itself.
 */
public abstract class PacketDef<PACKET extends PacketDef> implements IMessage, IMessageHandler<PACKET, IMessage> {
    @Override
    public IMessage onMessage(PACKET message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            // Calls go to the received message, not to this handler instance, so execute sees the
            // decoded fields.
            return message.onMessageClient();
        } else {
            return message.onMessageServer(ctx.getServerHandler().field_147369_b);
        }
    }

    IMessage onMessageServer(EntityPlayerMP player) {
        try {
            return FMLCommonHandler.instance().getMinecraftServerInstance().func_175586_a(
                () -> PacketDef.this.execute(Side.SERVER, player)
            ).get();

        } catch (InterruptedException | ExecutionException e) {
            // An interruption, or an exception thrown by execute, reaches the caller of onMessage
            // as a RuntimeException.
            throw new RuntimeException(e);
        }
    }

    IMessage onMessageClient() {
        try {
            return Minecraft.func_71410_x().func_152343_a(
                () -> PacketDef.this.execute(Side.CLIENT, BApiMod.proxy.getPlayerClientUnsafe())
            ).get();

        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returning null sends no reply.
     */
    protected abstract IMessage execute(Side side, EntityPlayer player);
}
