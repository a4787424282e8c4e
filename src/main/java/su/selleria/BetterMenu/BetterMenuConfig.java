package su.selleria.BetterMenu;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * The mod's configuration file (config/better_menu.cfg), read at pre-init.
 */
public class BetterMenuConfig {

    public static class Main {
        /**
         * Sent with every menu request, so the site can answer for this modpack.
         */
        public static String ModpackName = "";
    }

    static void load(File file) {
        Configuration cfg = new Configuration(file);
        Main.ModpackName = cfg.get("Main", "ModpackName", Main.ModpackName).getString();
        // Writes the file back, adding the key with its default if it was absent.
        cfg.save();
    }
}
