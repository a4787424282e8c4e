/*
 * Holds the Forge network channel that the trade screens send through, and binds each packet
 * class, which also acts as its own handler, to a discriminator and the side that receives it.
 */
package su.selleria.ItemGUI.common.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class PacketTypeHandler {
    /**
     * Created when the class loads; register replaces this reference with a channel of the given
     * name.
     */
    public static SimpleNetworkWrapper network = NetworkRegistry.INSTANCE.newSimpleChannel("item_gui");

    public static void register(String channel) {
        network = NetworkRegistry.INSTANCE.newSimpleChannel(channel);
        // These five messages, with discriminators 0 to 4, are handled when they arrive on the
        // client.
        network.registerMessage(PacketAddItems.class, PacketAddItems.class, 0, Side.CLIENT);
        network.registerMessage(PacketClearItems.class, PacketClearItems.class, 1, Side.CLIENT);
        network.registerMessage(PacketTradeStatus.class, PacketTradeStatus.class, 2, Side.CLIENT);
        network.registerMessage(PacketStartTrade.class, PacketStartTrade.class, 3, Side.CLIENT);
        network.registerMessage(PacketTokenExchange.class, PacketTokenExchange.class, 4, Side.CLIENT);

        // Only three of the types are also handled on the server.
        network.registerMessage(PacketTradeStatus.class, PacketTradeStatus.class, 2, Side.SERVER);
        network.registerMessage(PacketStartTrade.class, PacketStartTrade.class, 3, Side.SERVER);
        network.registerMessage(PacketTokenExchange.class, PacketTokenExchange.class, -4, Side.SERVER);
    }
}
