/*
 * Stand-in for the speed-test service the app's speed test uses (unnamed/OoklaServerFinder.kt and the
 * workers of telvetor.app.commonlibrary.speedtest.SpeedTest). It is no part of the app: it runs on this
 * machine, listens on 127.0.0.1 only and moves real bytes:
 *   GET  /speedtest-config.php            the client as the service sees it (address, place, ISP)
 *   GET  /speedtest-servers-static.php    the server list from servers.xml, every url on this stand-in
 *   GET  <server folder>/latency.txt      the reachability probe
 *   GET  <server folder>/random<N>x<N>.jpg  N*N random bytes (download)
 *   POST <server folder>/upload.php       reads the body to its end (upload), answers its size
 * Each finished transfer's bytes are logged. Port 0 picks a free port; the first line printed names it.
 *
 * java stubs/speedtest/SpeedTestStub.java [--port 8080] [--lat 52.3676] [--lon 4.9041] [--servers FILE]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeedTestStub {
    static final Pattern RANDOM_IMAGE = Pattern.compile("random(\\d+)x(\\d+)\\.jpg");
    static final Pattern UPLOAD_SCRIPT = Pattern.compile("upload\\.(php|aspx|jsp|asp)");
    // Largest side served, so one request moves at most 64 MB.
    static final int MAX_SIDE = 8000;
    static final byte[] noise = new byte[1 << 20];
    static String clientLat = "52.3676";
    static String clientLon = "4.9041";
    static String serverList;

    public static void main(String[] args) throws IOException {
        int port = 8080;
        String serversFile = "stubs/speedtest/servers.xml";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--lat" -> clientLat = args[i + 1];
                case "--lon" -> clientLon = args[i + 1];
                case "--servers" -> serversFile = args[i + 1];
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        new Random().nextBytes(noise);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        serverList = Files.readString(Path.of(serversFile)).replace("{port}", String.valueOf(port));
        server.createContext("/", SpeedTestStub::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("speed-test stand-in on http://127.0.0.1:" + port + "/ (client at "
                + clientLat + "," + clientLon + ", servers from " + serversFile + ")");
    }

    static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Matcher image = RANDOM_IMAGE.matcher(name);
            if (name.equals("speedtest-config.php")) {
                send(exchange, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings><client ip=\""
                        + exchange.getRemoteAddress().getAddress().getHostAddress() + "\" lat=\"" + clientLat
                        + "\" lon=\"" + clientLon + "\" isp=\"Stand-in ISP\"/></settings>\n");
            } else if (name.equals("speedtest-servers-static.php")) {
                send(exchange, "application/xml", serverList);
            } else if (name.equals("latency.txt")) {
                send(exchange, "text/plain", "test=test\n");
            } else if (image.matches() && exchange.getRequestMethod().equals("GET")) {
                long size = (long) Math.min(Integer.parseInt(image.group(1)), MAX_SIDE)
                        * Math.min(Integer.parseInt(image.group(2)), MAX_SIDE);
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, size);
                long sent = 0;
                try (OutputStream out = exchange.getResponseBody()) {
                    while (sent < size) {
                        int count = (int) Math.min(noise.length, size - sent);
                        out.write(noise, 0, count);
                        sent += count;
                    }
                } catch (IOException e) {
                    // the client stopped reading (its phase ended)
                }
                System.out.println("download " + path + ": " + sent + " bytes");
            } else if (UPLOAD_SCRIPT.matcher(name).matches() && exchange.getRequestMethod().equals("POST")) {
                long received = 0;
                byte[] buffer = new byte[64 * 1024];
                try (InputStream in = exchange.getRequestBody()) {
                    for (int count = in.read(buffer); count >= 0; count = in.read(buffer)) {
                        received += count;
                    }
                }
                System.out.println("upload " + path + ": " + received + " bytes");
                send(exchange, "text/plain", "size=" + received + "\n");
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        }
    }

    static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
