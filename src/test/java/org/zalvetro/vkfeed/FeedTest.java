/*
 * Tests the news feed that appears when the client connects to a server, from the HTTP request
 * through to its buttons. A local HTTP server replies to every request with the bytes in body,
 * counts requests and records the last path. An https URL handler sends the feed's address to that
 * server. Each test sets body, connects, waits for the reader thread with settle, then checks the
 * screen, the path and the request count. The hold latch lets a test delay a reply. The test that
 * ticks "do not show again" runs last, because the saved Ignore setting stops every later fetch.
 */
package org.zalvetro.vkfeed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;
import org.zalvetro.vkfeed.content.Feed;

import com.sun.net.httpserver.HttpServer;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.forge.ClientUtils;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FeedTest {
    /**
     * Shared by all tests in the class, so config/vkfeed.cfg written by one test is still there
     * for the next.
     */
    @TempDir
    static File dir;
    static HttpServer server;
    /**
     * Incremented once per request on the server's thread; tests read it before and after a
     * connect to count fetches.
     */
    static final AtomicInteger requests = new AtomicInteger();
    /**
     * Volatile because the server's handler thread writes it and the test thread reads it.
     */
    static volatile String path;
    /**
     * Must be set before connect, since the handler sends it as the reply to whatever request
     * arrives.
     */
    static volatile byte[] body;
    /**
     * A zero count makes await return at once; a test swaps in a latch of one to hold the reply
     * until it calls countDown.
     */
    static volatile CountDownLatch hold = new CountDownLatch(0);
    /**
     * Replaced on every screen init, so it always holds the buttons of the screen that initialised
     * most recently.
     */
    static List<GuiButton> buttons;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the OS pick a free port, read back through getAddress; the backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            requests.incrementAndGet();
            try {
                // Blocks the server thread before any header is sent, so the client sees no reply
                // until the latch opens.
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // ConnectEventHandler names the feed's https address on an outside host: the test's server answers for it.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            // The factory returns null for every protocol but https, which leaves those protocols
            // on the JDK's default handlers; a JVM accepts this factory only once.
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                // getFile keeps the path and query, so the request path matches what the test
                // asserts, e.g. "/engine/modules/news/configuration.xml".
                return new URL("http", "127.0.0.1", server.getAddress().getPort(), u.getFile()).openConnection();
            }
        });
        // Registering the class, not an instance, is what lets the static onInit receive the init
        // events.
        MinecraftForge.EVENT_BUS.register(FeedTest.class);
        Host.start(Side.CLIENT, dir);
    }

    /**
     * Stores the button list after each screen finishes init, so click can find buttons by id.
     */
    @SubscribeEvent
    public static void onInit(GuiScreenEvent.InitGuiEvent.Post event) { buttons = event.getButtonList(); }

    static void connect() { FMLClientHandler.instance().connectToServer(null, new ServerData("Test", "127.0.0.1", false)); }

    /**
     * Tests call this to end each connection before the next connect.
     */
    static void leave() { Minecraft.func_71410_x().func_71403_a(null); }

    /** Waits for the feed's reader, then runs a tick, which shows what it read; returns the screen. */
    static GuiScreen settle() throws InterruptedException {
        // Joins each live thread with that name for up to 5 s. If no reader is running, it ticks
        // straight away.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("VK feed reader")) t.join(5000);
        Host.tick();
        return Minecraft.func_71410_x().field_71462_r;
    }

    /** Clicks the middle of the shown screen's button with that id, as the game's mouse handling does. */
    static void click(int id) throws Throwable {
        // Throws NoSuchElementException when no button on the last initialised screen has that id.
        Host.click(buttons.stream().filter(b -> b.field_146127_k == id).findFirst().get());
    }

    @Test
    @Order(Integer.MAX_VALUE) // last: it ticks "do not show again"
    void connectingShowsTheFeedWhoseButtonsWork() throws Throwable {
        body = FeedTest.class.getResourceAsStream("/vkfeed/news.xml").readAllBytes();
        connect();
        GuiScreen feed = settle();
        assertInstanceOf(Feed.class, feed);
        assertEquals("/engine/modules/news/configuration.xml", path);
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        // Each recorded entry is the text followed by '@' and its position; clearing first keeps
        // only what this frame draws.
        font.drawn.clear();
        feed.func_73863_a(0, 0, 0);
        List<String> texts = font.drawn.stream().map(s -> s.substring(0, s.lastIndexOf('@'))).toList();
        assertTrue(texts.containsAll(List.of("Новый сезон", "Сервер перезапущен с новой картой.", "Ждём всех в игре!", "Конкурс построек")), texts.toString());

        // bapi's ClientUtils.openUrl asks the JDK's Desktop for a browser, which a headless JVM refuses.
        HeadlessException refused = assertThrows(HeadlessException.class, () -> click(2));
        // Finding ClientUtils.openUrl in the trace proves that button 2 went as far as opening a
        // link.
        assertTrue(Arrays.stream(refused.getStackTrace()).anyMatch(f -> f.getClassName().equals(ClientUtils.class.getName()) && f.getMethodName().equals("openUrl")));
        leave();
        assertNull(Minecraft.func_71410_x().field_71462_r);

        connect();
        assertInstanceOf(Feed.class, settle());
        // Button 1 ticks "do not show again" and button 0 closes the feed, which leaves no screen
        // shown.
        click(1);
        click(0);
        assertNull(Minecraft.func_71410_x().field_71462_r);
        // Reads the saved file back from disk, so the setting must have been written, not only
        // held in memory.
        assertTrue(new Configuration(new File(dir, "config/vkfeed.cfg")).get("Main", "Ignore", false).getBoolean());
        leave();
        // With Ignore saved, the next connect is expected to make no request at all and to show
        // nothing.
        int asked = requests.get();
        connect();
        assertNull(settle());
        assertEquals(asked, requests.get());
    }

    @Test
    void aFeedThatCannotBeReadShowsNothing() throws Exception {
        // Truncated XML: the test expects the fetch to happen once and the parse failure to show
        // no screen.
        body = "<news><item><title>cut".getBytes(StandardCharsets.UTF_8);
        int asked = requests.get();
        connect();
        assertNull(settle());
        assertEquals(asked + 1, requests.get());
        leave();
    }

    @Test
    void leavingBeforeTheNewsArriveShowsNothing() throws Exception {
        body = FeedTest.class.getResourceAsStream("/vkfeed/news.xml").readAllBytes();
        hold = new CountDownLatch(1);
        int asked = requests.get();
        // The request has reached the server, but the reply stays blocked on hold.
        connect(); // returns while the server still holds the news
        while (requests.get() == asked) Thread.sleep(10);
        // Leaves while the reply is still held.
        leave();
        // Releases the held reply; settle waits for the reader and ticks, and the news that arrive
        // after leaving must not open the feed.
        hold.countDown();
        assertNull(settle());
    }
}
