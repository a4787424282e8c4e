// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer field_72400_f;
    private final List<EntityPlayerMP> field_72404_b = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.field_72400_f = server; }

    public List<EntityPlayerMP> func_181057_v() { return field_72404_b; }

    public void func_148539_a(ITextComponent message) {
        for (EntityPlayerMP player : field_72404_b) player.func_145747_a(message);
    }

    public void func_148544_a(ITextComponent message, boolean isSystem) { func_148539_a(message); }

    public int func_72395_o() { return 10; }

    /** Respawn: the player's new entity is made from the old one, which Forge's Clone event tells. */
    public EntityPlayerMP func_72368_a(EntityPlayerMP old, int dimension, boolean conqueredEnd) {
        WorldServer world = field_72400_f.func_71218_a(dimension);
        EntityPlayerMP player = new EntityPlayerMP(world, old.func_146103_bH());
        player.func_145769_d(old.func_145782_y());
        old.field_70170_p.func_72900_e(old);
        world.func_72838_d(player);
        field_72404_b.set(field_72404_b.indexOf(old), player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        return player;
    }
}
