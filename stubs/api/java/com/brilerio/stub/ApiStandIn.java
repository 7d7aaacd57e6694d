package com.brilerio.stub;

/*
 * Stand-in for the app's API servers (content, music shop, member centre, auth server, app config,
 * player VDN, collector). One small HTTP/1.1 server on this machine that is also an HTTP proxy:
 * the JVM's proxy setting (http.proxyHost/https.proxyHost, which OkHttp and HttpURLConnection both
 * follow through ProxySelector.getDefault()) sends every host the code names here, so the URLs in
 * the code stay as written. https hosts arrive as CONNECT; the tunnel is answered with TLS under a
 * certificate for that host, signed by the stand-in's own CA, which start() makes the JVM trust.
 * Answers are computed by StandInRoutes from the data file stubs/api/data/catalogue.json.
 */

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLSocket;

public class ApiStandIn {

    /** The setting: JVM-wide proxy keys, all pointed at the stand-in. */
    static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
            "http.nonProxyHosts", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType"};

    private static ApiStandIn running;

    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> savedProperties = new LinkedHashMap<>();
    private final java.util.Set<Socket> open = java.util.concurrent.ConcurrentHashMap.newKeySet();
    final StandInRoutes routes;
    final StandInTls tls;
    private volatile boolean stopped;

    ApiStandIn(int port, File dataFile) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        routes = new StandInRoutes(dataFile, "http://127.0.0.1:" + server.getLocalPort());
        tls = new StandInTls(new File(System.getProperty("java.io.tmpdir"), "api-stand-in-tls"));
        pool.execute(this::acceptLoop);
    }

    /** Starts the stand-in on a free port and applies the setting; tests and the start command call this. */
    public static synchronized ApiStandIn start() throws IOException {
        if (running == null) {
            running = new ApiStandIn(0, dataFile());
            running.applySetting();
        }
        return running;
    }

    /** Stops the stand-in started by start() and restores the JVM's previous setting. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    public static ApiStandIn get() {
        return running;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Base address of what the stand-in serves itself (audio, HLS, images). */
    public String selfUrl() {
        return routes.self;
    }

    /** The last SMS code issued to a phone number (the stand-in's "text message"). */
    public String smsCodeFor(String mobile) {
        return routes.smsCodes.get(mobile);
    }

    /** The code on the last picture code drawn (what a user reads off the picture). */
    public String pictureCode() {
        return routes.picCode;
    }

    /** The bodies posted to the data collector (its hosts, or /collector/ on the stand-in's own address), in order. */
    public java.util.List<String> collectorRecords() {
        return routes.collected;
    }

    static File dataFile() {
        String dir = System.getProperty("chncpa.stub.dir", "stubs");
        return new File(dir, "api/data/catalogue.json");
    }

    void applySetting() throws IOException {
        for (String key : PROXY_KEYS) {
            savedProperties.put(key, System.getProperty(key));
        }
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        System.setProperty("javax.net.ssl.trustStore", tls.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", StandInTls.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        tls.trustByDefault();
    }

    void close() {
        stopped = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        for (Map.Entry<String, String> e : savedProperties.entrySet()) {
            // the trust in the stand-in's CA (kept on disk) stays: HTTP clients the app keeps across its runs in one JVM,
            // as the player's, read it once, maybe while no stand-in runs
            if (e.getKey().startsWith("javax.net.ssl.")) continue;
            if (e.getValue() == null) System.clearProperty(e.getKey());
            else System.setProperty(e.getKey(), e.getValue());
        }
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket s = server.accept();
                open.add(s);
                pool.execute(() -> {
                    serve(s, null);
                    open.remove(s);
                });
            } catch (IOException e) {
                if (!stopped) e.printStackTrace();
            }
        }
    }

    /** Serves one connection; tunnelHost is set inside a CONNECT tunnel (the requests then name no host). */
    private void serve(Socket socket, String tunnelHost) {
        try (Socket s = socket) {
            s.setSoTimeout(60_000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] parts = line.split(" ");
                if (parts.length < 3) return;
                Map<String, String> headers = new LinkedHashMap<>();
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                if (parts[0].equals("CONNECT")) {
                    String host = parts[1].split(":")[0];
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket ssl = tls.wrap(s, host);
                    serve(ssl, host);
                    return;
                }
                byte[] body = readBody(in, headers);
                Request req = new Request(parts[0], parts[1], tunnelHost, headers, body);
                Response resp;
                try {
                    resp = routes.answer(req);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    resp = Response.error(500, "stand-in error: " + e);
                }
                write(out, resp, req.method.equals("HEAD"));
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static void write(OutputStream out, Response r, boolean head) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(r.status).append(' ').append(r.status < 400 ? "OK" : "Error").append("\r\n");
        sb.append("Content-Type: ").append(r.contentType).append("\r\n");
        sb.append("Content-Length: ").append(r.body.length).append("\r\n");
        for (Map.Entry<String, String> h : r.headers.entrySet()) {
            sb.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        sb.append("\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        if (!head) out.write(r.body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while (true) {
                        String t = readLine(in);
                        if (t == null || t.isEmpty()) break;
                    }
                    break;
                }
                b.write(in.readNBytes(n));
                readLine(in);
            }
            return b.toByteArray();
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
    }

    /** One request as the routes see it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String target, String tunnelHost, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.headers = headers;
            this.body = body;
            String t = target;
            String h = tunnelHost;
            if (t.startsWith("http://") || t.startsWith("https://")) {
                String rest = t.substring(t.indexOf("//") + 2);
                int slash = rest.indexOf('/');
                h = slash < 0 ? rest : rest.substring(0, slash);
                t = slash < 0 ? "/" : rest.substring(slash);
            }
            if (h == null) h = headers.getOrDefault("host", "127.0.0.1");
            this.host = h.split(":")[0];
            int q = t.indexOf('?');
            this.path = q < 0 ? t : t.substring(0, q);
            if (q >= 0) parseForm(t.substring(q + 1), query);
            String type = headers.getOrDefault("content-type", "");
            if (type.contains("x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), form);
        }

        static void parseForm(String s, Map<String, String> into) {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int e = pair.indexOf('=');
                String k = e < 0 ? pair : pair.substring(0, e);
                String v = e < 0 ? "" : pair.substring(e + 1);
                try {
                    into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException ex) {
                    into.put(k, v);
                }
            }
        }

        /** A parameter from the query or the form body. */
        public String param(String name) {
            String v = query.get(name);
            return v != null ? v : form.get(name);
        }

        public String paramOr(String name, String dflt) {
            String v = param(name);
            return v != null ? v : dflt;
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One answer. */
    public static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Response error(int status, String message) {
            return new Response(status, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
        }

        Response header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /**
     * Start command: runs the stand-in on a fixed port (default 8866) and prints the JVM options that
     * point another program's hosts at it.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8866;
        ApiStandIn s = new ApiStandIn(port, dataFile());
        System.out.println("API stand-in on 127.0.0.1:" + s.port() + ", data " + dataFile().getAbsolutePath());
        System.out.println("Setting for a client JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + port
                + " -Djavax.net.ssl.trustStore=" + s.tls.trustStore().getPath()
                + " -Djavax.net.ssl.trustStorePassword=" + StandInTls.PASSWORD + " -Djavax.net.ssl.trustStoreType=PKCS12");
        Thread.currentThread().join();
    }
}
