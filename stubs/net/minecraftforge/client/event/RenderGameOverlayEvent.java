// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when the HUD of a frame is drawn (host.Host.frame). */
public class RenderGameOverlayEvent extends Event {
    public enum ElementType { ALL }

    private final ScaledResolution resolution;
    private final ElementType type;

    public RenderGameOverlayEvent(ScaledResolution resolution, ElementType type) {
        this.resolution = resolution;
        this.type = type;
    }

    public ScaledResolution getResolution() { return resolution; }

    public ElementType getType() { return type; }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ScaledResolution resolution, ElementType type) { super(resolution, type); }
    }
}
