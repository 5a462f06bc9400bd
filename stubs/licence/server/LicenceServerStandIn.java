package licence.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the purchase-verification licence server, on this machine: it refuses every purchase (HTTP 403). */
public final class LicenceServerStandIn {
    public final AtomicInteger requests = new AtomicInteger();
    private final HttpServer server;

    public LicenceServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"error\":\"purchase_not_verified\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address a client's setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/purchases/verify";
    }

    public void stop() {
        server.stop(0);
    }
}
