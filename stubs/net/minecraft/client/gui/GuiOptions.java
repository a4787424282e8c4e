// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/** The options screen; the stand-in shows it without its settings. */
public class GuiOptions extends GuiScreen {
    public GuiOptions(GuiScreen parent, GameSettings settings) { }
}
