// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.network.NetworkPlayerInfo;

public class GuiPlayerTabOverlay extends Gui {
    /** Without teams or display names a player is shown by name. */
    public String func_175243_a(NetworkPlayerInfo info) { return info.func_178845_a().getName(); }
}
