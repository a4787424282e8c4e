package su.selleria.BetterMenu;

import java.util.List;

import com.google.gson.JsonObject;

/**
 * The shop's items as the site gave them.
 */
public class ShopInfoPacket {

    private List<JsonObject> items;

    public ShopInfoPacket(List<JsonObject> items) {
        this.items = items;
    }

    public void setItems(List<JsonObject> items) {
        this.items = items;
    }
}
