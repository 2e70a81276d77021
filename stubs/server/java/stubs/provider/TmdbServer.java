// Stand-in for the TMDB API (v3 JSON and /t/p/ images), used by runs and tests on this machine.
package stubs.provider;

import static stubs.provider.Stub.map;
import static stubs.provider.Stub.num;
import static stubs.provider.Stub.objects;
import static stubs.provider.Stub.str;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * /3/movie/{id}[/images|/similar|/recommendations|/credits], /3/tv/{id}[/...], /3/tv/{id}/season/{n}, /3/person/{id}
 * [/movie_credits|/tv_credits], /3/trending/{movie|tv|all}/{day|week}, /3/search/{movie|tv|person}?query=, and
 * /t/p/{size}/{file} images. append_to_response adds similar, recommendations, credits and images. api_key and
 * language are accepted whatever their value (the app's key is empty). Data: tmdb.json, read per request.
 */
public final class TmdbServer {
    private final HttpExchange ex;
    private final JsonObject data;
    private final Map<String, String> q;

    private TmdbServer(HttpExchange ex) throws IOException {
        this.ex = ex;
        data = Stub.read("tmdb.json");
        q = Stub.query(ex);
    }

    public static HttpServer start(int port) throws IOException {
        return Stub.serve(port, ex -> new TmdbServer(ex).route());
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 25470);
        System.out.println("TMDB stand-in on http://127.0.0.1:" + s.getAddress().getPort());
    }

    private void route() throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] p = path.split("/");
        if (p.length == 5 && p[1].equals("t") && p[2].equals("p")) { image(p[3], p[4]); return; }
        Object body = p.length > 2 && p[1].equals("3") ? api(Arrays.copyOfRange(p, 2, p.length)) : null;
        if (body == null) Stub.json(ex, 404, map("success", false, "status_code", 34, "status_message", "The resource you requested could not be found."));
        else Stub.json(ex, 200, body);
    }

    /** wNNN gives that width, "original" 600; posters 2:3, profiles 2:3, logos 4:1, backdrops and stills 16:9. */
    private void image(String size, String file) throws IOException {
        int w = size.matches("w\\d{1,4}") ? Math.min(2000, Integer.parseInt(size.substring(1))) : size.equals("original") ? 600 : 0;
        if (w == 0) { Stub.text(ex, 404, "text/plain", "bad size"); return; }
        int h = file.startsWith("poster") || file.startsWith("profile") ? w * 3 / 2 : file.startsWith("logo") ? w / 4 : w * 9 / 16;
        // Any file name gets a generated PNG here, so a path that names no stored image still
        // answers 200, whereas TMDB's image host answers unknown files with an error.
        Stub.send(ex, 200, "image/png", Stub.png(file, w, Math.max(1, h)));
    }

    private Object api(String[] p) {
        String kind = p[0];
        if ((kind.equals("movie") || kind.equals("tv")) && p.length >= 2) {
            JsonObject o = find(key(kind), p[1]);
            if (o == null) return null;
            if (p.length == 2) {
                Map<String, Object> d = details(kind, o);
                for (String extra : q.getOrDefault("append_to_response", "").split(","))
                    if (!extra.isBlank() && extra(kind, o, extra.trim()) != null) d.put(extra.trim(), extra(kind, o, extra.trim()));
                return d;
            }
            if (p.length == 3) return extra(kind, o, p[2]);
            if (p.length == 4 && kind.equals("tv") && p[2].equals("season")) return season(o, p[3]);
            return null;
        }
        if (kind.equals("person") && p.length >= 2) {
            JsonObject person = find("people", p[1]);
            if (person == null) return null;
            // append_to_response is not applied to person details here, whereas TMDB accepts it on
            // /person/{id} as well.
            if (p.length == 2) return person(person);
            return p.length == 3 && List.of("movie_credits", "tv_credits").contains(p[2]) ? credits(p[2].split("_")[0], person) : null;
        }
        // The day and week windows give the same list here, and trending/person, which TMDB
        // offers, ends in 404.
        if (kind.equals("trending") && p.length == 3 && List.of("day", "week").contains(p[2])) {
            List<Map<String, Object>> r = new ArrayList<>();
            if (!p[1].equals("tv")) all("movies").forEach(o -> r.add(summary("movie", o, true)));
            if (!p[1].equals("movie")) all("tv").forEach(o -> r.add(summary("tv", o, true)));
            return List.of("movie", "tv", "all").contains(p[1]) ? page(byPopularity(r)) : null;
        }
        // Only these three search types exist here; others that TMDB offers, such as multi, end in
        // 404.
        if (kind.equals("search") && p.length == 2 && List.of("movie", "tv", "person").contains(p[1])) {
            // case-insensitive substring of the title/name or original title/name; an empty query finds nothing
            String needle = q.getOrDefault("query", "").toLowerCase(Locale.ROOT).trim();
            List<Object> r = new ArrayList<>();
            for (JsonObject o : all(key(p[1]))) {
                String name = str(o, p[1].equals("movie") ? "title" : "name");
                String original = str(o, p[1].equals("movie") ? "original_title" : p[1].equals("tv") ? "original_name" : "name");
                if (needle.isEmpty() || !(name + "\n" + original).toLowerCase(Locale.ROOT).contains(needle)) continue;
                if (!p[1].equals("person")) { r.add(summary(p[1], o, false)); continue; }
                Map<String, Object> m = personSummary(o);
                m.put("known_for", all("movies").stream().filter(mv -> castOf(mv, o) != null).map(mv -> summary("movie", mv, true)).toList());
                r.add(m);
            }
            return page(r);
        }
        return null;
    }

    // ---- data access

    private List<JsonObject> all(String key) { return objects(data, key); }

    private JsonObject find(String key, String id) {
        return all(key).stream().filter(o -> String.valueOf(num(o, "id")).equals(id)).findFirst().orElse(null);
    }

    private static JsonObject castOf(JsonObject work, JsonObject person) {
        return objects(work, "cast").stream().filter(c -> num(c, "person") == num(person, "id")).findFirst().orElse(null);
    }

    private static String key(String kind) { return kind.equals("movie") ? "movies" : kind.equals("tv") ? "tv" : "people"; }

    private static List<Map<String, Object>> byPopularity(List<Map<String, Object>> r) {
        r.sort(Comparator.comparingDouble(m -> -((Number) m.get("popularity")).doubleValue()));
        return r;
    }

    private static Map<String, Object> page(List<?> results) {
        // Every list comes back whole as page 1 of 1, and a page parameter is ignored, whereas
        // TMDB splits results into pages of 20.
        return map("page", 1, "results", results, "total_pages", 1, "total_results", results.size());
    }

    // ---- shapes

    private Map<String, Object> summary(String kind, JsonObject o, boolean withType) {
        boolean movie = kind.equals("movie");
        Map<String, Object> m = map("adult", false, "id", num(o, "id"),
                movie ? "title" : "name", str(o, movie ? "title" : "name"),
                movie ? "original_title" : "original_name", str(o, movie ? "original_title" : "original_name"),
                "original_language", str(o, "original_language"), "overview", str(o, "overview"),
                movie ? "release_date" : "first_air_date", str(o, movie ? "release_date" : "first_air_date"),
                "poster_path", str(o, "poster_path"), "backdrop_path", str(o, "backdrop_path"),
                "genre_ids", o.getAsJsonArray("genres"), "popularity", o.get("popularity").getAsDouble(),
                "vote_average", o.get("vote_average").getAsDouble(), "vote_count", num(o, "vote_count"));
        if (withType) m.put("media_type", kind);
        return m;
    }

    private Map<String, Object> details(String kind, JsonObject o) {
        Map<String, Object> d = summary(kind, o, false);
        d.remove("genre_ids");
        List<Object> genres = all("genres").stream().filter(g -> o.getAsJsonArray("genres").contains(g.get("id")))
                .map(g -> (Object) map("id", num(g, "id"), "name", str(g, "name"))).toList();
        // Status is "Released" for movies and shows alike, whereas TMDB gives each title its own
        // status, such as "Ended" or "Returning Series" for shows.
        d.putAll(map("genres", genres, "tagline", str(o, "tagline"), "status", "Released"));
        if (kind.equals("movie")) {
            // imdb_id is always null here, whereas TMDB fills it in where it is known.
            d.putAll(map("runtime", num(o, "runtime"), "imdb_id", null));
            return d;
        }
        List<Object> seasons = new ArrayList<>();
        int count = 0;
        String last = str(o, "first_air_date");
        for (JsonObject s : objects(o, "seasons")) {
            List<JsonObject> eps = objects(s, "episodes");
            count += eps.size();
            last = str(eps.get(eps.size() - 1), "air_date");
            seasons.add(map("air_date", str(eps.get(0), "air_date"), "episode_count", eps.size(),
                    "id", num(o, "id") * 100 + num(s, "season_number"), "name", "Season " + num(s, "season_number"),
                    "overview", "", "poster_path", str(o, "poster_path"), "season_number", num(s, "season_number")));
        }
        d.putAll(map("episode_run_time", List.of(num(o, "episode_run_time")), "last_air_date", last,
                "number_of_seasons", seasons.size(), "number_of_episodes", count, "seasons", seasons));
        return d;
    }

    /** similar = others sharing a genre, recommendations = all others by popularity, credits, images. */
    private Object extra(String kind, JsonObject o, String name) {
        switch (name) {
            case "similar", "recommendations" -> {
                List<Map<String, Object>> r = new ArrayList<>();
                for (JsonObject other : all(key(kind))) {
                    if (num(other, "id") == num(o, "id")) continue;
                    boolean shared = other.getAsJsonArray("genres").asList().stream().anyMatch(o.getAsJsonArray("genres")::contains);
                    if (shared || name.equals("recommendations")) r.add(summary(kind, other, name.equals("recommendations")));
                }
                return page(byPopularity(r));
            }
            case "credits" -> {
                List<Object> cast = new ArrayList<>();
                List<JsonObject> c = objects(o, "cast");
                for (int i = 0; i < c.size(); i++) {
                    JsonObject person = find("people", String.valueOf(num(c.get(i), "person")));
                    if (person == null) continue;
                    Map<String, Object> m = personSummary(person);
                    m.putAll(map("original_name", str(person, "name"), "character", str(c.get(i), "character"),
                            "credit_id", "credit-" + num(o, "id") + "-" + num(person, "id"), "order", i));
                    cast.add(m);
                }
                // crew is always empty here, whereas TMDB lists crew members such as directors and
                // writers.
                return map("id", num(o, "id"), "cast", cast, "crew", List.of());
            }
            case "images" -> {
                String poster = str(o, "poster_path"), backdrop = str(o, "backdrop_path"), logo = str(o, "logo_path");
                return map("id", num(o, "id"),
                        "backdrops", List.of(img(backdrop, null, 1920, 1080), img(backdrop.replace(".png", "-en.png"), "en", 1920, 1080)),
                        "logos", List.of(img(logo, "en", 800, 200)),
                        "posters", List.of(img(poster, "en", 1000, 1500), img(poster.replace(".png", "-xx.png"), null, 1000, 1500)));
            }
            default -> { return null; }
        }
    }

    private static Map<String, Object> img(String path, String lang, int w, int h) {
        // Every image carries the same vote_average and vote_count, whereas TMDB gives each image
        // its own.
        return map("aspect_ratio", (double) w / h, "height", h, "iso_639_1", lang, "file_path", path,
                "vote_average", 5.3, "vote_count", 4, "width", w);
    }

    private Object season(JsonObject tv, String n) {
        for (JsonObject s : objects(tv, "seasons")) {
            if (!String.valueOf(num(s, "season_number")).equals(n)) continue;
            List<Object> eps = new ArrayList<>();
            List<JsonObject> list = objects(s, "episodes");
            for (int i = 0; i < list.size(); i++) {
                JsonObject e = list.get(i);
                long id = (num(tv, "id") * 100 + num(s, "season_number")) * 100 + i + 1;
                // Episodes here carry no crew or guest_stars arrays, which TMDB includes for each
                // episode, and vote_average is fixed at 7.0.
                eps.add(map("air_date", str(e, "air_date"), "episode_number", i + 1, "id", id, "name", str(e, "name"),
                        "overview", str(e, "overview"), "runtime", num(e, "runtime"), "season_number", num(s, "season_number"),
                        "still_path", "/still-" + id + ".png", "vote_average", 7.0));
            }
            return map("_id", "season-" + num(tv, "id") + "-" + n, "air_date", str(list.get(0), "air_date"),
                    "episodes", eps, "name", "Season " + n, "overview", "", "id", num(tv, "id") * 100 + num(s, "season_number"),
                    "poster_path", str(tv, "poster_path"), "season_number", num(s, "season_number"));
        }
        return null;
    }

    private static Map<String, Object> personSummary(JsonObject p) {
        return map("adult", false, "gender", num(p, "gender"), "id", num(p, "id"), "known_for_department", str(p, "known_for_department"),
                "name", str(p, "name"), "popularity", p.get("popularity").getAsDouble(), "profile_path", str(p, "profile_path"));
    }

    private static Map<String, Object> person(JsonObject p) {
        Map<String, Object> m = personSummary(p);
        // also_known_as is always empty and homepage always null here, whereas TMDB fills both
        // where it has them.
        m.putAll(map("also_known_as", List.of(), "biography", str(p, "biography"), "birthday", str(p, "birthday"),
                "deathday", str(p, "deathday"), "place_of_birth", str(p, "place_of_birth"), "imdb_id", null, "homepage", null));
        return m;
    }

    /** The person's roles, computed from the cast lists of the movies or shows. */
    private Object credits(String kind, JsonObject person) {
        List<Object> cast = new ArrayList<>();
        for (JsonObject work : all(key(kind))) {
            JsonObject role = castOf(work, person);
            if (role == null) continue;
            Map<String, Object> m = summary(kind, work, false);
            m.putAll(map("character", str(role, "character"), "credit_id", "credit-" + num(work, "id") + "-" + num(person, "id")));
            if (kind.equals("tv")) {
                m.put("episode_count", objects(work, "seasons").stream().mapToInt(se -> objects(se, "episodes").size()).sum());
            }
            cast.add(m);
        }
        // crew is always empty here, whereas TMDB lists a person's crew jobs next to their cast
        // roles.
        return map("id", num(person, "id"), "cast", cast, "crew", List.of());
    }
}
