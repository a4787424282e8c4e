/*
 * Tests JsonWebCall and WebTexture against a local HTTP server. On /echo the server records the
 * request body and replies with JSON holding that body's length. /broken returns invalid JSON,
 * /fail returns status 500 with no body, and /logo.png returns an 8x4 PNG. Both helpers are called
 * synchronously, so each test checks its results straight away.
 */
package su.selleria.BApi.utils.forge;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import host.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import su.selleria.BApi.utils.web.JsonWebCall;

class WebTest {
    @TempDir
    static File dir;
    static HttpServer web;
    static String base;
    /**
     * Body of the last /echo request, written on the server thread before the reply is sent.
     */
    static String lastBody;

    static class Reply {
        /**
         * Used both as the request sent and as the type the reply is read into.
         */
        String greeting;
        int length;
    }

    @BeforeAll
    static void start() throws Exception {
        Host.start(Side.CLIENT, dir);
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/echo", ex -> {
            lastBody = read(ex);
            send(ex, 200, ("{\"greeting\":\"hi\",\"length\":" + lastBody.length() + "}").getBytes(StandardCharsets.UTF_8));
        });
        web.createContext("/broken", ex -> send(ex, 200, "{not json".getBytes(StandardCharsets.UTF_8)));
        web.createContext("/fail", ex -> send(ex, 500, new byte[0]));
        web.createContext("/logo.png", ex -> {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 4, BufferedImage.TYPE_INT_ARGB), "png", png);
            send(ex, 200, png.toByteArray());
        });
        web.start();
        base = "http://127.0.0.1:" + web.getAddress().getPort();
    }

    @AfterAll
    static void stop() { web.stop(0); }

    static String read(HttpExchange ex) throws java.io.IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange ex, int code, byte[] body) throws java.io.IOException {
        // Length -1 tells HttpExchange there is no body; 0 would mean a chunked body of unknown
        // length.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    @Test
    void postsTheRequestAsJsonAndReadsTheReply() {
        Reply reply = new JsonWebCall(base + "/echo").executeSync(Reply.class, new Reply());
        // The null greeting is left out of the request, so the body is {"length":0}, 12
        // characters, and the reply's length is 12.
        assertEquals("{\"length\":0}", lastBody);
        assertEquals("hi", reply.greeting);
        assertEquals(lastBody.length(), reply.length);
    }

    @Test
    void failedCallsGiveNull() {
        // A 500 status and an unparseable body both give null instead of throwing.
        assertNull(new JsonWebCall(base + "/fail").executeSync(Reply.class, "x"));
        assertNull(new JsonWebCall(base + "/broken").executeSync(Reply.class, "x"));
    }

    @Test
    void webTextureIsDownloadedIntoTheTextureManager() {
        ResourceLocation location = new WebTexture("logo", base + "/logo.png", true).getTexture();
        DynamicTexture texture = (DynamicTexture) Minecraft.func_71410_x().field_71446_o.func_110581_b(location);
        // The registered texture has the PNG's size, 8 by 4, so the image was downloaded and
        // decoded.
        assertEquals(8, texture.width);
        assertEquals(4, texture.height);
    }
}
