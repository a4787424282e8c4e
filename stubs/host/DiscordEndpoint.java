// Stand-in for Discord's desktop client (the host of the rich presence; no registry serves it): its IPC endpoint discord-ipc-0.
package host;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.newsclub.net.unix.AFUNIXServerSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;

/**
 * Listens where Discord does (a Unix socket discord-ipc-0 in XDG_RUNTIME_DIR, TMPDIR, TMP, TEMP or
 * /tmp), reads frames (opcode and length as little-endian ints, then JSON), answers the handshake
 * with READY and each command with its result, and keeps the activities it was given.
 */
public final class DiscordEndpoint implements Closeable {
    /** Each SET_ACTIVITY's activity, oldest first. */
    public final List<JsonObject> activities = new CopyOnWriteArrayList<>();
    private final AFUNIXServerSocket server;

    public DiscordEndpoint() throws IOException {
        String dir = "/tmp";
        for (String env : new String[] {"TEMP", "TMP", "TMPDIR", "XDG_RUNTIME_DIR"})
            if (System.getenv(env) != null) dir = System.getenv(env);
        File socket = new File(dir, "discord-ipc-0");
        // A socket left by an earlier run is replaced.
        socket.delete();
        server = AFUNIXServerSocket.bindOn(AFUNIXSocketAddress.of(socket));
        Thread accept = new Thread(() -> {
            try {
                while (true) serve(server.accept());
            } catch (IOException closed) {
                // The endpoint was closed.
            }
        }, "Discord endpoint");
        accept.setDaemon(true);
        accept.start();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            while (true) {
                byte[] header = new byte[8];
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                int opcode = h.getInt();
                byte[] body = new byte[h.getInt()];
                in.readFully(body);
                JsonObject frame = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject reply = new JsonObject();
                if (opcode == 0) {
                    reply.addProperty("cmd", "DISPATCH");
                    reply.addProperty("evt", "READY");
                } else {
                    if ("SET_ACTIVITY".equals(frame.get("cmd").getAsString()))
                        activities.add(frame.getAsJsonObject("args").getAsJsonObject("activity"));
                    reply.add("cmd", frame.get("cmd"));
                    reply.add("nonce", frame.get("nonce"));
                }
                byte[] json = reply.toString().getBytes(StandardCharsets.UTF_8);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(1).putInt(json.length).array());
                out.write(json);
                out.flush();
            }
        } catch (IOException | RuntimeException disconnected) {
            // The client left.
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
