// Stand-in for the in-game browser mod's API (gg.borealis.browser.api.BrowserScreen): no registry serves it; it keeps the page address it was told to show.
package gg.borealis.browser.api;

import net.minecraft.client.gui.GuiScreen;

public class BrowserScreen extends GuiScreen {
    /** The page shown, as getUrl() gave it at the last updateUrl(). */
    public String shownUrl;

    public String getUrl() { return null; }

    public void updateUrl() { shownUrl = getUrl(); }
}
