// Stand-in for the wallpaper server, which can't be had here: a small local HTTP server (JDK
// com.sun.net.httpserver) that builds every answer at request time from a folder of images.
// Folder: stubs/wallpapers/ relative to the working directory (the project root), or the system
// property wallpaperserver.dir. Each <id>.png there is wallpaper <id>.
//   /config                          config JSON: newWallpapers = all ids ascending, topWallpapers =
//                                    ids by file size descending (ties: higher id first), this server
//                                    as defaultServer and the only entry of serverAddressList, ad break
//                                    30 s, ad pattern "1010", fullAdsInterval 3, download enabled
//   /status                          "ok"
//   /max/<id>.png                    the image (404 if missing)
//   /<lng>,lista_kategorii,<id>.html {"categories":[{"mId":1,"mName":"new"},{"mId":2,"mName":"top"}]},
//                                    one category per wallpaper list, the same for any lng and id
//   /ads...                          [{"name":"Wallpaper <id>","link":<max URL>,"image":<max URL>}, ...]
// Run by hand: java stubs/wallpaperserver/WallpaperServer.java [port]   (default 8765)
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public class WallpaperServer {
    private static final Map<Integer, WallpaperServer> RUNNING = new HashMap<>();

    private final int port;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "wallpaperserver");
        t.setDaemon(true);
        return t;
    });

    private WallpaperServer(int port) throws IOException {
        this.port = port;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static synchronized WallpaperServer start(int port) {
        WallpaperServer running = RUNNING.get(port);
        if (running != null) return running;
        try {
            running = new WallpaperServer(port);
        } catch (IOException e) {
            throw new RuntimeException("wallpaper server on port " + port + ": " + e, e);
        }
        RUNNING.put(port, running);
        return running;
    }

    public void stop() {
        synchronized (WallpaperServer.class) {
            RUNNING.remove(port);
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Wallpaper server stand-in on http://127.0.0.1:" + port + "/config, images from " + folder().getAbsolutePath());
    }

    private static File folder() {
        return new File(System.getProperty("wallpaperserver.dir", "stubs/wallpapers"));
    }

    private String address() {
        return "http://127.0.0.1:" + port + "/";
    }

    private String maxUrl(int id) {
        return address() + "max/" + id + ".png";
    }

    /** Ids of all <id>.png files in the folder, ascending. */
    private static List<Integer> ids() {
        File[] files = folder().listFiles((dir, name) -> name.matches("\\d+\\.png"));
        List<Integer> ids = new ArrayList<>();
        if (files != null) for (File f : files) ids.add(Integer.parseInt(f.getName().replace(".png", "")));
        ids.sort(null);
        return ids;
    }

    private static File image(int id) {
        return new File(folder(), id + ".png");
    }

    private static String wallpaperList(List<Integer> ids) {
        return ids.stream().map(id -> "{\"mId\":" + id + "}").collect(Collectors.joining(",", "[", "]"));
    }

    private String config() {
        List<Integer> newIds = ids();
        List<Integer> topIds = new ArrayList<>(newIds);
        topIds.sort(Comparator.comparingLong((Integer id) -> image(id).length()).thenComparing(id -> id).reversed());
        String self = "{\"address\":\"" + address() + "\",\"server_status\":\"" + address() + "status\",\"pingMin\":50}";
        return "{\"newWallpapers\":" + wallpaperList(newIds) + ",\"topWallpapers\":" + wallpaperList(topIds)
                + ",\"defaultServer\":" + self + ",\"serverAddressList\":[" + self + "]"
                + ",\"reklama_full_opcja_przerwa_sekund\":30,\"reklama_full_opcja_pokaz\":\"1010\""
                + ",\"fullAdsInterval\":3,\"enableDownloadButton\":true}";
    }

    private String ads() {
        return ids().stream().map(id -> "{\"name\":\"Wallpaper " + id + "\",\"link\":\"" + maxUrl(id)
                + "\",\"image\":\"" + maxUrl(id) + "\"}").collect(Collectors.joining(",", "[", "]"));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File image = path.matches("/max/\\d{1,9}\\.png") ? image(Integer.parseInt(path.substring(5, path.length() - 4))) : null;
        if (path.equals("/config")) {
            send(exchange, 200, "application/json", config().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/status")) {
            send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        } else if (image != null && image.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
        } else if (path.matches("/[^/,]+,lista_kategorii,\\d+\\.html")) {
            send(exchange, 200, "application/json",
                    "{\"categories\":[{\"mId\":1,\"mName\":\"new\"},{\"mId\":2,\"mName\":\"top\"}]}".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/ads")) {
            send(exchange, 200, "application/json", ads().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
