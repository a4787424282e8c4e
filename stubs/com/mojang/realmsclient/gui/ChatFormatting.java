// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package com.mojang.realmsclient.gui;

public enum ChatFormatting { DARK_RED, GREEN, GOLD, RED, DARK_PURPLE, BLUE, DARK_AQUA, WHITE }
