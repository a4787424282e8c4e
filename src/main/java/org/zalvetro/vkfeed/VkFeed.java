package org.zalvetro.vkfeed;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.zalvetro.vkfeed.event.ConnectEventHandler;

/**
 * Shows the news feed while the client is connected to a server, unless the player ticked
 * "do not show again", which is kept in this mod's config.
 */
@Mod(modid = VkFeed.MODID, name = "VK feed", clientSideOnly = true, acceptedMinecraftVersions = "[1.12.2]")
public class VkFeed {

    public static final String MODID = "vkfeed";

    public static Configuration config;
    public static Property ignore;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        config = new Configuration(event.getSuggestedConfigurationFile());
        ignore = config.get("Main", "Ignore", false);
        config.save();
        MinecraftForge.EVENT_BUS.register(new ConnectEventHandler());
    }
}
