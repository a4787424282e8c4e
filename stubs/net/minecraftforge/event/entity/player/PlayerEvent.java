// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {
    private final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) { this.entityPlayer = player; }

    public EntityPlayer getEntityPlayer() { return entityPlayer; }

    /** The player's new entity (after death or a return from the End) is made from the original. */
    public static class Clone extends PlayerEvent {
        private final EntityPlayer original;

        public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer) {
            super(newPlayer);
            this.original = oldPlayer;
        }

        public EntityPlayer getOriginal() { return original; }
    }
}
