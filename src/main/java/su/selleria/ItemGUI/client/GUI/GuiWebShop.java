/*
 * Browser screen for the shop page. Opening it asks the server for a token. When the reply
 * arrives, tokenReceived puts the token into the page address and loads it, so url stays null
 * until then.
 */
package su.selleria.ItemGUI.client.GUI;

import gg.borealis.browser.api.BrowserScreen;

import su.selleria.ItemGUI.common.network.PacketTokenExchange;
import su.selleria.ItemGUI.common.network.PacketTypeHandler;

public class GuiWebShop extends BrowserScreen {

    // Shop page address with the authorization token appended
    private String url;

    public GuiWebShop() {
        PacketTypeHandler.network.sendToServer(new PacketTokenExchange());
    }


    public String getUrl() {
        return this.url;
    }

    public void tokenReceived(String token) {
        try {
            this.url = "https://api.shop.example/new-shop/shop#" + token;
            this.updateUrl();
        } catch (Exception err) {
            // Any failure while updating the page is rethrown as an unchecked Error.
            throw new Error(err);
        }
    }
}
