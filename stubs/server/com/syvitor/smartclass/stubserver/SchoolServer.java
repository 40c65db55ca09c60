// Replacement school server used for running and testing the app here (the real school server cannot be had).
// Plain JDK HTTP server on 127.0.0.1: POST <base>api/v1/... endpoints of the app's Api.java answered with the
// {"success","code","msg","data"} envelope (HTTP 200 also on failure), uploaded and seed files served under <base>files/...,
// and the HTML pages the app opens in a WebView. All data lives in memory (Store), seeded from stubs/server/seed.json.
package com.syvitor.smartclass.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class SchoolServer {
    private final String seedText = loadSeed();
    private HttpServer http;
    private ExecutorService pool;
    private Store store;
    private Endpoints endpoints;
    private String baseUrl;

    public synchronized SchoolServer start() throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/smart/";
        store = new Store(seedText, baseUrl);
        endpoints = new Endpoints(store);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** "http://127.0.0.1:<port>/smart/" */
    public String getBaseUrl() { return baseUrl; }

    /** The in-memory data (tables of fastjson objects) for test assertions, e.g. getStore().feedback(). */
    public Store getStore() { return store; }

    /** stubs/server/seed.json above the working directory or the class location. */
    static String loadSeed() {
        try {
            List<File> tries = new ArrayList<>();
            java.security.CodeSource cs = SchoolServer.class.getProtectionDomain().getCodeSource(); // may be null in a sandbox
            java.net.URL src = cs == null ? null : cs.getLocation();
            for (File d : new File[]{new File(System.getProperty("user.dir")).getAbsoluteFile(),
                    src != null && "file".equals(src.getProtocol()) ? new File(src.toURI()) : null}) {
                for (File p = d; p != null; p = p.getParentFile()) tries.add(new File(p, "stubs/server/seed.json"));
            }
            for (File f : tries) if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        throw new IllegalStateException("stubs/server/seed.json not found");
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
            if (path.startsWith("/smart")) path = path.substring(6);
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = new LinkedHashMap<>();
            List<Endpoints.Part> parts = new ArrayList<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, parts);
                for (Endpoints.Part p : parts) if (p.filename == null) form.putIfAbsent(p.name, new String(p.data, StandardCharsets.UTF_8));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            parseForm(ex.getRequestURI().getRawQuery(), form);
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
            } else if (path.endsWith(".html") || path.equals("/") || path.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", endpoints.page(path, form).getBytes(StandardCharsets.UTF_8));
            } else {
                String key = path.replaceAll("^/+", "").replaceAll("/+$", "");
                if (key.startsWith("api/")) key = key.substring(4);
                sendJson(ex, endpoints.call(key.toLowerCase(), form, parts));
            }
        } catch (Throwable t) {
            JSONObject env = new JSONObject();
            env.put("success", false);
            env.put("code", 500);
            env.put("msg", "服务器错误: " + t);
            env.put("data", null);
            sendJson(ex, env);
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, JSONObject env) throws IOException {
        byte[] out = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
        send(ex, 200, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        Store.StoredFile f = store.files.get(rest.startsWith("seed/") ? rest : rest.replaceFirst("/.*", "")); // seed/<name> or <id>/<name>
        if (f == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, f.contentType == null ? "application/octet-stream" : f.contentType, f.bytes);
        }
    }

    static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(k, v);
        }
    }

    static void parseMultipart(byte[] body, String type, List<Endpoints.Part> parts) {
        String b = type.replaceAll("(?i).*boundary=", "").replaceAll(";.*", "").replace("\"", "").trim();
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Endpoints.Part p = new Endpoints.Part();
            for (String line : head.split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (low.startsWith("content-type:")) {
                    p.contentType = line.substring(13).trim();
                }
            }
            int dataEnd = next - 2 >= headEnd + 4 ? next - 2 : next;
            p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            parts.add(p);
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (a[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A solid-colour PNG (the seed's pictures, declared in seed.json, so image loading has something real to fetch). */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16 & 255);
                        z.write(rgb >> 8 & 255);
                        z.write(rgb & 255);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2);
            chunk(out, "IHDR", ihdr.array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
