package audioserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the reciters' audio file host: serves the files of a local folder over HTTP on
 * this machine. GET <baseUrl><reciterId>/<surah>/<ayah>.mp3 answers 200 with the file under
 * root/<reciterId>/<surah>/<ayah>.mp3, or 404 when there is none. Point the "baseurl" preference
 * (file "audioplayer") at getBaseUrl().
 */
public final class LocalAudioServer {
    private final File root;
    private HttpServer server;

    public LocalAudioServer(File root) {
        this.root = root;
    }

    /** Listens on a free port of 127.0.0.1. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/audio/", this::serve);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/audio/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/audio/".length());
        File file = new File(root, path);
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", found ? "audio/mpeg" : "text/plain");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
