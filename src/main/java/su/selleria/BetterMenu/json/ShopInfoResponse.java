/*
 * Gson fills items from the shop reply; items stays null if the reply has none.
 */
package su.selleria.BetterMenu.json;

import java.util.List;

import com.google.gson.JsonObject;

public class ShopInfoResponse {

    private List<JsonObject> items;

    public List<JsonObject> getItems() {
        return items;
    }
}
