/*
 * Plain data object pairing a name with a small image and a large image.
 */
package su.selleria.BetterMenu.json;

import su.selleria.BetterMenu.discord.DiscordImage;

public class ModpackSettings {

    public String name;
    public DiscordImage smallImage;
    public DiscordImage largeImage;
}
