// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;

public class SPacketPlayerListItem implements Packet<NetHandlerPlayClient> {
    public enum Action { ADD_PLAYER, UPDATE_LATENCY }

    public class AddPlayerData {
        private final GameProfile field_179964_d;
        private final int field_179966_b;

        AddPlayerData(GameProfile profile, int ping) {
            this.field_179964_d = profile;
            this.field_179966_b = ping;
        }

        public GameProfile func_179962_a() { return field_179964_d; }

        public int func_179963_b() { return field_179966_b; }
    }

    private final Action field_179770_a;
    private final List<AddPlayerData> field_179769_b = new ArrayList<>();

    public SPacketPlayerListItem(Action action, EntityPlayerMP... players) {
        this.field_179770_a = action;
        // Only profile and ping are kept for each player, while Minecraft's entry also carries
        // game mode and display name.
        for (EntityPlayerMP player : players) field_179769_b.add(new AddPlayerData(player.func_146103_bH(), player.field_71138_i));
    }

    public List<AddPlayerData> func_179767_a() { return field_179769_b; }

    public Action func_179768_b() { return field_179770_a; }

    @Override
    public void func_148833_a(NetHandlerPlayClient handler) { handler.func_147256_a(this); }
}
