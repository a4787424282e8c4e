/*
 * Carries the UUID of the player whose info is asked for.
 */
package su.selleria.BetterMenu.json;

import java.util.UUID;

public class UserInfoRequest {
    public UUID uuid;

    public UserInfoRequest(UUID uuid) {
        this.uuid = uuid;
    }
}
