package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the servers the app talks to, on http://localhost:8089 (the address that
 * res/raw/app_config.xml names). Every answer is computed from the request and the files in
 * stubs/data. Tests and the start command start it; the app never does.
 */
public final class StubServer {

    public static final int PORT = 8089;

    private StubServer() {
    }

    public static void main(final String[] args) throws IOException {
        start();
    }

    /**
     * Starts the server unless it runs already, in this class loader or another: the running
     * server is kept in the system properties, which every class loader shares.
     */
    public static synchronized void start() throws IOException {
        if (System.getProperties().get(StubServer.class.getName()) != null) {
            return;
        }
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        server.createContext("/locations/search", new LocationSearch());
        server.createContext("/weather", new Weather());
        server.createContext("/headlines", new Headlines());
        server.createContext("/feeds/", new DataFile("feeds", "text/xml; charset=UTF-8"));
        server.createContext("/surveys/", new Surveys());
        server.createContext("/push/", new Push());
        server.createContext("/thumbnails/", new DataFile("thumbnails", "image/png"));
        server.createContext("/map/frames", new MapFrames());
        server.createContext("/map/overlays", new MapOverlays());
        server.start();
        System.getProperties().put(StubServer.class.getName(), server);
    }

    /**
     * Stops the server, so that tests can see the app's handling of a server that doesn't answer.
     */
    public static synchronized void stop() {
        final HttpServer server = (HttpServer) System.getProperties().remove(StubServer.class.getName());
        if (server != null) {
            server.stop(0);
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
     * The push registrations: POST /push/register (device, locAlias, lat, lon and the types,
     * comma separated) records which place and types a device registered, POST /push/unregister
     * (device) forgets it, and GET /push/registration?device=... tells what is recorded.
     */
    static final class Push implements HttpHandler {
        private static final Map<String, String> REGISTRATIONS = new java.util.concurrent.ConcurrentHashMap<String, String>();

        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final String path = exchange.getRequestURI().getPath();
            final Map<String, String> form = "POST".equals(exchange.getRequestMethod()) ? form(exchange) : query(exchange);
            final String device = form.get("device");
            if (device == null) {
                answer(exchange, 400, "text/plain", "No device".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.endsWith("/register")) {
                REGISTRATIONS.put(device, String.format("<Registration device=\"%s\" locAlias=\"%s\" lat=\"%s\" lon=\"%s\" types=\"%s\"/>",
                        xml(device), xml(form.get("locAlias")), xml(form.get("lat")), xml(form.get("lon")), xml(form.get("types"))));
            } else if (path.endsWith("/unregister")) {
                REGISTRATIONS.remove(device);
            }
            answer(exchange, 200, "text/xml; charset=UTF-8", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + REGISTRATIONS.getOrDefault(device, "<Unregistered/>") + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The frame times of a map layer: GET /map/frames?layer=...&mode=PAST|FUTURE gives the frames
     * of map_layers.csv, past ones up to now and future ones from now, in steps of the clock.
     */
    static final class MapFrames implements HttpHandler {
        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final Map<String, String> query = query(exchange);
            final long now = System.currentTimeMillis();
            for (final String[] layer : rows("map_layers.csv")) {
                if (layer[0].equals(query.get("layer")) && layer[1].equals(query.get("mode"))) {
                    final int frames = Integer.parseInt(layer[2]);
                    final long step = Long.parseLong(layer[3]) * 60000L;
                    final boolean past = "PAST".equals(layer[1]);
                    final long first = past ? now / step * step - (frames - 1) * step : (now / step + 1) * step;
                    final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Frames>\n");
                    for (int i = 0; i < frames; i++) {
                        xml.append("<Frame time=\"").append(first + i * step).append("\"/>\n");
                    }
                    answer(exchange, 200, "text/xml; charset=UTF-8", xml.append("</Frames>\n").toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            answer(exchange, 404, "text/plain", "No such layer".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The items of a geo overlay's category: GET /map/overlays?category=... gives the rows of
     * overlays.csv for it.
     */
    static final class MapOverlays implements HttpHandler {
        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final String category = query(exchange).get("category");
            final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Items>\n");
            boolean found = false;
            for (final String[] item : rows("overlays.csv")) {
                if (item[0].equals(category)) {
                    found = true;
                    xml.append("<Item lat=\"").append(item[1]).append("\" lng=\"").append(item[2]).append("\"/>\n");
                }
            }
            if (found) {
                answer(exchange, 200, "text/xml; charset=UTF-8", xml.append("</Items>\n").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                answer(exchange, 404, "text/plain", "No such category".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static Map<String, String> form(final HttpExchange exchange) throws IOException {
        final Map<String, String> form = new HashMap<String, String>();
        for (final String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            final int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * The "Your Say" surveys of surveys.csv for the key YOURSAYKEY: GET /surveys/YOURSAYKEY lists
     * them, closing relative to the current hour, with the results of the answers given so far;
     * POST /surveys/answer (key, guid, response, and optionally lat and lon) records an answer and
     * gives back the survey with its new results.
     */
    static final class Surveys implements HttpHandler {
        private static final String KEY = "YOURSAYKEY";
        private static final Map<String, Integer> ANSWERS = new java.util.concurrent.ConcurrentHashMap<String, Integer>();

        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final String path = exchange.getRequestURI().getPath();
            final Map<String, String> form = "POST".equals(exchange.getRequestMethod()) ? form(exchange) : new HashMap<String, String>();
            final boolean answer = path.endsWith("/answer");
            if (!KEY.equals(answer ? form.get("key") : path.substring(path.lastIndexOf('/') + 1))) {
                answer(exchange, 403, "text/plain", "Unknown key".getBytes(StandardCharsets.UTF_8));
                return;
            }
            final long hour = System.currentTimeMillis() / 3600000L * 3600000L;
            final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Surveys>\n");
            boolean found = !answer;
            for (final String[] survey : rows("surveys.csv")) {
                if (answer && !survey[0].equals(form.get("guid"))) {
                    continue;
                }
                final long closeTime = hour + Long.parseLong(survey[3]) * 3600000L;
                final String[] responses = survey[5].split(";");
                if (answer) {
                    if (closeTime <= System.currentTimeMillis() || !survey[5].contains(form.get("response") + ":")) {
                        break;
                    }
                    ANSWERS.merge(survey[0] + "/" + form.get("response"), 1, Integer::sum);
                    found = true;
                }
                int total = 0;
                for (final String response : responses) {
                    final String[] r = response.split(":");
                    total += Integer.parseInt(r[2]) + ANSWERS.getOrDefault(survey[0] + "/" + r[0], 0);
                }
                xml.append(String.format("  <Survey guid=\"%s\" title=\"%s\" question=\"%s\" closeTime=\"%d\" moreInfo=\"%s\">\n",
                        survey[0], xml(survey[1]), xml(survey[2]), closeTime, xml(survey[4])));
                for (final String response : responses) {
                    final String[] r = response.split(":");
                    final int votes = Integer.parseInt(r[2]) + ANSWERS.getOrDefault(survey[0] + "/" + r[0], 0);
                    xml.append(String.format("    <Response id=\"%s\" text=\"%s\" percent=\"%d\"/>\n", r[0], xml(r[1]),
                            Math.round(votes * 100f / total)));
                }
                xml.append("  </Survey>\n");
            }
            if (!found) {
                answer(exchange, 404, "text/plain", "No such open survey or response".getBytes(StandardCharsets.UTF_8));
                return;
            }
            answer(exchange, 200, "text/xml; charset=UTF-8", xml.append("</Surveys>\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The files of a folder of stubs/data: the RSS and MRSS feeds, and their thumbnails.
     */
    static final class DataFile implements HttpHandler {
        private final String mFolder;
        private final String mContentType;

        DataFile(final String folder, final String contentType) {
            mFolder = folder;
            mContentType = contentType;
        }

        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final String path = exchange.getRequestURI().getPath();
            final Path file = data(mFolder).resolve(path.substring(path.lastIndexOf('/') + 1));
            if (Files.isRegularFile(file)) {
                answer(exchange, 200, mContentType, Files.readAllBytes(file));
            } else {
                answer(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * @return the stations.csv row of the station nearest to the place
     */
    static String[] nearestStation(final double lat, final double lon) throws IOException {
        String[] station = null;
        for (final String[] row : rows("stations.csv")) {
            if (station == null || distance(lat, lon, Double.parseDouble(row[1]), Double.parseDouble(row[2]))
                    < distance(lat, lon, Double.parseDouble(station[1]), Double.parseDouble(station[2]))) {
                station = row;
            }
        }
        return station;
    }

    /**
     * The headlines of the place at lat, lon that are active now: those of every place and those of
     * its nearest station, each within its local active hours.
     */
    static final class Headlines implements HttpHandler {
        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final Map<String, String> q = query(exchange);
            final String[] station;
            try {
                station = nearestStation(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
            } catch (final RuntimeException e) {
                answer(exchange, 400, "text/plain", "lat and lon are numbers".getBytes(StandardCharsets.UTF_8));
                return;
            }
            final Calendar local = Calendar.getInstance(TimeZone.getTimeZone(station[3]), Locale.US);
            final int hour = local.get(Calendar.HOUR_OF_DAY);
            final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Headlines>\n");
            for (final String[] h : rows("headlines.csv")) {
                if ((h[1].equals("*") || h[1].equals(station[0])) && Integer.parseInt(h[9]) <= hour && hour < Integer.parseInt(h[10])) {
                    xml.append(String.format("  <Headline id=\"%s\" type=\"%s\" priority=\"%s\" name=\"%s\" icon=\"%s\" color=\"%s\" %s/>\n",
                            h[0], h[2], h[3], xml(h[4]), h[5], h[6], "MAP".equals(h[2])
                                    ? "rasterLayers=\"" + xml(h[7]) + "\" geoOverlays=\"" + xml(h[8]) + "\"" : "page=\"" + xml(h[7]) + "\""));
                }
            }
            answer(exchange, 200, "text/xml; charset=UTF-8", xml.append("</Headlines>\n").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The weather of the station nearest to lat, lon: the conditions now, hourly forecasts for 48
     * hours from the current hour, daily forecasts for the given number of days, and the alerts in
     * force. Temperatures follow each station's mean and daily swing, peaking at 15:00 local time.
     */
    static final class Weather implements HttpHandler {
        private static final long HOUR = 3600000L;
        private static final long SYNODIC_MONTH = (long) (29.530588 * 24 * HOUR);
        private static final long NEW_MOON = 947182440000L; // 2000-01-06 18:14 UTC
        private static final String[] MOON_PHASES = {"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous",
            "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent"};

        @Override
        public void handle(final HttpExchange exchange) throws IOException {
            final Map<String, String> q = query(exchange);
            final double lat;
            final double lon;
            final int days;
            try {
                lat = Double.parseDouble(q.get("lat"));
                lon = Double.parseDouble(q.get("lon"));
                days = Integer.parseInt(q.getOrDefault("days", "10"));
            } catch (final RuntimeException e) {
                answer(exchange, 400, "text/plain", "lat, lon and days are numbers".getBytes(StandardCharsets.UTF_8));
                return;
            }
            final String[] station = nearestStation(lat, lon);
            if (distance(lat, lon, Double.parseDouble(station[1]), Double.parseDouble(station[2])) > 200) {
                answer(exchange, 404, "text/plain", "No station near this place".getBytes(StandardCharsets.UTF_8));
                return;
            }
            final long now = System.currentTimeMillis();
            final TimeZone zone = TimeZone.getTimeZone(station[3]);
            final int mean = Integer.parseInt(station[4]);
            final int swing = Integer.parseInt(station[5]);
            final int wind = Integer.parseInt(station[7]);
            final StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            xml.append(String.format(Locale.US, "<Weather station=\"%s\" timeZoneOffset=\"%s\" dst=\"%s\">\n", station[0],
                    zone.getRawOffset() / (float) HOUR, zone.inDaylightTime(new Date(now))));
            final int tempNow = temperature(mean, swing, now, zone);
            xml.append(String.format(Locale.US, "  <Current tempF=\"%d\" tempC=\"%d\" feelsLikeF=\"%d\" feelsLikeC=\"%d\" humidity=\"%s\""
                    + " windSpeedMph=\"%d\" windDir=\"%s\" weather=\"%s\" sky=\"%s\" icon=\"%s\"/>\n", tempNow, celsius(tempNow),
                    tempNow - wind / 5, celsius(tempNow - wind / 5), station[6], wind, station[8], xml(station[10]), xml(station[11]), station[9]));
            for (long hour = now / HOUR * HOUR, end = hour + 48 * HOUR; hour < end; hour += HOUR) {
                final int temp = temperature(mean, swing, hour, zone);
                xml.append(String.format(Locale.US, "  <Hourly time=\"%s\" tempF=\"%d\" tempC=\"%d\" icon=\"%s\" weather=\"%s\" precip=\"%s\""
                        + " windSpeedMph=\"%d\" windDir=\"%s\"/>\n", iso(hour), temp, celsius(temp), station[9], xml(station[10]), station[12],
                        wind, station[8]));
            }
            final Calendar day = Calendar.getInstance(zone, Locale.US);
            day.setTimeInMillis(now);
            for (int d = 1; d <= days; d++) {
                final int shift = (int) Math.round(3 * Math.sin(day.get(Calendar.DAY_OF_YEAR) / 3.0));
                final int high = mean + swing + shift;
                final int low = mean - swing + shift;
                final double daylight = 12 + 4 * Math.sin(2 * Math.PI * (day.get(Calendar.DAY_OF_YEAR) - 80) / 365)
                        * Double.parseDouble(station[1]) / 45;
                final double moonAge = ((day.getTimeInMillis() - NEW_MOON) % SYNODIC_MONTH) / (double) SYNODIC_MONTH;
                final double moonrise = (6 + 24 * moonAge) % 24;
                final double declination = 23.44 * Math.sin(2 * Math.PI * (day.get(Calendar.DAY_OF_YEAR) - 80) / 365);
                final long uv = Math.max(0, Math.round(11 * Math.cos(Math.toRadians(Double.parseDouble(station[1]) - declination))
                        - Integer.parseInt(station[12]) / 20.0));
                xml.append(String.format(Locale.US, "  <Daily day=\"%d\" date=\"%04d-%02d-%02d\" highF=\"%d\" highC=\"%d\" lowF=\"%d\" lowC=\"%d\""
                        + " icon=\"%s\" weather=\"%s\" precip=\"%s\" sunrise=\"%s\" sunset=\"%s\" uv=\"%d\" moonrise=\"%s\" moonset=\"%s\""
                        + " moonPhase=\"%s\" dayPhrase=\"%s. High %d.\" eveningPhrase=\"Low %d.\"/>\n", d, day.get(Calendar.YEAR),
                        day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), high, celsius(high), low, celsius(low),
                        station[9], xml(station[10]), station[12], clock(12 - daylight / 2), clock(12 + daylight / 2), uv, clock(moonrise),
                        clock(moonrise + 12.4), MOON_PHASES[(int) Math.round(moonAge * 8) % 8], xml(station[10]), high, low));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            for (final String[] alert : rows("alerts.csv")) {
                final long start = now / HOUR * HOUR - Long.parseLong(alert[5]) * HOUR;
                final long end = now / HOUR * HOUR + Long.parseLong(alert[6]) * HOUR;
                if (alert[0].equals(station[0]) && start <= now && now < end) {
                    xml.append(String.format(Locale.US, "  <Alert id=\"%s\" type=\"%s\" headline=\"%s\" bulletin=\"%s\" start=\"%s\" end=\"%s\"/>\n",
                            alert[1], alert[2], xml(alert[3]), xml(alert[4]), iso(start), iso(end)));
                }
            }
            answer(exchange, 200, "text/xml; charset=UTF-8", xml.append("</Weather>\n").toString().getBytes(StandardCharsets.UTF_8));
        }

        private static int temperature(final int mean, final int swing, final long time, final TimeZone zone) {
            final double localHour = ((time + zone.getOffset(time)) % (24 * HOUR)) / (double) HOUR;
            return (int) Math.round(mean + swing * Math.sin(2 * Math.PI * (localHour - 9) / 24));
        }

        private static int celsius(final int fahrenheit) {
            return (int) Math.round((fahrenheit - 32) * 5 / 9.0);
        }

        private static String iso(final long time) {
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.format(new Date(time));
        }

        private static String clock(final double hours) {
            final int minutes = (int) Math.round(((hours % 24) + 24) % 24 * 60);
            return String.format(Locale.US, "%d:%02d %s", (minutes / 60 + 11) % 12 + 1, minutes % 60, minutes < 720 ? "AM" : "PM");
        }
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
