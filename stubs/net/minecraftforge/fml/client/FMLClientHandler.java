// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() { return INSTANCE; }

    /** Forge forgets what it learnt of the listed servers' mods; the stand-in learns nothing. */
    public void setupServerList() { }

    /**
     * Connects at once: the client joins the host's server as its own player (unless it is in a
     * world already), the connection opens and the game is shown. Minecraft.func_71403_a(null) leaves.
     */
    public void connectToServer(GuiScreen guiMultiplayer, ServerData serverEntry) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_71351_a(serverEntry);
        if (mc.field_71441_e == null) host.Host.join(mc.func_110432_I().func_111285_a());
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        mc.func_147108_a(null);
    }
}
