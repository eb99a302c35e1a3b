package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stand-in for the platform's backend (the maker's server is not rebuilt here): a small HTTP server on this
 * machine that answers each request from a folder of JSON files laid out like the API's paths (for example
 * data/api-uaa/oauth/token.json answers /api-uaa/oauth/token, whatever the method), answers 404 with a JSON
 * error where there is no file, and prints each request it gets (method, path, query, form fields, body).
 * Usage: java -cp target/classes server.StubServer PORT DATA_DIR
 */
public class StubServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        final File data = new File(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("stub server on http://localhost:" + port + " answering from " + data.getAbsolutePath());
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        System.out.println(exchange.getRequestMethod() + " " + path + (query == null ? "" : " query: " + URLDecoder.decode(query, "UTF-8")));
        if (type != null && type.startsWith("application/x-www-form-urlencoded") && !body.isEmpty()) {
            System.out.println("  form: " + URLDecoder.decode(body, "UTF-8"));
        } else if (!body.isEmpty()) {
            System.out.println("  body: " + body);
        }
        File file = new File(data, path.replaceAll("^/+|/+$", "") + ".json");
        boolean found = file.getCanonicalPath().startsWith(data.getCanonicalPath()) && file.isFile();
        byte[] out = found ? Files.readAllBytes(file.toPath())
                : ("{\"resp_code\":404,\"resp_msg\":\"no stub data for " + path + "\"}").getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
