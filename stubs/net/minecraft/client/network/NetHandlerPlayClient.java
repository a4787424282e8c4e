// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.network;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.play.server.SPacketPlayerListItem;

/** The client's end of the connection: the tab list kept from the server's packets. */
public class NetHandlerPlayClient {
    private final Map<UUID, NetworkPlayerInfo> field_147310_i = new LinkedHashMap<>();
    public int field_147304_c = 20;

    public Collection<NetworkPlayerInfo> func_175106_d() { return field_147310_i.values(); }

    public void func_147256_a(SPacketPlayerListItem packet) {
        for (SPacketPlayerListItem.AddPlayerData entry : packet.func_179767_a()) {
            UUID id = entry.func_179962_a().getId();
            if (packet.func_179768_b() == SPacketPlayerListItem.Action.ADD_PLAYER) field_147310_i.put(id, new NetworkPlayerInfo(entry));
            else if (field_147310_i.containsKey(id)) field_147310_i.get(id).func_178838_a(entry.func_179963_b());
        }
    }
}
