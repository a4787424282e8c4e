// Host example (stand-in for Forge's loader): starts the jar's mods in the stand-in host.
package host;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.Side;

/** The host example: `client` (the default) or `server`. */
public final class Start {
    public static void main(String[] args) throws Exception {
        Side side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Side.SERVER : Side.CLIENT;
        DiscordEndpoint discord = side.isClient() ? new DiscordEndpoint() : null;
        Host.start(side, new File("run", side.name().toLowerCase()));
        if (side.isClient()) {
            Minecraft.func_71410_x().func_147108_a(new GuiMainMenu());
            GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
            System.out.println("Screen shown: " + (screen == null ? "none" : screen.getClass().getName()));
            if (screen != null) Host.buttons().forEach(button -> System.out.println("  button " + button));
            discord.activities.forEach(a -> System.out.println("Discord presence: " + a.get("state").getAsString()));
        } else {
            System.out.println("Commands registered: " + Host.server.commands.keySet());
        }
        // The game quits: threads the mods started (such as HTTP clients) end with it.
        System.exit(0);
    }
}
