// Stand-in for the app's own server, which cannot be had here; not the real service.
// It answers the paths the app calls on 127.0.0.1 and works out each answer itself: prayer times
// with adhan (PrayerTimesPage), special days from the Hijri calendar (OzelGunList), a verse,
// hadith or prayer of the day from stubserver/bilgi.txt, and the configuration of stubserver/conf.properties.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class StubServer {

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts the server on 127.0.0.1 at the port, or at any free port when it is 0.
     */
    public static StubServer start(int port) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/tr/PrayerTime/PrayerTimesList", handler(StubServer::prayerTimes));
        server.createContext("/api/bilgi/ozelgunlist", handler(query -> json(OzelGunList.json(LocalDate.now().getYear()))));
        server.createContext("/api/bilgi/birayet", handler(query -> json(birBilgi("a"))));
        server.createContext("/api/bilgi/birhadis", handler(query -> json(birBilgi("h"))));
        server.createContext("/api/bilgi/birdua", handler(query -> json(birBilgi("d"))));
        server.createContext("/api/server/conf", handler(StubServer::configuration));
        server.start();
        return new StubServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening at " + stubServer.getBaseUrl());
    }

    private static Answer prayerTimes(Map<String, String> query) {
        if (!"Aylik".equals(query.get("period"))) {
            return new Answer(400, "text/plain", "unknown period");
        }
        String[] place = findPlace(query.get("country"), query.get("state"), query.get("city"));
        if (place == null) {
            return new Answer(404, "text/plain", "unknown place");
        }
        return new Answer(200, "text/html", PrayerTimesPage.html(place, 30));
    }

    /**
     * The row of stubserver/cities.txt (country;state;city;name;latitude;longitude;zone) for the
     * ids; without a city, the state's first row.
     */
    private static String[] findPlace(String country, String state, String city) {
        for (String line : readLines("cities.txt")) {
            String[] place = line.split(";");
            if (place[0].equals(country) && place[1].equals(state)
                    && (city == null || city.isEmpty() || place[2].equals(city))) {
                return place;
            }
        }
        return null;
    }

    /**
     * The entry of the day among the lines of stubserver/bilgi.txt (type|id|text|footer) of the
     * type, as {"id", "text", "footer"}.
     */
    private static String birBilgi(String type) {
        List<String[]> entries = new ArrayList<>();
        for (String line : readLines("bilgi.txt")) {
            String[] entry = line.split("\\|");
            if (entry[0].equals(type)) {
                entries.add(entry);
            }
        }
        String[] entry = entries.get(LocalDate.now().getDayOfYear() % entries.size());
        return "{\"id\":" + quote(entry[1]) + ",\"text\":" + quote(entry[2]) + ",\"footer\":" + quote(entry[3]) + "}";
    }

    private static Answer configuration(Map<String, String> query) {
        Properties conf = new Properties();
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/conf.properties")) {
            conf.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (!conf.getProperty("app").equals(query.get("app"))) {
            return new Answer(404, "text/plain", "unknown app");
        }
        return json("{\"currentAppVersion\":" + quote(conf.getProperty("currentAppVersion"))
                + ",\"appUrl\":" + quote(conf.getProperty("appUrl")) + "}");
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static List<String> readLines(String name) {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubserver/" + name), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    lines.add(line.trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }

    private static Answer json(String body) {
        return new Answer(200, "application/json", body);
    }

    private interface Route {
        Answer answer(Map<String, String> query);
    }

    private static class Answer {
        final int status;
        final String contentType;
        final String body;

        Answer(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static HttpHandler handler(Route route) {
        return (HttpExchange exchange) -> {
            Answer answer;
            try {
                answer = route.answer(parseQuery(exchange.getRequestURI().getRawQuery()));
            } catch (RuntimeException e) {
                answer = new Answer(500, "text/plain", String.valueOf(e));
            }
            byte[] body = answer.body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", answer.contentType + "; charset=utf-8");
            exchange.sendResponseHeaders(answer.status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
