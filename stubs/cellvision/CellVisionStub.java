/*
 * Stand-in for the cell-coverage web service that the app's compass screen asks (CellVisionApiService,
 * GET Api/CellCoverageInfo?northing=<lat>&easting=<lon>&key=<key>). It is no part of the app: it runs
 * on this machine, listens on 127.0.0.1 only and answers from a data file of cells (cells.json), computing
 * for the asked location each cell's distance (haversine), geographic and magnetic bearings both ways,
 * received level (log-distance path loss plus a sector antenna pattern), quality class and the best
 * server of each service. See README.md beside this file.
 *
 * java -cp gson-2.10.1.jar CellVisionStub.java [--port 8095] [--key KEY] [--data cells.json]
 */
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CellVisionStub {
    static final double EARTH_RADIUS_KM = 6371.0088;
    // Quality classes by received level (dBm): at or above the level gives the id; below the last, no coverage.
    static final int[] QUALITY_LEVELS = {-75, -85, -95, -105, -115};
    static final String[] QUALITY_NAMES = {"Excellent", "Good", "Fair", "Poor", "Very poor"};

    static JsonObject data;
    static String key = "";

    public static void main(String[] args) throws IOException {
        int port = 8095;
        String dataFile = "stubs/cellvision/cells.json";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--key" -> key = args[i + 1];
                case "--data" -> dataFile = args[i + 1];
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        data = new Gson().fromJson(Files.readString(Path.of(dataFile)), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", CellVisionStub::handle);
        server.start();
        System.out.println("cell-coverage stand-in on http://127.0.0.1:" + port + "/CellVisionAPI/ ("
                + data.getAsJsonArray("cells").size() + " cells from " + dataFile + ")");
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        if (!"GET".equals(exchange.getRequestMethod())
                || !exchange.getRequestURI().getPath().endsWith("/Api/CellCoverageInfo")) {
            reply(exchange, 404, error("Not found: " + exchange.getRequestURI().getPath()));
        } else if (!key.equals(query.getOrDefault("key", ""))) {
            reply(exchange, 401, error("Invalid key"));
        } else {
            try {
                double lat = Double.parseDouble(query.get("northing"));
                double lon = Double.parseDouble(query.get("easting"));
                if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                    reply(exchange, 400, error("Location out of range: northing " + lat + ", easting " + lon));
                } else {
                    reply(exchange, 200, coverage(lat, lon));
                }
            } catch (NullPointerException | NumberFormatException e) {
                reply(exchange, 400, error("northing and easting must be numbers"));
            }
        }
    }

    /** The services in data-file order that reach (lat, lon), each with its cells in reach, strongest first. */
    static JsonObject coverage(double lat, double lon) {
        double declination = number(data, "declination", 0);
        double exponent = number(data, "pathLossExponent", 3.5);
        double extraLoss = number(data, "extraLossDb", 30);
        Map<String, List<JsonObject>> services = new LinkedHashMap<>();
        for (JsonElement element : data.getAsJsonArray("cells")) {
            JsonObject c = element.getAsJsonObject();
            double cellLat = c.get("latitude").getAsDouble();
            double cellLon = c.get("longitude").getAsDouble();
            double distKm = distanceKm(lat, lon, cellLat, cellLon);
            double locToCell = bearing(lat, lon, cellLat, cellLon);
            double cellToLoc = bearing(cellLat, cellLon, lat, lon);
            String service = c.get("service").getAsString();
            int rxLevel = (int) Math.round(number(c, "eirp", 61)
                    - pathLoss(distKm, frequencyMhz(service), exponent, extraLoss)
                    - antennaLoss(cellToLoc - number(c, "azimuth", 0)));
            int quality = qualityId(rxLevel);
            if (quality == 0) {
                continue;
            }
            JsonObject cell = new JsonObject();
            cell.addProperty("Name", c.get("name").getAsString());
            cell.addProperty("Id", c.get("id").getAsString());
            cell.addProperty("CI", c.get("ci").getAsInt());
            cell.addProperty("SiteId", c.get("site").getAsString());
            cell.addProperty("QualityName", QUALITY_NAMES[QUALITY_NAMES.length - quality]);
            cell.addProperty("QualityId", quality);
            cell.addProperty("BestServer", false);
            cell.addProperty("MagDirCellToLoc", degrees(cellToLoc - declination));
            cell.addProperty("MagDirLocToCell", degrees(locToCell - declination));
            cell.addProperty("GeoDirCellToLoc", degrees(cellToLoc));
            cell.addProperty("GeoDirLocToCell", degrees(locToCell));
            cell.addProperty("DistLocToCell", round(distKm, 3));
            cell.addProperty("band", c.has("band") ? c.get("band").getAsString() : "");
            cell.addProperty("RxLevel", rxLevel);
            services.computeIfAbsent(service, s -> new ArrayList<>()).add(cell);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> entry : services.entrySet()) {
            List<JsonObject> cells = entry.getValue();
            cells.sort(Comparator.comparingInt((JsonObject c) -> c.get("RxLevel").getAsInt()).reversed());
            cells.get(0).addProperty("BestServer", true);
            JsonArray array = new JsonArray();
            cells.forEach(array::add);
            JsonObject service = new JsonObject();
            service.addProperty("Service", entry.getKey());
            service.add("Cells", array);
            result.add(service);
        }
        JsonObject body = new JsonObject();
        body.add("Services", result);
        return body;
    }

    /** Great-circle distance by the haversine formula. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Initial great-circle bearing from point 1 to point 2, degrees clockwise from true north in [0, 360). */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dLon = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dLon) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dLon);
        return normalize(Math.toDegrees(Math.atan2(y, x)));
    }

    /** Log-distance path loss: free space at 1 km, then 10·n dB per decade, plus a fixed clutter/indoor loss. */
    static double pathLoss(double distKm, double mhz, double exponent, double extraLoss) {
        return 32.44 + 20 * Math.log10(mhz) + 10 * exponent * Math.log10(Math.max(distKm, 0.02)) + extraLoss;
    }

    /** 3GPP horizontal sector pattern (TR 36.814): 65° half-power beamwidth, 20 dB front-to-back. */
    static double antennaLoss(double offAxis) {
        double angle = normalize(offAxis + 180) - 180;
        return Math.min(12 * Math.pow(angle / 65, 2), 20);
    }

    /** The carrier frequency named in the service, e.g. LTE1800 or NR3500. */
    static double frequencyMhz(String service) {
        Matcher m = Pattern.compile("\\d{3,4}").matcher(service);
        return m.find() ? Double.parseDouble(m.group()) : 1800;
    }

    static int qualityId(int rxLevel) {
        for (int i = 0; i < QUALITY_LEVELS.length; i++) {
            if (rxLevel >= QUALITY_LEVELS[i]) {
                return QUALITY_LEVELS.length - i;
            }
        }
        return 0;
    }

    static double normalize(double degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    /** A direction in [0, 360), to 0.1°. */
    static double degrees(double value) {
        return round(normalize(value), 1) % 360;
    }

    static double number(JsonObject object, String name, double fallback) {
        return object.has(name) ? object.get(name).getAsDouble() : fallback;
    }

    static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("ErrMessage", message);
        return body;
    }

    static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
