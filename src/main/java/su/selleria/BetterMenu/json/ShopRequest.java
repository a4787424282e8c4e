package su.selleria.BetterMenu.json;

/**
 * The body of a request to the shop's internal API; data may be null.
 */
public class ShopRequest {
    public String version = "2.1";
    public Object data;

    public ShopRequest(Object data) {
        this.data = data;
    }
}
