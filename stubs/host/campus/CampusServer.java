// Stand-in for the campus web service that ApiGeneralClient calls (it can't be had here): an HTTP
// server on a loopback port that answers every endpoint from a JSON data file, for the tests and
// the README's start.
package campus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data: {"students": [{"Carnet", "Clave", "Nombres", "Apellidos", "Foto"}], "answers": {path: JSON}}.
 * A path of "answers" is an endpoint path without the query; a "*" segment matches any value.
 * autenticar/{carnet}/{clave} checks the students and issues a token; every other endpoint needs
 * tk to be a token it issued, for the carnet (C below) of the path where there is one. A list
 * endpoint with no answer gives [], a single item 404. eventos/{id}/{carnet} is also found by its
 * Id among eventos/listar/{carnet}.
 */
public class CampusServer {

    private static final String[] LISTS = {"carreras/C", "inscripcion/C/_/_", "pagos/C/_/_",
            "notasfinales/C/_/_", "notasciclo/competencia/C/_/_/_", "notasciclo/C/_/_/_", "notas/C/_",
            "pensum/C/_", "eventos/listar/C", "calendario/_", "ciclos"};
    private static final String[] ITEMS = {"expediente/C/_", "eventos/_/C"};

    private final HttpServer server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private volatile JsonObject data;

    public CampusServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static JsonObject read(String file) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void setData(JsonObject data) {
        this.data = data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String[] segments = path.split("/");
        if (segments.length == 3 && segments[0].equals("autenticar")) {
            send(exchange, 200, login(segments[1], segments[2]));
            return;
        }
        String route = match(LISTS, segments);
        boolean list = route != null;
        if (!list) {
            route = match(ITEMS, segments);
        }
        if (route == null) {
            send(exchange, 404, null);
            return;
        }
        String owner = tokens.get(query(exchange, "tk"));
        int carnet = java.util.Arrays.asList(route.split("/")).indexOf("C");
        if (owner == null || (carnet >= 0 && !owner.equals(segments[carnet]))) {
            send(exchange, 401, null);
            return;
        }
        JsonElement answer = answer(path);
        if (answer == null && route.equals("eventos/_/C")) {
            answer = newsItem(segments[1], answer("eventos/listar/" + segments[2]));
        }
        if (answer == null) {
            send(exchange, list ? 200 : 404, list ? new JsonArray() : null);
        } else {
            send(exchange, 200, answer);
        }
    }

    private JsonObject login(String carnet, String clave) {
        JsonObject answer = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("students")) {
            JsonObject student = element.getAsJsonObject();
            if (student.get("Carnet").getAsString().equals(carnet) && student.get("Clave").getAsString().equals(clave)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, carnet);
                answer.addProperty("Autenticado", 1);
                for (String key : new String[]{"Nombres", "Apellidos", "Foto"}) {
                    answer.add(key, student.get(key));
                }
                answer.addProperty("Token", token);
                return answer;
            }
        }
        answer.addProperty("Autenticado", 0);
        return answer;
    }

    private static String match(String[] routes, String[] segments) {
        for (String route : routes) {
            if (matches(route.split("/"), segments, "_", "C")) {
                return route;
            }
        }
        return null;
    }

    private static boolean matches(String[] pattern, String[] segments, String... wildcards) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals(segments[i]) && !java.util.Arrays.asList(wildcards).contains(pattern[i])) {
                return false;
            }
        }
        return true;
    }

    private JsonElement answer(String path) {
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("answers").entrySet()) {
            if (matches(entry.getKey().split("/"), path.split("/"), "*")) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static JsonElement newsItem(String id, JsonElement news) {
        if (news != null) {
            for (JsonElement item : news.getAsJsonArray()) {
                if (item.getAsJsonObject().get("Id").getAsString().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                }
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = (body == null ? "" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
