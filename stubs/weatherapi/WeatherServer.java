// Stand-in for the OpenWeatherMap web API (current weather, 5-day/3-hour forecast, direct geocoding) on 127.0.0.1, computed from cities.json.
package weatherapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class WeatherServer {
    private static final long DAY = 86400;
    private final JsonArray cities;
    private final String key;
    private final HttpServer server;

    /** port 0 picks a free port; key null takes any non-empty key. */
    public WeatherServer(int port, String key) throws IOException {
        InputStream in = WeatherServer.class.getResourceAsStream("cities.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/weatherapi/cities.json"));
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            cities = JsonParser.parseReader(reader).getAsJsonArray();
        }
        this.key = key;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The API's root, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                q.putIfAbsent(pair.substring(0, eq).toLowerCase(Locale.ROOT),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = ex.getRequestURI().getPath();
        int code = 200;
        Object body;
        boolean known = path.equals("/data/2.5/weather") || path.equals("/data/2.5/forecast") || path.equals("/geo/1.0/direct");
        String appid = q.get("appid");
        long now = System.currentTimeMillis() / 1000;
        if (!known) {
            code = 404;
            body = error("404", "Internal error");
        } else if (appid == null || appid.isEmpty() || (key != null && !key.equals(appid))) {
            code = 401;
            JsonObject e = new JsonObject();
            e.addProperty("cod", 401);
            e.addProperty("message", "Invalid API key. Please see https://openweathermap.org/faq#error401 for more info.");
            body = e;
        } else if (path.equals("/geo/1.0/direct")) {
            if (q.get("q") == null || q.get("q").isEmpty()) {
                code = 400;
                body = error("400", "Nothing to geocode");
            } else {
                // No cap on limit here, unlike the geocoding API, which returns at most five
                // matches whatever limit asks.
                body = direct(q.get("q"), q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 5);
            }
        } else {
            JsonObject city = null;
            try {
                // Only lat and lon are read, and the nearest listed city answers for them; the
                // real weather endpoints also take q, id or zip and answer for the exact point.
                city = nearest(Double.parseDouble(q.get("lat")), Double.parseDouble(q.get("lon")));
            } catch (RuntimeException ignored) {
            }
            if (city == null) {
                code = 400;
                body = error("400", q.get("lat") == null ? "Nothing to geocode" : "wrong latitude");
            } else {
                // The units and lang parameters are ignored: temperatures stay in the scale of
                // cities.json and descriptions stay English, where the real API gives kelvin
                // unless units asks otherwise and translates with lang.
                body = path.endsWith("weather") ? current(city, now) : forecast(city, now);
            }
        }
        byte[] bytes = new Gson().toJson((JsonElement) body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String cod, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("cod", cod);
        e.addProperty("message", message);
        return e;
    }

    // Cities whose name or a local name equals the first part of q ("name[,state][,country]").
    private JsonArray direct(String query, int limit) {
        String[] parts = query.split(",");
        String name = parts[0].trim();
        String country = parts.length > 1 ? parts[parts.length - 1].trim() : null;
        String state = parts.length > 2 ? parts[1].trim() : null;
        JsonArray out = new JsonArray();
        for (JsonElement el : cities) {
            JsonObject c = el.getAsJsonObject();
            boolean match = c.get("name").getAsString().equalsIgnoreCase(name);
            for (Map.Entry<String, JsonElement> ln : c.getAsJsonObject("local_names").entrySet()) {
                match |= ln.getValue().getAsString().equalsIgnoreCase(name);
            }
            match &= country == null || c.get("country").getAsString().equalsIgnoreCase(country);
            match &= state == null || c.get("state").getAsString().equalsIgnoreCase(state);
            if (match && out.size() < limit) {
                JsonObject r = new JsonObject();
                for (String f : new String[]{"name", "local_names", "lat", "lon", "country", "state"}) r.add(f, c.get(f));
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject nearest(double lat, double lon) {
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) return null;
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement el : cities) {
            JsonObject c = el.getAsJsonObject();
            double p1 = Math.toRadians(lat), p2 = Math.toRadians(c.get("lat").getAsDouble());
            double dl = Math.toRadians(c.get("lon").getAsDouble() - lon);
            double d = Math.acos(Math.min(1, Math.sin(p1) * Math.sin(p2) + Math.cos(p1) * Math.cos(p2) * Math.cos(dl)));
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    // Sunrise and sunset (unix seconds) of the UTC day holding t, from the solar declination.
    private static long[] sun(JsonObject c, long t) {
        double lat = Math.toRadians(c.get("lat").getAsDouble());
        long midnight = t - Math.floorMod(t, DAY);
        int dayOfYear = (int) ((midnight / DAY) % 365.2422);
        double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (dayOfYear + 10) / 365));
        double cosH = Math.max(-1, Math.min(1, -Math.tan(lat) * Math.tan(decl)));
        double halfDay = Math.toDegrees(Math.acos(cosH)) / 15 * 3600;
        double noon = midnight + 43200 - c.get("lon").getAsDouble() / 15 * 3600;
        return new long[]{Math.round(noon - halfDay), Math.round(noon + halfDay)};
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // The reading at time t: a daily temperature wave peaking at 15:00 local, plus the day's trend and condition.
    private static JsonObject reading(JsonObject c, long now, long t, boolean forecast) {
        long tz = c.get("timezone").getAsLong();
        int day = (int) (Math.floorDiv(t + tz, DAY) - Math.floorDiv(now + tz, DAY));
        double hour = Math.floorMod(t + tz, DAY) / 3600.0;
        double wave = Math.sin(2 * Math.PI * (hour - 9) / 24);
        double temp = c.get("temp").getAsDouble() + c.get("trend").getAsDouble() * day + c.get("range").getAsDouble() / 2 * wave;
        int humidity = (int) Math.max(0, Math.min(100, Math.round(c.get("humidity").getAsInt() - 10 * wave)));
        JsonArray windBasis = c.getAsJsonArray("wind");
        double wind = round(Math.max(0, windBasis.get(0).getAsDouble() * (1 + 0.3 * wave)));
        int pressure = c.get("pressure").getAsInt() + day;
        JsonArray days = c.getAsJsonArray("days");
        int id = days.get(Math.min(day, days.size() - 1)).getAsInt();
        long[] sun = sun(c, t);
        boolean daylight = t >= sun[0] && t < sun[1];

        JsonObject main = new JsonObject();
        main.addProperty("temp", round(temp));
        main.addProperty("feels_like", round(temp - 0.7 * wind + 0.04 * (humidity - 50)));
        main.addProperty("temp_min", round(forecast ? temp : temp - 1));
        main.addProperty("temp_max", round(forecast ? temp : temp + 1));
        main.addProperty("pressure", pressure);
        main.addProperty("humidity", humidity);
        main.addProperty("sea_level", pressure);
        main.addProperty("grnd_level", pressure - 3);
        if (forecast) main.addProperty("temp_kf", 0);
        JsonObject w = new JsonObject();
        w.addProperty("speed", wind);
        w.addProperty("deg", (windBasis.get(1).getAsInt() + 10 * day) % 360);
        JsonObject clouds = new JsonObject();
        clouds.addProperty("all", id == 800 ? 0 : id > 800 ? c.get("clouds").getAsInt() : 90);

        JsonObject r = new JsonObject();
        if (forecast) r.addProperty("dt", t);
        r.add("main", main);
        // No rain or snow volume objects are ever added, though the real API includes them for wet
        // conditions.
        JsonArray weather = new JsonArray();
        weather.add(condition(id, daylight));
        r.add("weather", weather);
        r.add("clouds", clouds);
        r.add("wind", w);
        r.addProperty("visibility", id >= 700 && id < 800 ? 1000 : c.get("visibility").getAsInt());
        if (forecast) {
            // Only 0.8 or 0 here, where the real forecast gives a probability anywhere from 0 to
            // 1.
            r.addProperty("pop", id < 700 ? 0.8 : 0);
            JsonObject sys = new JsonObject();
            sys.addProperty("pod", daylight ? "d" : "n");
            r.add("sys", sys);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            r.addProperty("dt_txt", f.format(new Date(t * 1000)));
        }
        return r;
    }

    private static JsonObject condition(int id, boolean daylight) {
        String main, description, icon;
        switch (id / 100) {
            case 2: main = "Thunderstorm"; description = id == 200 ? "thunderstorm with light rain" : "thunderstorm"; icon = "11"; break;
            case 3: main = "Drizzle"; description = "light intensity drizzle"; icon = "09"; break;
            case 5: main = "Rain"; description = id == 500 ? "light rain" : id == 501 ? "moderate rain" : "heavy intensity rain"; icon = "10"; break;
            case 6: main = "Snow"; description = id == 600 ? "light snow" : id == 601 ? "snow" : "heavy snow"; icon = "13"; break;
            case 7: main = id == 741 ? "Fog" : "Mist"; description = main.toLowerCase(Locale.ROOT); icon = "50"; break;
            default:
                main = id == 800 ? "Clear" : "Clouds";
                description = new String[]{"clear sky", "few clouds", "scattered clouds", "broken clouds", "overcast clouds"}[id - 800];
                icon = id == 800 ? "01" : id == 801 ? "02" : id == 802 ? "03" : "04";
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("main", main);
        o.addProperty("description", description);
        o.addProperty("icon", icon + (daylight ? "d" : "n"));
        return o;
    }

    private static JsonObject coord(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("lon", c.get("lon"));
        o.add("lat", c.get("lat"));
        return o;
    }

    private static JsonObject current(JsonObject c, long now) {
        JsonObject r = reading(c, now, now, false);
        long[] sun = sun(c, now);
        JsonObject sys = new JsonObject();
        sys.addProperty("type", 2);
        sys.addProperty("id", c.get("id").getAsInt() % 100000);
        sys.add("country", c.get("country"));
        sys.addProperty("sunrise", sun[0]);
        sys.addProperty("sunset", sun[1]);
        JsonObject o = new JsonObject();
        o.add("coord", coord(c));
        o.add("weather", r.get("weather"));
        o.addProperty("base", "stations");
        for (String f : new String[]{"main", "visibility", "wind", "clouds"}) o.add(f, r.get(f));
        o.addProperty("dt", now);
        o.add("sys", sys);
        o.add("timezone", c.get("timezone"));
        o.add("id", c.get("id"));
        o.add("name", c.get("name"));
        o.addProperty("cod", 200);
        return o;
    }

    // 40 three-hour entries from the next multiple of 3 h (UTC), as the API lists them.
    private static JsonObject forecast(JsonObject c, long now) {
        JsonArray list = new JsonArray();
        long first = now - Math.floorMod(now, 10800) + 10800;
        // Always 40 entries: the cnt parameter, which shortens the real forecast list, is ignored.
        for (int i = 0; i < 40; i++) list.add(reading(c, now, first + i * 10800L, true));
        long[] sun = sun(c, now);
        JsonObject city = new JsonObject();
        for (String f : new String[]{"id", "name"}) city.add(f, c.get(f));
        city.add("coord", coord(c));
        for (String f : new String[]{"country", "population", "timezone"}) city.add(f, c.get(f));
        city.addProperty("sunrise", sun[0]);
        city.addProperty("sunset", sun[1]);
        JsonObject o = new JsonObject();
        o.addProperty("cod", "200");
        o.addProperty("message", 0);
        o.addProperty("cnt", list.size());
        o.add("list", list);
        o.add("city", city);
        return o;
    }
}
