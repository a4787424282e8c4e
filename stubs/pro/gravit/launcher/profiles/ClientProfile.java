// Stand-in for the GravitLauncher client API (the launcher that starts the game; no registry serves it): only what the mods call.
package pro.gravit.launcher.profiles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The profile the launcher read from its JSON file (with Gson): its servers and extra properties. */
public class ClientProfile {
    private List<ServerProfile> servers = new ArrayList<>();
    private Map<String, String> properties = new HashMap<>();

    public List<ServerProfile> getServers() { return servers; }

    public String getProperty(String name) { return properties.get(name); }

    public static class ServerProfile {
        public String name;
        public String serverAddress;
        public int serverPort;
    }
}
