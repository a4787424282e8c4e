package su.selleria.BetterMenu.json;

import su.selleria.BApi.utils.json.TextureJson;

public class MainMenuSettings {

    /**
     * Several background textures may be given, but only one logo.
     */
    public TextureJson[] background;
    public TextureJson logo;

    public String[] brandings;
    public String splashText;
    public String copyright;

    public boolean loginAllowed;
    public String playerMessage;
    public String playerURL;
    // Text representing link provided by previous field
    public String playerUrlText;
}
