// Stand-in for LaunchWrapper (starts Minecraft 1.12.2 with Forge; part of the host): only what the mods call.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
}
