// Stand-in for the weather backend: a local HTTP server that answers GET /forecast?lat=..&lon=.. with a forecast computed from the coordinates.
package weatherserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class WeatherServer implements Runnable {
    private final ServerSocket socket;
    /** Forecast requests answered so far. */
    public volatile int requests;

    /** Listens on 127.0.0.1 at port (0 picks a free one). */
    public WeatherServer(int port) throws java.io.IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "weather-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() { return "http://127.0.0.1:" + socket.getLocalPort(); }

    public void stop() throws java.io.IOException { socket.close(); }

    /** The temperature (Celsius) answered for a place: colder towards the poles, shifted a little by longitude. */
    public static float temperature(double lat, double lon) {
        return Math.round((30 - Math.abs(lat) * 0.6 + lon / 36) * 10) / 10f;
    }

    /** The condition id answered for a place: clear, clouds, rain, snow or thunderstorm. */
    public static int condition(double lat, double lon) {
        int[] ids = {800, 803, 501, 601, 211};
        return ids[(int) Math.floor(Math.abs(lat + lon)) % ids.length];
    }

    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                String target = line == null ? "" : line.split(" ")[1];
                double lat = Double.NaN, lon = Double.NaN;
                if (target.startsWith("/forecast?")) {
                    for (String part : target.substring(10).split("&")) {
                        String[] kv = part.split("=", 2);
                        if (kv[0].equals("lat")) lat = Double.parseDouble(kv[1]);
                        if (kv[0].equals("lon")) lon = Double.parseDouble(kv[1]);
                    }
                }
                boolean ok = !Double.isNaN(lat) && !Double.isNaN(lon);
                if (ok) requests++;
                byte[] body = (ok ? forecast(lat, lon, System.currentTimeMillis() / 1000) : "{\"error\":\"lat and lon required\"}").getBytes(StandardCharsets.UTF_8);
                OutputStream out = client.getOutputStream();
                out.write(((ok ? "HTTP/1.1 200 OK" : "HTTP/1.1 400 Bad Request") + "\r\nContent-Type: application/json\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (Exception e) {
                // a closed socket ends the loop; a bad request only ends its connection
            }
        }
    }

    private static String forecast(double lat, double lon, long now) {
        float t = temperature(lat, lon);
        int id = condition(lat, lon);
        String weather = String.format(Locale.US, "[{\"id\":%d,\"description\":\"condition %d\",\"icon\":\"%02dd\"}]", id, id, id / 100);
        StringBuilder hourly = new StringBuilder();
        for (int h = 1; h <= 48; h++) {
            hourly.append(h > 1 ? "," : "").append(String.format(Locale.US, "{\"dt\":%d,\"temp\":%.1f,\"feels_like\":%.1f,\"pop\":%.2f,\"weather\":%s}",
                    now - now % 3600 + h * 3600L, t, t - 2, id == 800 ? 0f : 0.8f, weather));
        }
        StringBuilder daily = new StringBuilder();
        for (int d = 0; d < 8; d++) {
            daily.append(d > 0 ? "," : "").append(String.format(Locale.US, "{\"dt\":%d,\"temp\":{\"day\":%.1f,\"min\":%.1f,\"max\":%.1f,\"night\":%.1f,\"eve\":%.1f,\"morn\":%.1f},\"pop\":%.2f,\"weather\":%s}",
                    now - now % 86400 + d * 86400L, t, t - 5, t + 5, t - 4, t, t - 3, id == 800 ? 0f : 0.8f, weather));
        }
        return String.format(Locale.US, "{\"lat\":%.4f,\"lon\":%.4f,\"current\":{\"dt\":%d,\"temp\":%.1f,\"feels_like\":%.1f,\"weather\":%s},\"minutely\":[],\"hourly\":[%s],\"daily\":[%s]}",
                lat, lon, now, t, t - 2, weather, hourly, daily);
    }
}
