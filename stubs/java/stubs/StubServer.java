package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the servers the app talks to, on http://localhost:8089 (the address that
 * res/raw/app_config.xml names). Every answer is computed from the request and the files in
 * stubs/data. Tests and the start command start it; the app never does.
 */
public final class StubServer {

    public static final int PORT = 8089;

    private static HttpServer sServer;

    private StubServer() {
    }

    public static void main(final String[] args) throws IOException {
        start();
    }

    /**
     * Starts the server unless it runs already, in this class loader or another.
     */
    public static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        try {
            sServer = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (final BindException e) {
            return;
        }
        sServer.createContext("/locations/search", new LocationSearch());
        sServer.start();
    }

    /**
     * Stops the server, so that tests can see the app's handling of a server that doesn't answer.
     */
    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sServer = null;
        }
    }

    static Path data(final String name) {
        return Paths.get("stubs", "data", name);
    }

    static Map<String, String> query(final HttpExchange exchange) {
        final Map<String, String> query = new HashMap<String, String>();
        final String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (final String pair : raw.split("&")) {
                final int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void answer(final HttpExchange exchange, final int status, final String contentType, final byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        final OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static String xml(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /**
     * Rows of a comma separated data file, without its comment lines.
     */
    static List<String[]> rows(final String name) throws IOException {
        final List<String[]> rows = new ArrayList<String[]>();
        try (BufferedReader reader = Files.newBufferedReader(data(name), StandardCharsets.UTF_8)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split(",", -1));
                }
            }
        }
        return rows;
    }

    static double distance(final double lat1, final double lon1, final double lat2, final double lon2) {
        final double dLat = Math.toRadians(lat2 - lat1);
        final double dLon = Math.toRadians(lon2 - lon1);
        final double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /**
     * The gazetteer's places whose name starts with q, or for q = "latitude,longitude" the
     * nearest place.
     */
    static final class LocationSearch implements HttpHandler {
        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final String q = query(exchange).getOrDefault("q", "").trim();
            final List<String[]> places = rows("gazetteer.csv");
            final List<String[]> found = new ArrayList<String[]>();
            final String[] coordinates = q.split(",");
            if (coordinates.length == 2 && coordinates[0].matches("-?[0-9.]+") && coordinates[1].trim().matches("-?[0-9.]+")) {
                final double lat = Double.parseDouble(coordinates[0]);
                final double lon = Double.parseDouble(coordinates[1].trim());
                String[] nearest = null;
                for (final String[] place : places) {
                    if (nearest == null || distance(lat, lon, Double.parseDouble(place[2]), Double.parseDouble(place[3]))
                            < distance(lat, lon, Double.parseDouble(nearest[2]), Double.parseDouble(nearest[3]))) {
                        nearest = place;
                    }
                }
                found.add(nearest);
            } else if (!q.isEmpty()) {
                for (final String[] place : places) {
                    if (place[1].toLowerCase(Locale.US).startsWith(q.toLowerCase(Locale.US))) {
                        found.add(place);
                    }
                }
            }
            final StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Locations>\n");
            for (final String[] p : found) {
                body.append(String.format("  <Location id=\"%s\" city=\"%s\" lat=\"%s\" lon=\"%s\" state=\"%s\" stateAbbr=\"%s\""
                        + " country=\"%s\" county=\"%s\" zip=\"%s\"/>\n", xml(p[0]), xml(p[1]), p[2], p[3], xml(p[4]), xml(p[5]),
                        xml(p[6]), xml(p[7]), xml(p[8])));
            }
            answer(exchange, 200, "text/xml; charset=UTF-8", body.append("</Locations>\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
