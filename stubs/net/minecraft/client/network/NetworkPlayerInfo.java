// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.play.server.SPacketPlayerListItem;
import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo {
    private final GameProfile field_178867_a;
    private int field_178873_i;

    public NetworkPlayerInfo(SPacketPlayerListItem.AddPlayerData entry) {
        this.field_178867_a = entry.func_179962_a();
        this.field_178873_i = entry.func_179963_b();
    }

    public GameProfile func_178845_a() { return field_178867_a; }

    public int func_178853_c() { return field_178873_i; }

    protected void func_178838_a(int latency) { field_178873_i = latency; }

    /** No skins are downloaded: every player has the default one. */
    public ResourceLocation func_178837_g() { return new ResourceLocation("textures/entity/steve.png"); }
}
