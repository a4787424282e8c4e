/*
 * Exercises the web shop screen against a local HTTPS server that answers the token path with a
 * fixed token. @BeforeAll points the JVM's host lookup at a file mapping the service name to
 * loopback and generates a fresh key pair whose store doubles as the trust store. It then starts
 * the server, writes the server token config and joins a player. The shop test opens the shop by
 * key, by an inventory button and by an in-game menu button, and checks the URL the screen shows
 * and the query the server received. The static query and chunked fields pass data between the
 * handler thread and the test.
 */
package su.selleria.ItemGUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.input.Keyboard;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import gg.borealis.browser.api.IBrowserFactory;
import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.ItemGUI.client.GUI.GuiWebShop;
import su.selleria.ItemGUI.common.ItemGUI;

class ShopTest {
    @TempDir
    static File dir;
    static HttpsServer shop;
    static String query;
    static boolean chunked;
    static Minecraft mc;
    static EntityPlayerMP alex;

    /** The shop's token service runs here: the run resolves its host to 127.0.0.1 and trusts its certificate. */
    @BeforeAll
    static void start() throws Exception {
        File hosts = new File(dir, "hosts");
        Files.writeString(hosts.toPath(), "127.0.0.1 api.shop-host.example\n");
        // Set before Host.start so the service name already resolves to loopback when the shop is
        // first used.
        System.setProperty("jdk.net.hosts.file", hosts.getPath());
        File store = new File(dir, "shop.p12");
        // keytool must exit with 0; a fresh store is made in the temp dir on each run.
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "shop", "-keyalg", "RSA",
                "-dname", "CN=api.shop-host.example", "-ext", "SAN=dns:api.shop-host.example", "-validity", "2",
                "-keystore", store.getPath(), "-storepass", "secret", "-storetype", "PKCS12").inheritIO().start().waitFor());
        // The generated store also serves as the trust store, so the client trusts the certificate
        // it has just made.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
        keyManagers.init(keys, "secret".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        shop = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        shop.setHttpsConfigurator(new HttpsConfigurator(ssl));
        shop.createContext("/shoppy/createToken", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] token = "tok-42".getBytes();
            // Length 0 makes the server use chunked encoding; otherwise the exact length of the
            // six token bytes is sent.
            exchange.sendResponseHeaders(200, chunked ? 0 : token.length);
            exchange.getResponseBody().write(token);
            exchange.close();
        });
        shop.start();

        Files.createDirectories(dir.toPath().resolve("config"));
        // Written before Host.start so that preInit reads srv-7 into ItemGUI.serverToken.
        Files.writeString(dir.toPath().resolve("config/item_gui.cfg"), "Main {\n    S:ServerToken=srv-7\n}\n");
        IBrowserFactory.Installed.factory = new IBrowserFactory() { };
        Host.start(Side.CLIENT, dir);
        alex = Host.join("Alex");
        mc = Minecraft.func_71410_x();
    }

    @AfterAll
    static void stop() {
        shop.stop(0);
    }

    /** The address the shop screen shows once the server's answer came. */
    static String shownUrl() throws InterruptedException {
        GuiWebShop screen = (GuiWebShop) mc.field_71462_r;
        // Polls up to 100 times at 50 ms, about five seconds, ticking the host each time so the
        // screen can take up the reply; returns null if nothing arrived.
        for (int i = 0; i < 100 && screen.shownUrl == null; i++) {
            Thread.sleep(50);
            Host.tick();
        }
        return screen.shownUrl;
    }

    @Test
    void preInitReadsTheServerToken() {
        assertEquals("srv-7", ItemGUI.serverToken);
    }

    @Test
    void shopKeyGetsATokenFromTheServerAndAnEmptyOneWhenTheServiceFails() throws Exception {
        Host.pressKey(Keyboard.KEY_F4);
        assertEquals("https://api.shop.example/new-shop/shop#tok-42", shownUrl());
        // The expected query carries the player's UUID without dashes and the configured token.
        String uuid = alex.func_146103_bH().getId().toString().replace("-", "");
        assertEquals("playerUUID=" + uuid + "&serverToken=srv-7", query);

        // A reply of unknown length (chunked) is read in full too.
        chunked = true;
        mc.func_147108_a(new GuiWebShop());
        assertEquals("https://api.shop.example/new-shop/shop#tok-42", shownUrl());

        // With the server stopped, the token request fails and the screen shows the URL with an
        // empty fragment.
        shop.stop(0);
        mc.func_147108_a(new GuiInventory(mc.field_71439_g));
        // The inventory's button with id -1 opens the shop.
        Host.click(Host.buttons().stream().filter(b -> b.field_146127_k == -1).findFirst().get());
        assertEquals("https://api.shop.example/new-shop/shop#", shownUrl());

        mc.func_147108_a(new GuiIngameMenu());
        // The shop button is the last one in the in-game menu, placed at a quarter of the screen
        // height.
        GuiButton shopButton = Host.buttons().get(Host.buttons().size() - 1);
        assertEquals(mc.field_71462_r.field_146295_m / 4, shopButton.field_146129_i);
        Host.click(shopButton);
        assertTrue(mc.field_71462_r instanceof GuiWebShop);
    }
}
