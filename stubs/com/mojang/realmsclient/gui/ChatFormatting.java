// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package com.mojang.realmsclient.gui;

public enum ChatFormatting {
    DARK_RED('4'), GREEN('a'), GOLD('6'), RED('c'), DARK_PURPLE('5'), BLUE('9'), DARK_AQUA('3'), WHITE('f');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
