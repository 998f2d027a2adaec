// Stand-in for the shop's backend, which can't be had here: a small HTTPS server on this machine
// that answers the app's API calls from the JSON files in stubs/shopbackend/data, whatever the
// host (the test JVM maps the hosts to this machine through stubs/shopbackend/hosts and trusts
// the key that scripts/backend-tls.sh makes). Any other path is served as an image: an uploaded
// file, or a small solid-colour PNG placeholder; TaobaoSignIn serves the Taobao sign-in pages.
//
// Every answer is one envelope that both of the app's clients read: {success, code, message, msg,
// data}; code 200 when it went well. Reads come from the "routes" of the data files, by
// "METHOD path" (path below /api/v1/android/ or /api/v2/android/; a {name} segment matches any
// value and becomes a param). A route gives either
//   "data": a value, or "@name" for an entry of the files' "store";
//   "list": an array or "@name", kept when each "where" field equals its value, each "match"
//     param equals its field (an array param matches any of its values; "true" asks a list field
//     to be non-empty; empty params and the "all" values of a param filter nothing, but "one"
//     needs its match params) and each "search" param is found in its field (or the field in
//     it); then
//     "one": the first record (none: "missing" = "empty" gives no data, {code, message} or 404
//       an error), "count": the number (true) or {count-key: number}, or else a page: by lastId
//       (after the record whose "idKey", default id, equals it) or page/pageNum/pageNumber/pageNo
//       (from 1, else the first page) of pageSize/page_size/batchSize/batchsize (default 10)
//       records; no paging param gives the whole list; "order" sorts the matches first, by the
//       field that a param's value names ({param: {value: "field" or "-field"}});
//     "wrap" (object or "@name") and "into": the result goes into a copy of wrap under that key,
//       and "totalInto" takes the number of matches;
//   "image": true serves a placeholder PNG.
// A path ending in .apk (the update that Client/checkVersion offers) gets a small package, a zip.
// Writes that the app reads back are handled by Writes before the routes. Settings:
// -Dshopbackend.port (443), -Dshopbackend.data (stubs/shopbackend/data), -Dshopbackend.keystore
// (server.p12 beside the JVM's trust store, else target/backend/server.p12; password changeit).
package shopbackend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopBackend {
    private static final List<String> PAGE_KEYS = Arrays.asList("page", "pageNum", "pageNumber", "pageNo");
    private static final List<String> SIZE_KEYS = Arrays.asList("pageSize", "page_size", "batchSize", "batchsize");
    private static final String[] API_ROOTS = {"/api/v1/android/", "/api/v2/android/"};
    private static final int[] COLOURS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x90A4AE};

    private static ShopBackend running;

    /** Named lists and records of the data files; writes change them. */
    final Map<String, Object> store = new HashMap<>();
    private final Map<String, JSONObject> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Writes writes = new Writes(this);
    private final TaobaoSignIn taobaoSignIn = new TaobaoSignIn(this);
    private HttpsServer server;
    private ExecutorService pool;

    /** Starts on port 443 (or -Dshopbackend.port), with fresh state from the data files. */
    public static void start() throws IOException {
        start(Integer.getInteger("shopbackend.port", 443));
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        ShopBackend backend = new ShopBackend();
        backend.load(new File(System.getProperty("shopbackend.data", "stubs/shopbackend/data")));
        backend.listen(port);
        running = backend;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** Runs the stand-in until the process ends. */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("shop backend stand-in listening on 127.0.0.1:" + Integer.getInteger("shopbackend.port", 443));
    }

    private void load(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null || files.length == 0) {
            throw new IOException("no data files in " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            JSONObject part = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
            JSONObject stored = part.getJSONObject("store");
            if (stored != null) {
                store.putAll(stored);
            }
            JSONObject routed = part.getJSONObject("routes");
            if (routed != null) {
                for (String key : routed.keySet()) {
                    routes.put(key, routed.getJSONObject(key));
                }
            }
        }
    }

    private void listen(int port) throws IOException {
        File keyFile = new File(System.getProperty("shopbackend.keystore", keyStorePath()));
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(keyFile)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("cannot use the key in " + keyFile, e);
        }
        pool = Executors.newFixedThreadPool(4);
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** The key beside the trust store that the test JVM uses, else target/backend/server.p12. */
    private static String keyStorePath() {
        String trust = System.getProperty("javax.net.ssl.trustStore");
        if (trust != null && new File(trust).getParentFile() != null) {
            return new File(new File(trust).getParentFile(), "server.p12").getPath();
        }
        return "target/backend/server.p12";
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            if (taobaoSignIn.serve(exchange, call)) {
                return;
            }
            String api = null;
            for (String root : API_ROOTS) {
                if (call.path.startsWith(root)) {
                    api = call.path.substring(root.length());
                }
            }
            JSONObject route = api == null ? null : routes.get(call.method + " " + api);
            if (api == null || (route != null && route.getBooleanValue("image"))) {
                image(exchange, call.path);
                return;
            }
            int status = 200;
            JSONObject envelope;
            synchronized (this) {
                try {
                    envelope = ok(answer(call.method + " " + api, call));
                } catch (Failure f) {
                    status = f.code == 404 && f.noRoute ? 404 : 200;
                    envelope = error(f.code, f.getMessage());
                }
            }
            byte[] body = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            send(exchange, status, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    private Object answer(String key, Call call) {
        if (writes.handles(key)) {
            return writes.handle(key, call);
        }
        JSONObject route = routes.get(key);
        if (route == null) {
            route = template(key, call);
        }
        if (route == null) {
            System.err.println("shop backend stand-in: no route for " + key);
            Failure f = new Failure(404, "接口不存在: " + key);
            f.noRoute = true;
            throw f;
        }
        return read(route, call.params);
    }

    /** A route with {name} segments; the one with the most fixed segments wins. */
    private JSONObject template(String key, Call call) {
        String[] want = key.split("/");
        JSONObject best = null;
        int bestFixed = -1;
        Map<String, String> bestVars = null;
        for (Map.Entry<String, JSONObject> e : routes.entrySet()) {
            String[] have = e.getKey().split("/");
            if (have.length != want.length || !e.getKey().contains("{")) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            int fixed = 0;
            boolean fits = true;
            for (int i = 0; i < have.length && fits; i++) {
                if (have[i].startsWith("{") && have[i].endsWith("}")) {
                    vars.put(have[i].substring(1, have[i].length() - 1), want[i]);
                } else if (have[i].equals(want[i])) {
                    fixed++;
                } else {
                    fits = false;
                }
            }
            if (fits && fixed > bestFixed) {
                best = e.getValue();
                bestFixed = fixed;
                bestVars = vars;
            }
        }
        if (best != null) {
            call.params.putAll(bestVars);
        }
        return best;
    }

    /** The generic read of a route: a value, or a filtered list as a record, count or page. */
    Object read(JSONObject route, Map<String, Object> params) {
        if (route.containsKey("data")) {
            return resolve(route.get("data"));
        }
        List<Object> hits = new ArrayList<>();
        for (Object item : (List<?>) resolve(route.get("list"))) {
            if (accepts(route, (JSONObject) item, params)) {
                hits.add(item);
            }
        }
        order(route, hits, params);
        Object result;
        if (route.getBooleanValue("one")) {
            if (hits.isEmpty()) {
                Object missing = route.get("missing");
                if ("empty".equals(missing)) {
                    return null;
                }
                JSONObject m = missing instanceof JSONObject ? (JSONObject) missing : new JSONObject();
                throw new Failure(m.getIntValue("code") == 0 ? 404 : m.getIntValue("code"), m.getString("message") == null ? "记录不存在" : m.getString("message"));
            }
            result = hits.get(0);
        } else if (route.containsKey("count")) {
            Object count = route.get("count");
            if (count instanceof String) {
                JSONObject counted = new JSONObject(true);
                counted.put((String) count, hits.size());
                result = counted;
            } else {
                result = hits.size();
            }
        } else {
            result = page(route, hits, params);
        }
        if (route.containsKey("into")) {
            Object wrap = resolve(route.get("wrap"));
            JSONObject wrapped = wrap instanceof JSONObject ? new JSONObject(new LinkedHashMap<>((JSONObject) wrap)) : new JSONObject(true);
            wrapped.put(route.getString("into"), result);
            if (route.containsKey("totalInto")) {
                wrapped.put(route.getString("totalInto"), hits.size());
            }
            return wrapped;
        }
        return result;
    }

    /** Sorts by the field that the "order" param's value names ("-field": descending). */
    private static void order(JSONObject route, List<Object> hits, Map<String, Object> params) {
        JSONObject order = route.getJSONObject("order");
        if (order == null) {
            return;
        }
        for (String param : order.keySet()) {
            String by = order.getJSONObject(param).getString(text(params.get(param)));
            if (by == null) {
                continue;
            }
            String field = by.startsWith("-") ? by.substring(1) : by;
            Comparator<Object> cmp = Comparator.comparing(o -> new BigDecimal(text(((JSONObject) o).get(field))));
            hits.sort(by.startsWith("-") ? cmp.reversed() : cmp);
        }
    }

    private boolean accepts(JSONObject route, JSONObject item, Map<String, Object> params) {
        JSONObject where = route.getJSONObject("where");
        if (where != null) {
            for (Map.Entry<String, Object> e : where.entrySet()) {
                if (!same(e.getValue(), item.get(e.getKey()))) {
                    return false;
                }
            }
        }
        JSONObject match = route.getJSONObject("match");
        JSONObject all = route.getJSONObject("all");
        if (match != null) {
            for (Map.Entry<String, Object> e : match.entrySet()) {
                Object want = params.get(e.getKey());
                if (want == null || "".equals(String.valueOf(want))) {
                    // a lookup of one record needs its key; a list is just not filtered
                    if (route.getBooleanValue("one")) {
                        return false;
                    }
                    continue;
                }
                if (all != null && all.containsKey(e.getKey()) && same(all.get(e.getKey()), want)) {
                    continue;
                }
                if (!same(want, item.get((String) e.getValue()))) {
                    return false;
                }
            }
        }
        JSONObject search = route.getJSONObject("search");
        if (search != null) {
            for (Map.Entry<String, Object> e : search.entrySet()) {
                String q = text(params.get(e.getKey())).toLowerCase();
                String field = text(item.get((String) e.getValue())).toLowerCase();
                if (!q.isEmpty() && !field.contains(q) && (field.isEmpty() || !q.contains(field))) {
                    return false;
                }
            }
        }
        return true;
    }

    static boolean same(Object want, Object have) {
        if (want instanceof Collection) {
            for (Object w : (Collection<?>) want) {
                if (same(w, have)) {
                    return true;
                }
            }
            return false;
        }
        if (have instanceof Collection) {
            String w = String.valueOf(want);
            if ("true".equals(w)) {
                return !((Collection<?>) have).isEmpty();
            }
            return "false".equals(w) || ((Collection<?>) have).stream().anyMatch(h -> same(want, h));
        }
        return String.valueOf(want).equals(String.valueOf(have));
    }

    private static List<Object> page(JSONObject route, List<Object> hits, Map<String, Object> params) {
        Integer page = firstInt(params, PAGE_KEYS);
        Integer size = firstInt(params, SIZE_KEYS);
        if (page == null && size == null && !params.containsKey("lastId")) {
            return hits;
        }
        int n = size == null || size <= 0 ? 10 : size;
        int from = 0;
        String lastId = text(params.get("lastId"));
        if (!lastId.isEmpty()) {
            String idKey = route.getString("idKey") == null ? "id" : route.getString("idKey");
            from = hits.size();
            for (int i = 0; i < hits.size(); i++) {
                if (lastId.equals(text(((JSONObject) hits.get(i)).get(idKey)))) {
                    from = i + 1;
                    break;
                }
            }
        } else if (page != null) {
            from = (Math.max(page, 1) - 1) * n;
        }
        return from >= hits.size() ? new ArrayList<>() : new ArrayList<>(hits.subList(from, Math.min(from + n, hits.size())));
    }

    private static Integer firstInt(Map<String, Object> params, List<String> keys) {
        for (String key : keys) {
            String value = text(params.get(key));
            if (!value.isEmpty()) {
                try {
                    return Integer.valueOf(value);
                } catch (NumberFormatException ignored) {
                    // not a number: look further
                }
            }
        }
        return null;
    }

    Object resolve(Object value) {
        if (value instanceof String && ((String) value).startsWith("@")) {
            return store.get(((String) value).substring(1));
        }
        return value;
    }

    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    static JSONObject ok(Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("success", true);
        envelope.put("code", 200);
        envelope.put("message", "成功");
        envelope.put("msg", "成功");
        if (data != null) {
            envelope.put("data", data);
        }
        return envelope;
    }

    static JSONObject error(int code, String message) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("success", false);
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("msg", message);
        return envelope;
    }

    /** Keeps an uploaded file and gives the URL that serves it. */
    String keepUpload(byte[] bytes, String type) {
        String ext = type != null && type.contains("png") ? "png" : type != null && type.contains("gif") ? "gif" : "jpg";
        String path = "/upload/" + (uploads.size() + 1) + "." + ext;
        uploads.put(path, bytes);
        return "https://img.shop.example" + path;
    }

    private void image(HttpExchange exchange, String path) throws IOException {
        if (path.endsWith(".apk")) {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            send(exchange, 200, apk(path));
            return;
        }
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(path);
        }
        String type = bytes == null ? "image/png" : path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
        if (bytes == null) {
            bytes = png(COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)], 120, 120);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        send(exchange, 200, bytes);
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int width, int height) {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        header[2] = (byte) (width >> 8);
        header[3] = (byte) width;
        header[6] = (byte) (height >> 8);
        header[7] = (byte) height;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A small package for an update download: a zip with one text entry naming it. */
    private static byte[] apk(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("package.txt"));
            zip.write(("shop backend stand-in package " + path + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        int[] numbers = {data.length, (int) crc.getValue()};
        out.write(new byte[]{(byte) (numbers[0] >> 24), (byte) (numbers[0] >> 16), (byte) (numbers[0] >> 8), (byte) numbers[0]}, 0, 4);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        out.write(new byte[]{(byte) (numbers[1] >> 24), (byte) (numbers[1] >> 16), (byte) (numbers[1] >> 8), (byte) numbers[1]}, 0, 4);
    }

    /** An error answer: code and message go into the envelope. */
    static final class Failure extends RuntimeException {
        final int code;
        boolean noRoute;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: method, path, params (query, JSON object or form body, path segments) and body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, Object> params = new HashMap<>();
        final String authorization;
        Object json;
        byte[] fileBytes;
        String fileType;

        Call(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            form(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length == 0 || type == null) {
                return;
            }
            if (type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8));
            } else {
                json = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof JSONObject) {
                    params.putAll((JSONObject) json);
                }
            }
        }

        private void form(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** Keeps the part named "file"; other parts become params. */
        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                int at = head.indexOf("name=\"");
                String name = at < 0 ? "" : head.substring(at + 6, head.indexOf('"', at + 6));
                if ("file".equals(name)) {
                    fileBytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    int typeAt = head.toLowerCase().indexOf("content-type:");
                    fileType = typeAt < 0 ? null : head.substring(typeAt + 13).trim();
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
