/*
 * Plain data object carrying a fixed version string, the configured modpack name and a username.
 */
package su.selleria.BetterMenu.json;

import su.selleria.BetterMenu.BetterMenuConfig;

public class BetterMenuRequest {
    public String version = "2.1";
    public String modPack = BetterMenuConfig.Main.ModpackName;
    public String username;
}
