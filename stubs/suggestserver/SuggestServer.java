// Stand-in for the web search suggestion server: a local HTTP server that answers GET /complete?q=.. with the query's completions, computed from the words it indexes.
package suggestserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class SuggestServer implements Runnable {
    private final ServerSocket socket;
    private final List<String> words;

    /** Listens on 127.0.0.1 at port (0 picks a free one) and completes queries from these words. */
    public SuggestServer(int port, String... words) throws java.io.IOException {
        this.words = Arrays.asList(words);
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "suggest-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() { return "http://127.0.0.1:" + socket.getLocalPort(); }

    public void stop() throws java.io.IOException { socket.close(); }

    /** The query with its last word completed by each indexed word that starts with it, at most five. */
    public List<String> complete(String query) {
        String trimmed = query.trim();
        int cut = trimmed.lastIndexOf(' ') + 1;
        String last = trimmed.substring(cut).toLowerCase(Locale.ROOT);
        List<String> out = new ArrayList<>();
        for (String word : words) {
            if (out.size() < 5 && !last.isEmpty() && word.toLowerCase(Locale.ROOT).startsWith(last)) out.add(trimmed.substring(0, cut) + word);
        }
        return out;
    }

    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                String target = line == null ? "" : line.split(" ")[1];
                boolean ok = target.startsWith("/complete?q=");
                StringBuilder body = new StringBuilder("[");
                if (ok) {
                    for (String s : complete(URLDecoder.decode(target.substring(12).split("&")[0], "UTF-8"))) {
                        body.append(body.length() > 1 ? "," : "").append('"').append(s.replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                    }
                }
                byte[] bytes = (ok ? body.append(']').toString() : "{\"error\":\"q required\"}").getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(((ok ? "HTTP/1.1 200 OK" : "HTTP/1.1 400 Bad Request") + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
            } catch (Exception e) {
                // a closed socket ends the loop; a bad request only ends its connection
            }
        }
    }
}
