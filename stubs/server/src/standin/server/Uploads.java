package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST /upload (multipart, file part "aFile") kept in memory and served again as GET /files/<name>;
 * the files that the seed names are served from stubs/server/files/.
 */
class Uploads {
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger count = new AtomicInteger();

    void upload(HttpExchange ex, String baseUrl) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        byte[] body = StandInServer.readAll(ex.getRequestBody());
        JSONObject answer = new JSONObject();
        String[] file = b < 0 ? null : filePart(body, ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1));
        if (file == null) {
            answer.put("code", 1);
            answer.put("message", "没有上传文件");
            StandInServer.send(ex, 400, "application/json;charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String ext = file[0].matches(".*\\.[A-Za-z0-9]{1,5}") ? file[0].substring(file[0].lastIndexOf('.')) : "";
        String name = count.incrementAndGet() + ext;
        files.put(name, file[1].getBytes(StandardCharsets.ISO_8859_1));
        answer.put("code", 0);
        answer.put("message", "ok");
        answer.put("url", baseUrl + "files/" + name);
        System.out.println("[stand-in] upload " + file[0] + " -> " + answer);
        StandInServer.send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONBytes(answer));
    }

    void serve(HttpExchange ex, String name) throws IOException {
        byte[] data = files.get(name);
        Path seeded = StandInServer.DEFAULT_SEED.resolveSibling("files").resolve(name);
        if (data == null && Files.isRegularFile(seeded)) {
            // the pictures and pages that the seed data names
            data = Files.readAllBytes(seeded);
        }
        if (data == null) {
            StandInServer.send(ex, 404, "text/plain;charset=UTF-8", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        StandInServer.send(ex, 200, type != null ? type : "application/octet-stream", data);
    }

    /** {file name, content as ISO-8859-1 text} of the part named aFile, or null. */
    private static String[] filePart(byte[] body, byte[] boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(sep))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String headers = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"aFile\"; filename=\"([^\"]*)\"").matcher(headers);
            if (m.find() && part.endsWith("\r\n")) {
                return new String[]{m.group(1), part.substring(end + 4, part.length() - 2)};
            }
        }
        return null;
    }
}
