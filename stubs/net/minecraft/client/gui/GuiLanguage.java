// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.gui;

import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;

/** The language screen; the stand-in shows it without its list. */
public class GuiLanguage extends GuiScreen {
    public GuiLanguage(GuiScreen parent, GameSettings settings, LanguageManager manager) { }
}
