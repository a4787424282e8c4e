// Stand-in for Minecraft Forge 14.23 (part of the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraftforge.common.config;

public class Property {
    final char type;
    private String value;

    Property(char type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getString() { return value; }

    public double getDouble() { return Double.parseDouble(value); }

    public boolean getBoolean() { return Boolean.parseBoolean(value); }

    public void set(boolean value) { this.value = Boolean.toString(value); }
}
