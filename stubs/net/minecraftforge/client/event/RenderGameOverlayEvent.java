// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.client.event;

import java.util.ArrayList;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when the HUD of a frame is drawn (host.Host.frame). */
public class RenderGameOverlayEvent extends Event {
    public enum ElementType { ALL, PLAYER_LIST, DEBUG, TEXT }

    private final ScaledResolution resolution;
    private final ElementType type;

    public RenderGameOverlayEvent(ScaledResolution resolution, ElementType type) {
        this.resolution = resolution;
        this.type = type;
    }

    public ScaledResolution getResolution() { return resolution; }

    public ElementType getType() { return type; }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(ScaledResolution resolution, ElementType type) { super(resolution, type); }
    }

    /** The debug screen's lines, left and right, which handlers may add to. */
    public static class Text extends Pre {
        private final ArrayList<String> left;
        private final ArrayList<String> right;

        public Text(ScaledResolution resolution, ArrayList<String> left, ArrayList<String> right) {
            super(resolution, ElementType.TEXT);
            this.left = left;
            this.right = right;
        }

        public ArrayList<String> getLeft() { return left; }

        public ArrayList<String> getRight() { return right; }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(ScaledResolution resolution, ElementType type) { super(resolution, type); }
    }
}
