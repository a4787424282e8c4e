package su.selleria.BetterMenu.discord;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.lang.management.ManagementFactory;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.newsclub.net.unix.AFUNIXSocket;
import org.newsclub.net.unix.AFUNIXSocketAddress;

/**
 * Speaks to the local Discord client over its IPC endpoint discord-ipc-0. Each frame is its
 * opcode and length as little-endian ints, then that many bytes of JSON; Discord answers every
 * frame with one.
 */
public class RPClient {

    private static final Logger LOGGER = LogManager.getLogger();
    private static final Gson GSON = new Gson();

    // The Discord application whose assets the images name.
    private static final String APPLICATION_ID = "0";

    private static final int OP_HANDSHAKE = 0;
    private static final int OP_FRAME = 1;

    private final DataInputStream in;
    private final OutputStream out;

    /**
     * Connects, shakes hands and sets the first activity; throws when no Discord client answers.
     */
    public RPClient(ExtendedRichPresence presence) {
        try {
            if (System.getProperty("os.name").startsWith("Windows")) {
                RandomAccessFile pipe = new RandomAccessFile("\\\\.\\pipe\\discord-ipc-0", "rw");
                in = new DataInputStream(new FileInputStream(pipe.getFD()));
                out = new FileOutputStream(pipe.getFD());
            } else {
                AFUNIXSocket socket = AFUNIXSocket.connectTo(AFUNIXSocketAddress.of(new File(ipcDir(), "discord-ipc-0")));
                in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
            }
            JsonObject handshake = new JsonObject();
            handshake.addProperty("v", 1);
            handshake.addProperty("client_id", APPLICATION_ID);
            send(OP_HANDSHAKE, handshake);
            send(OP_FRAME, activityCommand(presence));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Discord's own order of places for its socket.
    private static String ipcDir() {
        for (String env : new String[] {"XDG_RUNTIME_DIR", "TMPDIR", "TMP", "TEMP"}) {
            String dir = System.getenv(env);
            if (dir != null) return dir;
        }
        return "/tmp";
    }

    public void setState(ExtendedRichPresence presence) {
        try {
            send(OP_FRAME, activityCommand(presence));
        } catch (IOException e) {
            LOGGER.error("Unable to update the discord presence", e);
        }
    }

    private static JsonObject activityCommand(ExtendedRichPresence presence) {
        JsonObject args = new JsonObject();
        // The JVM's name is "pid@host" on the JVMs Minecraft runs on.
        args.addProperty("pid", Long.parseLong(ManagementFactory.getRuntimeMXBean().getName().split("@")[0]));
        args.add("activity", presence.toJson());
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "SET_ACTIVITY");
        command.add("args", args);
        command.addProperty("nonce", UUID.randomUUID().toString());
        return command;
    }

    /**
     * Writes one frame and reads Discord's answer; an answer that is not a frame (a close) fails.
     */
    private synchronized void send(int opcode, JsonObject payload) throws IOException {
        byte[] json = GSON.toJson(payload).getBytes(StandardCharsets.UTF_8);
        ByteBuffer header = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(opcode).putInt(json.length);
        out.write(header.array());
        out.write(json);
        out.flush();

        byte[] replyHeader = new byte[8];
        in.readFully(replyHeader);
        ByteBuffer reply = ByteBuffer.wrap(replyHeader).order(ByteOrder.LITTLE_ENDIAN);
        int replyOpcode = reply.getInt();
        byte[] replyJson = new byte[reply.getInt()];
        in.readFully(replyJson);
        if (replyOpcode != OP_FRAME)
            throw new IOException("Discord closed the connection: " + new String(replyJson, StandardCharsets.UTF_8));
    }
}
