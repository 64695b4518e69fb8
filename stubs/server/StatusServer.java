/*
 * Stand-in for the app's status server, which can't be had here: a small working replacement on the
 * JDK's own HTTP server, listening on 127.0.0.1 port 80 (the app's URLs give no port).
 *
 * Start: java stubs/server/StatusServer.java [data folder]   (default: the data folder beside this file)
 *
 * The data folder holds images.tsv and videos.tsv, and the files that they name. Each .tsv is
 * tab-separated: its first line names the JSON keys, each further line is one entry; a value under
 * a key ending in "_url" is the name of a file in the folder.
 *
 *   GET  /whatsappstatus/get_image_byCategory.php  answers {"image_status":[entries of images.tsv],"success":1}
 *   POST /whatsappstatus/get_video_byCategory.php  with form fields start and end (1-based, inclusive)
 *        answers {"video_status":[those entries of videos.tsv],"success":1}
 *   GET  /whatsappstatus/files/NAME                 serves the folder's file NAME
 *
 * Each answer is built from the folder when it is asked. Its URLs are scheme-less, on the host the
 * request was sent to (its Host header), as the app prefixes "http://" itself. Any other path is 404.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusServer {
    static final String FILES = "/whatsappstatus/files/";

    public static void main(String[] args) throws Exception {
        Path data = args.length > 0 ? Path.of(args[0])
                : Path.of(StatusServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolveSibling("data");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                answer(exchange, data);
            }
        });
        server.start();
        System.out.println("Status server on http://127.0.0.1:80/ serving " + data.toAbsolutePath());
    }

    static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String files = exchange.getRequestHeaders().getFirst("Host") + FILES;
        String name = path.startsWith(FILES) ? path.substring(FILES.length()) : null;
        if (path.equals("/whatsappstatus/get_image_byCategory.php")) {
            send(exchange, 200, "application/json", entries(data.resolve("images.tsv"), "image_status", files, 1, Integer.MAX_VALUE));
        } else if (path.equals("/whatsappstatus/get_video_byCategory.php")) {
            Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            int start = Integer.parseInt(form.getOrDefault("start", "1"));
            int end = Integer.parseInt(form.getOrDefault("end", String.valueOf(Integer.MAX_VALUE)));
            send(exchange, 200, "application/json", entries(data.resolve("videos.tsv"), "video_status", files, start, end));
        } else if (name != null && !name.contains("/") && Files.isRegularFile(data.resolve(name))) {
            Path file = data.resolve(name);
            String type = Files.probeContentType(file);
            send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "Not found\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer that holds entries start to end (1-based, inclusive) of a .tsv. */
    static byte[] entries(Path tsv, String key, String files, int start, int end) throws IOException {
        List<String> lines = Files.readAllLines(tsv, StandardCharsets.UTF_8);
        String[] keys = lines.get(0).split("\t");
        StringBuilder json = new StringBuilder("{\"").append(key).append("\":[");
        int first = Math.max(start, 1);
        for (int i = first; i <= Math.min(end, lines.size() - 1); i++) {
            String[] values = lines.get(i).split("\t");
            json.append(i > first ? ",{" : "{");
            for (int k = 0; k < keys.length; k++) {
                String value = keys[k].endsWith("_url") ? files + values[k] : values[k];
                json.append(k > 0 ? "," : "").append(quote(keys[k])).append(':').append(quote(value));
            }
            json.append('}');
        }
        return json.append("],\"success\":1}").toString().getBytes(StandardCharsets.UTF_8);
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
