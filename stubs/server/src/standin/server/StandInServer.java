/*
 * Stand-in for the app's server, which can't be had: a small in-memory server speaking the app's
 * protocol (POST /service with form field "json", answer {"code","message","result"}; POST /upload;
 * GET /files/<name>). It keeps real records, seeded at start from stubs/server/seed.json, and
 * computes every answer from them and the input. Each area of request codes lives in its own
 * class (AccountApi, AppApi, HouseApi, ...) and registers its handlers in the constructor below.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    /** The work of one request code: returns the result (null for boolean/Object calls) or throws Call.Fail. */
    public interface Handler {
        Object handle(Call call);
    }

    public static final Path DEFAULT_SEED = Paths.get("stubs/server/seed.json");

    private final int requestedPort;
    private final Store store;
    private final Uploads uploads = new Uploads();
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    /** Port 0 picks a free port; the seed is read from stubs/server/seed.json (relative to the working directory). */
    public StandInServer(int port) {
        this(port, DEFAULT_SEED);
    }

    public StandInServer(int port, Path seed) {
        requestedPort = port;
        try {
            // seed.json, then each area's seed-*.json beside it (each with tables of its own)
            JSONObject tables = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
            try (DirectoryStream<Path> more = Files.newDirectoryStream(seed.toAbsolutePath().getParent(), "seed-*.json")) {
                for (Path part : more) {
                    tables.putAll(JSON.parseObject(new String(Files.readAllBytes(part), StandardCharsets.UTF_8)));
                }
            }
            store = new Store(tables);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read seed " + seed.toAbsolutePath(), e);
        }
        AccountApi.register(this);
        AppApi.register(this);
        HouseApi.register(this);
        PostApi.register(this);
        StaffApi.register(this);
        HomeApi.register(this);
        ServiceApi.register(this);
        BillApi.register(this);
        ShopApi.register(this);
    }

    public void on(String func, Handler handler) {
        handlers.put(func, handler);
    }

    public Store store() {
        return store;
    }

    /** The SMS code last sent to this (plain) phone number and not yet used, or null. */
    public String lastAuthCode(String phone) {
        synchronized (store) {
            return AccountApi.lastAuthCode(store, phone);
        }
    }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ (as the app's URL setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("POST".equals(method) && (path.equals("/service") || path.equals("/"))) {
                send(ex, 200, "application/json;charset=UTF-8", service(ex, base));
            } else if ("POST".equals(method) && path.equals("/upload")) {
                uploads.upload(ex, base);
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                uploads.serve(ex, path.substring("/files/".length()));
            } else if ("GET".equals(method) && path.startsWith("/receipt/")) {
                BillApi.receipt(ex, store, path.substring("/receipt/".length()));
            } else {
                send(ex, 404, "text/plain;charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private byte[] service(HttpExchange ex, String base) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Map<String, Object> answer = new LinkedHashMap<>();
        String func = null;
        answer.put("code", 1);
        answer.put("message", null);
        answer.put("result", null);
        try {
            JSONObject request = JSON.parseObject(requestJson(body));
            Object params = request.get("params");
            JSONObject input = params instanceof String ? JSON.parseObject((String) params)
                    : params == null ? new JSONObject() : (JSONObject) params;
            func = request.getString("func");
            Handler handler = handlers.get(func);
            if (handler == null) {
                answer.put("message", "未知的请求: " + func);
            } else {
                Call call = new Call(input, request.getString("user"), base, store);
                Object result;
                synchronized (store) {
                    result = handler.handle(call);
                }
                answer.put("code", 0);
                answer.put("message", call.message);
                answer.put("result", result);
            }
        } catch (Call.Fail e) {
            answer.put("message", e.getMessage());
        } catch (RuntimeException e) {
            answer.put("message", "请求参数错误: " + e.getMessage());
        }
        String text = JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue);
        System.out.println("[stand-in] " + func + " -> " + text);
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The request JSON: form field json, or enjson (AES), or a raw JSON body. */
    private static String requestJson(String body) throws IOException {
        if (body.trim().startsWith("{")) {
            return body;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (form.containsKey("json")) {
            return form.get("json");
        }
        String encrypted = form.get("enjson");
        String plain = Call.decrypt(encrypted, true);
        if (plain == null) {
            plain = Call.decrypt(encrypted, false);
        }
        return plain != null ? plain : encrypted;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the server on the port given as the first argument (default 8089). */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("Stand-in server listening on " + server.baseUrl());
    }
}
