/*
 * Checks that starting the server fills the shop packet with the items the local site returns for
 * the shop info path, and that running the mod's Init again while the site has no reply leaves the
 * list empty. items() reads the packet's items field by reflection through BetterMenuTest.field,
 * so each assertion sees whichever packet BetterMenuMain holds at that moment.
 */
package su.selleria.BetterMenu.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import host.Host;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import su.selleria.BetterMenu.BetterMenuMain;
import su.selleria.BetterMenu.ShopInfoPacket;

class ServerShopTest {
    @Test
    void serverStartFetchesTheShopItemsElseKeepsTheListEmpty() throws Exception {
        Site site = new Site();
        site.replies.put("/internal/shopInfo.php", "{\"items\":[{\"id\":7},{\"id\":8}]}");
        Host.start(Side.SERVER, new File("target/run-shop"));
        assertEquals(2, items().size());
        assertEquals(7, items().get(0).get("id").getAsInt());

        // With no replies the site answers 404, and the packet is replaced with an empty one
        // before Init runs again, so the first fetch's two items cannot satisfy the empty check.
        site.replies.clear();
        BetterMenuMain.packetShopItems = new ShopInfoPacket(new ArrayList<>());
        ((BetterMenuMain) Host.mods.get(BetterMenuMain.MODID)).Init(new FMLInitializationEvent());
        assertTrue(items().isEmpty());
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> items() throws Exception {
        return (List<JsonObject>) BetterMenuTest.field(ShopInfoPacket.class, BetterMenuMain.packetShopItems, "items");
    }
}
