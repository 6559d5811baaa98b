/*
 * Stand-in for the site's JSON API, which can't be had here. The JVM's proxy setting
 * (https.proxyHost and https.proxyPort) sends the app's HTTPS to it: it takes each CONNECT and
 * joins it to its own TLS server, with the key that keys.sh makes. So it answers for whatever host
 * a request names, building every answer from content.json and the images beside it.
 */
package site;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SiteStub {

    private static final Path HOME = Paths.get(System.getProperty("site.stub.dir", "stubs/site"));
    private static final char[] PASSWORD = "site-stub".toCharArray();
    private final HttpsServer server;
    private final ServerSocket proxy;
    private final JsonObject content;

    private SiteStub(int port) throws IOException, GeneralSecurityException {
        try (Reader reader = Files.newBufferedReader(HOME.resolve("content.json"))) {
            content = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::answer);
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(this::accept);
    }

    /** Starts the stand-in on the port that https.proxyPort names. */
    public static SiteStub start() throws IOException {
        try {
            return new SiteStub(Integer.getInteger("https.proxyPort"));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static SSLContext tls() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("site.stub.keystore")))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "site-stub");
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers a client's CONNECT and then carries its bytes to and from the TLS server. */
    private void tunnel(Socket client) {
        try (client; Socket site = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            daemon(() -> {
                try {
                    in.transferTo(site.getOutputStream());
                    site.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side closed first
                }
            });
            site.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // the client left
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String base = "https://" + exchange.getRequestHeaders().getFirst("Host");
        String[] path = uri.getPath().split("/");
        JsonObject pages = content.getAsJsonObject("pages");
        try {
            if (uri.getPath().equals("/wp-json/api/home")) {
                send(exchange, 200, "application/json", home(base).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.length == 5 && uri.getPath().startsWith("/wp-json/api/page/") && pages.has(path[4])) {
                send(exchange, 200, "application/json", page(base, path[4]).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.length == 3 && path[1].equals("pages") && pages.has(path[2])) {
                JsonObject page = pages.getAsJsonObject(path[2]);
                String html = "<html><body><h1>" + page.get("title").getAsString() + "</h1>"
                        + page.get("content").getAsString() + "</body></html>";
                send(exchange, 200, "text/html", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.length == 3 && path[1].equals("images") && Files.isRegularFile(HOME.resolve("images").resolve(path[2]))) {
                send(exchange, 200, "image/png", Files.readAllBytes(HOME.resolve("images").resolve(path[2])));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject home(String base) {
        JsonObject home = content.getAsJsonObject("home");
        JsonObject screen = new JsonObject();
        screen.addProperty("title", home.get("title").getAsString());
        screen.addProperty("description", home.get("description").getAsString());
        screen.add("image", image(base, home.get("image")));
        JsonArray categories = new JsonArray();
        for (JsonElement element : home.getAsJsonArray("categories")) {
            JsonObject given = element.getAsJsonObject();
            JsonObject category = new JsonObject();
            category.addProperty("category_name", given.get("name").getAsString());
            category.addProperty("category_description", given.get("description").getAsString());
            category.addProperty("background_color", given.get("color").getAsString());
            category.add("category_icon", image(base, given.get("icon")));
            category.addProperty("category_url", base + "/wp-json/api/page/" + given.get("page").getAsString());
            categories.add(category);
        }
        JsonObject answer = new JsonObject();
        answer.add("home_screen", screen);
        answer.add("home_category", categories);
        answer.add("posts", new JsonArray());
        answer.add("sections", new JsonArray());
        return answer;
    }

    private JsonObject page(String base, String id) {
        JsonObject given = content.getAsJsonObject("pages").getAsJsonObject(id);
        JsonObject page = new JsonObject();
        page.addProperty("title", given.get("title").getAsString());
        page.addProperty("content", given.get("content").getAsString());
        page.addProperty("page_url", base + "/pages/" + id);
        page.add("banner_image", image(base, given.get("banner")));
        page.add("banner_icon", image(base, given.get("icon")));
        return page;
    }

    private static JsonObject image(String base, JsonElement name) {
        JsonObject image = new JsonObject();
        image.addProperty("url", base + "/images/" + name.getAsString());
        return image;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
