// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.resources;

/** The game's languages; the stand-in has no language files. */
public class LanguageManager { }
