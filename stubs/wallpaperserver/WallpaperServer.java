// Stand-in for the wallpaper collection backend: a local HTTP server that builds its collections from a folder of images (one subfolder per category) and serves them: GET /collections lists them, GET /images/<category>/<file> sends an image.
package wallpaperserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public final class WallpaperServer implements Runnable {
    private final ServerSocket socket;
    private final File folder;
    /** Collection lists answered so far. */
    public volatile int requests;

    /** Serves the images under folder, listening on 127.0.0.1 at port (0 picks a free one). */
    public WallpaperServer(File folder, int port) throws java.io.IOException {
        this.folder = folder;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this, "wallpaper-server");
        thread.setDaemon(true);
        thread.start();
    }

    public String url() { return "http://127.0.0.1:" + socket.getLocalPort(); }

    public void stop() throws java.io.IOException { socket.close(); }

    /** The collections as JSON: one entry per image, keyed category/name, with the path it is served at; sorted by category and file. */
    public String collections() {
        StringBuilder json = new StringBuilder("{\"wallpapers\":[");
        File[] categories = folder.listFiles(File::isDirectory);
        Arrays.sort(categories);
        for (File category : categories) {
            File[] images = category.listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
            Arrays.sort(images);
            for (File image : images) {
                String name = image.getName().substring(0, image.getName().lastIndexOf('.'));
                if (json.charAt(json.length() - 1) != '[') json.append(',');
                json.append("{\"category\":\"").append(category.getName()).append("\",\"key\":\"").append(category.getName().toLowerCase()).append('/').append(name)
                        .append("\",\"path\":\"/images/").append(category.getName()).append('/').append(image.getName()).append("\"}");
            }
        }
        return json.append("]}").toString();
    }

    public void run() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                String target = line == null ? "" : line.split(" ")[1];
                byte[] body = null;
                String type = "application/json";
                if (target.equals("/collections")) {
                    requests++;
                    body = collections().getBytes(StandardCharsets.UTF_8);
                } else if (target.startsWith("/images/") && !target.contains("..")) {
                    File image = new File(folder, target.substring(8));
                    if (image.isFile()) {
                        body = Files.readAllBytes(image.toPath());
                        type = "image/png";
                    }
                }
                OutputStream out = client.getOutputStream();
                boolean found = body != null;
                if (!found) body = "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
                out.write(((found ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (Exception e) {
                // a broken request or a closed socket: go on with the next one
            }
        }
    }
}
