// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/** The server's container becomes the player's openContainer; the client shows the screen. */
public class FMLNetworkHandler {
    public static void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (player instanceof EntityPlayerMP) {
            Container container = (Container) handler.getServerGuiElement(id, player, world, x, y, z);
            if (container == null) return;
            player.field_71070_bA = container;
            host.Host.toClient((EntityPlayerMP) player, () -> {
                Minecraft mc = Minecraft.func_71410_x();
                FMLCommonHandler.instance().showGuiScreen(handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z));
            });
        } else if (FMLCommonHandler.instance().getSide().isClient()) {
            FMLCommonHandler.instance().showGuiScreen(handler.getClientGuiElement(id, player, world, x, y, z));
        }
    }
}
