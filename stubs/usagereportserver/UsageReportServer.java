// Stand-in for the wellbeing usage-report backend: a local HTTP server that takes POST /usage-report, stores each report body it receives and answers with the number of rows it stored.
package usagereportserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class UsageReportServer implements Runnable {
    private final ServerSocket socket;
    /** The reports received, in order, as the JSON they were sent as. */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1 at port (0 picks a free one). */
    public UsageReportServer(int port) throws java.io.IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "usage-report-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() { return "http://127.0.0.1:" + socket.getLocalPort(); }

    public void stop() throws java.io.IOException { socket.close(); }

    @Override
    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String request = in.readLine();
                int length = 0;
                for (String header; (header = in.readLine()) != null && !header.isEmpty(); ) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Integer.parseInt(header.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                for (int read = 0; read < length; ) {
                    int n = in.read(body, read, length - read);
                    if (n < 0) break;
                    read += n;
                }
                String status;
                String answer;
                try {
                    if (request == null || !request.startsWith("POST /usage-report ")) throw new JSONException("unknown request " + request);
                    JSONObject report = new JSONObject(new String(body));
                    reports.add(report);
                    int rows = report.getJSONArray("launches").length() + report.getJSONArray("surveyResponses").length();
                    status = "HTTP/1.1 200 OK";
                    answer = "{\"stored\":" + rows + "}";
                } catch (JSONException e) {
                    status = "HTTP/1.1 400 Bad Request";
                    answer = "{\"error\":" + JSONObject.quote(e.getMessage()) + "}";
                }
                byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write((status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (java.io.IOException e) {
                // the socket closed while waiting: the server stops
            }
        }
    }
}
