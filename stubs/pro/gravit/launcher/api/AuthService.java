// Stand-in for the GravitLauncher client API (the launcher that starts the game; no registry serves it): only what the mods call.
package pro.gravit.launcher.api;

import pro.gravit.launcher.profiles.ClientProfile;

public class AuthService {
    /** Set by the launcher before the game starts; a run may set its own, else the profile is empty. */
    public static ClientProfile profile = new ClientProfile();
}
