/*
 * Plain data object listing servers, each with an address, a display name and a tooltip.
 */
package su.selleria.BetterMenu.json;

public class MultiplayerSettings {

    public ServerData[] servers;

    public static class ServerData {

        public String serverIP;
        public String serverName;
        public String tooltip;
    }
}
