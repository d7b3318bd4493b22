// Stand-in, for runs and tests on this machine, for two servers that can't be reached from here:
// Wikipedia's opensearch API (format=json and format=xml) and the ad mediation server. It serves
// on 127.0.0.1 from the data file stubs/standin-data.txt, and start() points the app's settings
// (the system properties wiki.base.url and admediation.base.url) at it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
    private static StandInServer running;

    private final HttpServer server;
    /** Article title to its description. */
    private final Map<String, String> articles = new LinkedHashMap<>();
    /** Package name to its ad mediator number. */
    private final Map<String, String> mediators = new HashMap<>();

    private StandInServer(File data) throws IOException {
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("wiki")) {
                articles.put(fields[1], fields[2]);
            } else if (fields[0].equals("mediator")) {
                mediators.put(fields[1], fields[2]);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/w/api.php", this::search);
        server.createContext("/mediator", this::mediator);
        server.start();
    }

    /**
     * Starts the server once for this process and points the settings at it.
     */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer(new File("stubs/standin-data.txt"));
        }
        String base = running.baseUrl();
        System.setProperty("wiki.base.url", base);
        System.setProperty("admediation.base.url", base);
        return running;
    }

    private String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return params;
    }

    /** opensearch: the titles that begin with the search term, ignoring case; "_" stands for a space. */
    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        String term = params.getOrDefault("search", "").replace('_', ' ');
        List<String> titles = new ArrayList<>();
        // Every matching title is returned, since the limit parameter is ignored, unlike
        // Wikipedia, which returns at most 10 titles unless limit asks for more.
        for (String title : articles.keySet()) {
            if (title.toLowerCase().startsWith(term.toLowerCase())) {
                titles.add(title);
            }
        }
        // These URLs point at /wiki/ on this server, which has no context for that path, so
        // following one gets a 404, unlike Wikipedia, which serves the article page there.
        String base = baseUrl() + "/wiki/";
        StringBuilder body = new StringBuilder();
        if ("xml".equals(params.get("format"))) {
            body.append("<?xml version=\"1.0\"?><SearchSuggestion xmlns=\"http://opensearch.org/searchsuggest2\" version=\"2.0\">")
                .append("<Query xml:space=\"preserve\">").append(xml(term)).append("</Query><Section>");
            for (String title : titles) {
                body.append("<Item><Text xml:space=\"preserve\">").append(xml(title)).append("</Text>")
                    .append("<Url xml:space=\"preserve\">").append(xml(base + title.replace(' ', '_'))).append("</Url>")
                    .append("<Description xml:space=\"preserve\">").append(xml(articles.get(title))).append("</Description>")
                    .append("</Item>");
            }
            body.append("</Section></SearchSuggestion>");
            send(exchange, 200, "text/xml", body.toString());
        } else {
            StringBuilder names = new StringBuilder(), descriptions = new StringBuilder(), urls = new StringBuilder();
            for (String title : titles) {
                String comma = names.length() == 0 ? "" : ",";
                names.append(comma).append(json(title));
                descriptions.append(comma).append(json(articles.get(title)));
                urls.append(comma).append(json(base + title.replace(' ', '_')));
            }
            body.append('[').append(json(term)).append(",[").append(names).append("],[")
                .append(descriptions).append("],[").append(urls).append("]]");
            send(exchange, 200, "application/json", body.toString());
        }
    }

    private void mediator(HttpExchange exchange) throws IOException {
        String mediator = mediators.get(query(exchange).get("package"));
        if (mediator == null) {
            send(exchange, 404, "text/plain", "unknown package");
        } else {
            send(exchange, 200, "application/json", "{\"selected_ad_mediator\": " + mediator + "}");
        }
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String json(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
