/*
 * Plain data object carrying a fixed version string and the configured modpack name.
 */
package su.selleria.BetterMenu.json;

import su.selleria.BetterMenu.BetterMenuConfig;

public class MultiplayerRequest {
    public String version = "2.1";
    public String modPack = BetterMenuConfig.Main.ModpackName;
}
