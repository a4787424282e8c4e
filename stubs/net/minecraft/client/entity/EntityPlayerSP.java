// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public final java.util.List<String> sentChat = new java.util.ArrayList<>();
    public final net.minecraft.client.network.NetHandlerPlayClient field_71174_a = new net.minecraft.client.network.NetHandlerPlayClient();

    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
        attachCapabilities();
    }

    /** Closes the screen here and the container on the server, as the close packet does. */
    @Override
    public void func_71053_j() {
        super.func_71053_j();
        if (host.Host.localPlayer != null) host.Host.localPlayer.func_71053_j();
        net.minecraft.client.Minecraft.func_71410_x().func_147108_a(null);
    }

    /** Chat lines the client sent to the server are kept, so a run can read them. */
    public void func_71165_d(String message) { sentChat.add(message); }
}
