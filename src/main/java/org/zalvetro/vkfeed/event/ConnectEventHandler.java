/*
 * Ties a feed to the client's server connection: each connect shows the feed from one fixed
 * configuration URL, and each disconnect destroys it.
 */
package org.zalvetro.vkfeed.event;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.zalvetro.vkfeed.content.Feed;

@SideOnly(Side.CLIENT)
public class ConnectEventHandler {

    @SubscribeEvent
    public void onClientConnectedToServerEvent(FMLNetworkEvent.ClientConnectedToServerEvent event) {
        // Fires on every connect, including a reconnect after a disconnect has destroyed the feed.
        Feed.show("https://project.example/engine/modules/news/configuration.xml");
    }

    @SubscribeEvent
    public void onClientDisconnectionFromServerEvent(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        Feed.destroy();
    }
}
