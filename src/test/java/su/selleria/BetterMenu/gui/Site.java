/*
 * Runs a local HTTPS server that answers each path with the body preset in replies and records
 * each request body by path in requests. The constructor makes or reuses a self-signed key pair
 * and serves it as the server key. It also installs, as the default for HttpsURLConnection, a
 * client context that trusts only that certificate, so code under test can reach the certificate's
 * names over TLS. Tests fill or clear replies after construction, and the handler reads the map on
 * every request.
 */
package su.selleria.BetterMenu.gui;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.*;
import com.sun.net.httpserver.*;

/** The menus' sites on 127.0.0.1:443 (the hosts file maps their names here), with a certificate this JVM trusts. */
final class Site {
    /** Reply by path; a path without one answers 404. */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Request body by path; a later request to the same path overwrites the earlier one.
     */
    final Map<String, String> requests = new ConcurrentHashMap<>();

    Site() throws Exception {
        File file = new File("target/site.p12");
        // The key store is generated only when absent and is kept under target, so later runs
        // reuse the same certificate; its SAN list covers both host names.
        if (!file.exists()) new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", file.getPath(), "-storepass",
                "secret", "-alias", "site", "-keyalg", "RSA", "-validity", "2", "-dname", "CN=site", "-ext", "SAN=dns:menu.example,dns:project.example")
                .inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12"), trusted = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(file)) { keys.load(in, "secret".toCharArray()); }
        // Loading with null creates an empty store, which then holds the site's certificate as its
        // only trust anchor.
        trusted.load(null, null);
        trusted.setCertificateEntry("site", keys.getCertificate("site"));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("PKIX");
        kmf.init(keys, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(trusted);
        SSLContext server = SSLContext.getInstance("TLS"), client = SSLContext.getInstance("TLS");
        server.init(kmf.getKeyManagers(), null, null);
        // The server context gets the key and the client context gets only the trust. The client
        // factory replaces the JVM-wide default, so HttpsURLConnections opened afterwards in this
        // JVM trust this certificate alone.
        client.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());

        // Port 443 on loopback lets https URLs without a port reach this server.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(server));
        https.createContext("/", exchange -> {
            requests.put(exchange.getRequestURI().getPath(), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = replies.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            // An empty or missing reply gives 404 with length -1, meaning no body; otherwise the
            // reply is 200 with its exact byte count.
            exchange.sendResponseHeaders(reply.length == 0 ? 404 : 200, reply.length == 0 ? -1 : reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        https.start();
    }
}
