// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.util;

public enum EnumActionResult { SUCCESS, PASS }
