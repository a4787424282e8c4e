// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getSide() { return host.Host.side; }

    public Side getEffectiveSide() { return host.Host.effectiveSide.get() != null ? host.Host.effectiveSide.get() : host.Host.side; }

    public MinecraftServer getMinecraftServerInstance() { return host.Host.server; }

    public void showGuiScreen(Object screen) { Minecraft.func_71410_x().func_147108_a((GuiScreen) screen); }
}
