// Stand-in for Minecraft 1.12.2 (the host; no registry serves it): only what the mods call, plain behaviour.
package net.minecraft.client.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import net.minecraft.client.multiplayer.ServerData;

/** Times a connection to the server's address ("host" or "host:port", port 25565 by default). */
public class ServerPinger {
    public void func_147224_a(ServerData server) throws UnknownHostException {
        String address = server.field_78845_b;
        int colon = address.lastIndexOf(':');
        int port = 25565;
        if (colon >= 0) {
            try {
                port = Integer.parseInt(address.substring(colon + 1));
                address = address.substring(0, colon);
            } catch (NumberFormatException ignored) {
            }
        }
        InetAddress host = InetAddress.getByName(address);
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 5000);
            server.field_78844_e = (System.nanoTime() - start) / 1000000L;
        } catch (IOException e) {
            server.field_78844_e = -1L;
        }
    }
}
