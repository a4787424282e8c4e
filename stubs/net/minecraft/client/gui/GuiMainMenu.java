// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

/** The vanilla title screen; better_menu replaces it when it opens. */
public class GuiMainMenu extends GuiScreen {
}
