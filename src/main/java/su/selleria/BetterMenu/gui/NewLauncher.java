/*
 * Reads the server list and menu settings from the launcher profile exposed by AuthService, when
 * that class is on the classpath. Each public entry point first looks the class up by name and
 * returns null if it is missing, so callers can fall back to other sources. Only after that check
 * do the private methods touch AuthService.profile. Server names may carry a ping marker, which is
 * stripped from the shown name and passed on as a number.
 */
package su.selleria.BetterMenu.gui;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.multiplayer.ServerData;

import pro.gravit.launcher.api.AuthService;
import pro.gravit.launcher.profiles.ClientProfile;

import su.selleria.BetterMenu.json.MainMenuSettings;
import su.selleria.BetterMenu.json.ModpackSettings;

public class NewLauncher {
    public static List<ServerListEntryCustom> tryFetchServers(GuiCustomMultiplayer gui) {
        try {
            // A missing class returns null here instead of letting an error from AuthService
            // escape.
            Class.forName("pro.gravit.launcher.api.AuthService");
        } catch (ClassNotFoundException exception) {
            return null;
        }
        return doFetchServers(gui);
    }

    /**
     * Matches a marker such as "+ping=40ms" and captures the digits.
     */
    private static final Pattern ADDITIONAL_PING_PATTERN = Pattern.compile("\\+ping=([0-9]+)ms");

    private static List<ServerListEntryCustom> doFetchServers(GuiCustomMultiplayer gui) {
        List<ClientProfile.ServerProfile> profileServers = AuthService.profile.getServers();
        ArrayList<ServerListEntryCustom> result = new ArrayList<>();
        for (ClientProfile.ServerProfile server : profileServers) {
            // Example: "Survival +ping=40ms" shows as "Survival " with the trailing space kept,
            // and additionalPing becomes 40. replaceAll strips every marker, but find reads only
            // the first.
            String newName = ADDITIONAL_PING_PATTERN.matcher(server.name).replaceAll("");
            Matcher additionalPingMatcher = ADDITIONAL_PING_PATTERN.matcher(server.name);
            int additionalPing = 0;
            if (additionalPingMatcher.find()) {
                try {
                    additionalPing = Integer.parseInt(additionalPingMatcher.group(1));
                } catch (NumberFormatException e) {
                    new RuntimeException("Error while parsing server name", e).printStackTrace();
                }
            }
            // The address is joined as address:port, and the tooltip is null.
            result.add(new ServerListEntryCustom(gui, new ServerData(newName, server.serverAddress + ":" + server.serverPort, false), null, additionalPing));
        }
        return result;
    }

    private static<Out> Out tryFetchFromProfile(String property, Class<Out> clazz) {
        try {
            Class.forName("pro.gravit.launcher.api.AuthService");
        } catch (ClassNotFoundException exception) {
            return null;
        }
        return doFetch(property,clazz);
    }

    private static<Out> Out doFetch(String property, Class<Out> clazz) {
        // A missing property gives null, and malformed JSON prints a trace and also gives null, so
        // callers see the same result in both cases.
        String data = AuthService.profile.getProperty(property);
        if(data == null)
            return null;
        try {
            return new Gson().fromJson(data, clazz);
        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public static MainMenuSettings tryFetchMainMenuSettings(GuiCustomMainMenu gui) {
        // Each settings type is read from its own profile property and parsed by Gson into the
        // given class.
        return tryFetchFromProfile("borealis:mainMenu", MainMenuSettings.class);
    }

    public static ModpackSettings tryFetchModpackSettings() {
        return tryFetchFromProfile("borealis:modpack", ModpackSettings.class);
    }

}
