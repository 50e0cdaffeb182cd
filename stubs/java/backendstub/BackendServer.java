// Stand-in for the app's backend (recommended apps, categories, trial verify, promo redeem, PIN restore): a small local HTTP server.
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.regex.Pattern;

/**
 * Serves the paths of rest/TalneVexApi on 127.0.0.1. Both base URLs of the app point here: the
 * functions at /, the PIN restore at /api/.
 * Run: java -cp target/classes backendstub.BackendServer PORT [DATA_DIR]
 */
public class BackendServer {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final HttpServer mServer;
    private final Path mDataDir;
    private final SecureRandom mRandom = new SecureRandom();

    public BackendServer(int port, Path dataDir) throws IOException {
        mDataDir = dataDir;
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer server = new BackendServer(port, dataDir);
        server.mServer.start();
        return server;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The base URL to give the app for both of its backend addresses. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(api/)?", "");
        String email = queryParam(exchange.getRequestURI().getRawQuery(), "email");
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (path.equals("recommended")) {
            send(exchange, 200, new String(Files.readAllBytes(mDataDir.resolve("recommended.json")), StandardCharsets.UTF_8));
        } else if (path.equals("categories")) {
            send(exchange, 200, new String(Files.readAllBytes(mDataDir.resolve("categories.json")), StandardCharsets.UTF_8));
        } else if (path.startsWith("verify/")) {
            // A licence check: this stand-in never grants a trial or a subscription.
            send(exchange, 200, "{\"active\":false,\"ethernal\":false,\"start\":0,\"end\":0}");
        } else if (path.equals("redeem")) {
            send(exchange, 404, "Promo code not found");
        } else if (path.equals("pin/restore")) {
            if (email != null && EMAIL.matcher(email).matches()) {
                String pin = String.format("%04d", mRandom.nextInt(10000));
                // Stands in for the mail that would carry the new PIN.
                System.out.println("backend: new PIN " + pin + " sent to " + email);
                send(exchange, 200, "\"" + pin + "\"");
            } else {
                // Answered like a sent PIN but without one: the app reads it as a wrong email.
                send(exchange, 200, "Wrong email");
            }
        } else {
            send(exchange, 404, "Not found");
        }
    }

    private static String queryParam(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                body.startsWith("{") || body.startsWith("[") || body.startsWith("\"") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend");
        BackendServer server = start(port, data);
        System.out.println("backend stand-in on " + server.getBaseUrl());
    }
}
