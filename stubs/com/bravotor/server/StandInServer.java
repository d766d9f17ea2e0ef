// Stand-in for the app's servers (recorder and chat host, pay host) and for the Microsoft login and Graph hosts that share by link calls; none can be had here. It binds 127.0.0.1 on a free port, and start() sets the system property bravotor.server, which HttpStackImpl.resolveUrl reads. Every answer is computed from what is sent and what earlier requests stored; the pay host answers unpaid unless a test's own setPaid call set that token paid.
package com.bravotor.server;

import com.bravotor.plat.communication.pay.util.SkuConfigManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    public static final String PROPERTY = "bravotor.server";
    private static final long DAY_MS = 24L * 3600 * 1000;
    private static StandInServer running;

    private final HttpServer server;
    private final String address;
    private final AtomicInteger ids = new AtomicInteger();
    // chunked upload: uploadId -> part bytes (null until the PUT), merged file stem -> bytes
    private final Map<String, byte[]> parts = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> tasks = new ConcurrentHashMap<>();
    // pay host: purchase token -> {paid (0/1), total seconds, left seconds, transcript used, summary used}
    private static final Map<String, long[]> accounts = new ConcurrentHashMap<>();
    // Graph: issued access tokens, item id -> "user/name", item id -> uploaded bytes
    private final Map<String, String> graphTokens = new ConcurrentHashMap<>();
    private final Map<String, String> itemNames = new ConcurrentHashMap<>();
    private final Map<String, byte[]> items = new ConcurrentHashMap<>();

    /** Starts the stand-in once per class loader and points bravotor.server at it. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer();
        }
        System.setProperty(PROPERTY, running.address);
        return running;
    }

    /** For tests only: the pay host reports this purchase token paid, with the given seconds of use. */
    public static void setPaid(String purchaseToken, long seconds) {
        accounts.put(purchaseToken, new long[]{1, seconds, seconds, 0, 0});
    }

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Matcher m;
        if (method.equals("POST") && path.equals("/api/vertex/upload_url")) {
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            String uploadId = stem(form.get("chat_key")) + "_" + form.get("index") + "_" + ids.incrementAndGet();
            parts.put(uploadId, new byte[0]);
            JsonObject data = new JsonObject();
            data.addProperty("uploadUrl", address + "/parts/" + uploadId);
            data.addProperty("uploadId", uploadId);
            data.addProperty("mergeName", stem(form.get("chat_key")) + "." + form.get("ext"));
            reply(exchange, envelope(0, data));
        } else if (method.equals("PUT") && (m = match("/parts/([^/]+)", path)) != null && parts.containsKey(m.group(1))) {
            parts.put(m.group(1), body);
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            send(exchange, 200, "text/plain", new byte[0]);
        } else if (method.equals("POST") && path.equals("/api/vertex/upload_merge")) {
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            JsonArray lost = new JsonArray();
            for (JsonElement id : JsonParser.parseString(form.get("part_list")).getAsJsonArray()) {
                byte[] part = id.isJsonNull() ? null : parts.get(id.getAsString());
                if (part == null || part.length == 0) {
                    lost.add(id);
                } else {
                    joined.write(part);
                }
            }
            if (lost.size() > 0) {
                JsonObject data = new JsonObject();
                data.add("lost_parts", lost);
                reply(exchange, envelope(5004, data));
                return;
            }
            String name = form.get("merge_name");
            files.put(name.substring(0, name.indexOf('.')), joined.toByteArray());
            reply(exchange, envelope(0, new JsonObject()));
        } else if (method.equals("GET") && path.equals("/api/vertex/file_exist")) {
            reply(exchange, envelope(files.containsKey(String.valueOf(query.get("file_name"))) ? 0 : 5001, null));
        } else if (method.equals("POST") && path.equals("/api/vertex/create_task")) {
            createTask(exchange, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        } else if (method.equals("GET") && path.equals("/api/vertex/polling_task_result")) {
            JsonObject task = tasks.get(Integer.parseInt(query.getOrDefault("task_id", "0")));
            reply(exchange, task == null ? envelope(404, null) : envelope(0, task));
        } else if (method.equals("POST") && (m = match("/api/chat/(fix-spelling-grammar|format|translate|rewrite)", path)) != null) {
            correct(exchange, m.group(1), JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        } else if (method.equals("POST") && path.equals("/api/chat/gpt")) {
            JsonObject data = new JsonObject();
            data.addProperty("outputContent", gpt(JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("objData")));
            reply(exchange, envelope(0, data));
        } else if (method.equals("GET") && path.equals("/api/getToken")) {
            JsonObject data = new JsonObject();
            data.addProperty("token", UUID.randomUUID().toString());
            data.addProperty("expire", 600);
            data.addProperty("region", "local");
            reply(exchange, envelope(0, data));
        } else if (method.equals("POST") && (path.equals("/v1/vip/status") || path.equals("/v1/vip/upload"))) {
            JsonObject sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject status = status(string(sent, "purchaseToken"), string(sent, "productId"));
            if (path.endsWith("status")) {
                JsonArray list = new JsonArray();
                list.add(status);
                reply(exchange, payEnvelope(list));
            } else {
                reply(exchange, payEnvelope(status));
            }
        } else if (method.equals("POST") && path.equals("/api/v4/time_consume")) {
            JsonObject sent = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            long[] account = account(string(sent, "purchaseToken"));
            synchronized (account) {
                account[2] = Math.max(0, account[2] - number(sent, "used_time"));
                account[3] += number(sent, "transcript_use_time");
                account[4] += number(sent, "summary_use_time");
            }
            JsonObject status = status(string(sent, "purchaseToken"), null);
            status.addProperty("transcript_purchase_time", status.get("trancript_purchase_time").getAsLong());
            reply(exchange, payEnvelope(status));
        } else if (method.equals("GET") && path.equals("/app/init")) {
            JsonArray combos = new JsonArray();
            for (String productId : new java.util.TreeSet<>(SkuConfigManager.SKU_MAP.values())) {
                JsonObject combo = new JsonObject();
                combo.addProperty("productId", productId);
                combo.addProperty("enable", 1);
                combos.add(combo);
            }
            reply(exchange, payEnvelope(combos));
        } else if (method.equals("POST") && match("/[^/]+/oauth2/v2\\.0/token", path) != null) {
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            // Only the grant type is checked, and the client secret, the scope and the tenant in
            // the path are ignored, whereas the Microsoft identity platform rejects a
            // client-credentials request that lacks a valid secret or a scope.
            if (!"client_credentials".equals(form.get("grant_type"))) {
                send(exchange, 400, "application/json", "{\"error\":\"unsupported_grant_type\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = UUID.randomUUID().toString();
            graphTokens.put(token, String.valueOf(form.get("client_id")));
            reply(exchange, "{\"token_type\":\"Bearer\",\"expires_in\":3599,\"access_token\":\"" + token + "\"}");
        } else if (method.equals("POST") && (m = match("/v1\\.0/users/([^/]+)/drive/root:/(.+):/createUploadSession", path)) != null) {
            if (authorized(exchange)) {
                String itemId = "item" + ids.incrementAndGet();
                itemNames.put(itemId, m.group(1) + "/" + m.group(2));
                // Graph's upload session answer also carries expirationDateTime, which is missing
                // here, and a session here never expires.
                reply(exchange, "{\"uploadUrl\":\"" + address + "/drive-upload/" + itemId + "\"}");
            }
        } else if (method.equals("PUT") && (m = match("/drive-upload/([^/]+)", path)) != null && itemNames.containsKey(m.group(1))) {
            // The whole body is stored as the file from one PUT and Content-Range is ignored,
            // whereas Graph takes a session's bytes in ranged fragments and answers 202 with
            // nextExpectedRanges until the last one.
            items.put(m.group(1), body);
            JsonObject item = new JsonObject();
            item.addProperty("id", m.group(1));
            String[] userAndName = itemNames.get(m.group(1)).split("/", 2);
            item.addProperty("name", userAndName[1]);
            item.addProperty("size", body.length);
            JsonObject parent = new JsonObject();
            parent.addProperty("siteId", "site-" + stem(userAndName[0]));
            item.add("parentReference", parent);
            send(exchange, 201, "application/json", item.toString().getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && (m = match("/v1\\.0/sites/([^/]+)/drive/items/([^/]+)/createLink", path)) != null) {
            if (authorized(exchange)) {
                if (!items.containsKey(m.group(2)) || !m.group(1).equals("site-" + stem(itemNames.get(m.group(2)).split("/", 2)[0]))) {
                    send(exchange, 404, "application/json", "{\"error\":\"itemNotFound\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                // Answers 200 with only the link type, scope and URL, whereas Graph answers 201
                // Created when it makes a new sharing link.
                reply(exchange, "{\"link\":{\"type\":\"view\",\"scope\":\"anonymous\",\"webUrl\":\"" + address + "/shared/" + m.group(2) + "\"}}");
            }
        } else if (method.equals("GET") && (m = match("/shared/([^/]+)", path)) != null && items.containsKey(m.group(1))) {
            // The shared URL serves the raw bytes here, whereas an anonymous Graph view link opens
            // a web page for the item.
            send(exchange, 200, "application/octet-stream", items.get(m.group(1)));
        } else {
            send(exchange, 404, "text/plain", ("no " + method + " " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers status 1 at once; the poll then gets status 3 with the result computed here. */
    private void createTask(HttpExchange exchange, JsonObject sent) throws IOException {
        byte[] wav = files.get(string(sent, "s3_file_id"));
        if (wav == null) {
            reply(exchange, envelope(5000, null));
            return;
        }
        int type = (int) number(sent, "type");
        List<long[]> stretches = voicedStretches(wav);
        JsonObject result = new JsonObject();
        int taskId = ids.incrementAndGet();
        result.addProperty("task_id", taskId);
        result.addProperty("type", type);
        result.addProperty("status", 3);
        if (type == 3) {
            boolean turns = number(sent, "is_speaker") == 1;
            JsonArray transcript = new JsonArray();
            for (int i = 0; i < stretches.size(); i++) {
                JsonObject sentence = new JsonObject();
                int speaker = turns ? i % 2 + 1 : 1;
                sentence.addProperty("content", "Sentence " + (i + 1));
                sentence.addProperty("start", hms(stretches.get(i)[0]));
                sentence.addProperty("end", hms(stretches.get(i)[1]));
                sentence.addProperty("speaker", "Speaker " + speaker);
                sentence.addProperty("number", String.valueOf(speaker - 1));
                transcript.add(sentence);
            }
            result.add("transcript", transcript);
        } else {
            long voiced = 0;
            StringBuilder times = new StringBuilder();
            for (long[] stretch : stretches) {
                voiced += stretch[1] - stretch[0];
                times.append("\n- ").append(hms(stretch[0])).append(" to ").append(hms(stretch[1]));
            }
            String facts = "The recording holds " + stretches.size() + " voiced stretches, "
                    + Math.round(voiced / 1000.0) + " s in all:" + times;
            result.addProperty("content", type == 2 ? "You asked: \"" + string(sent, "content") + "\"\n\n" + facts : facts);
        }
        tasks.put(taskId, result);
        JsonObject pending = new JsonObject();
        pending.addProperty("task_id", taskId);
        pending.addProperty("type", type);
        pending.addProperty("status", 1);
        reply(exchange, envelope(0, pending));
    }

    /** Streams each paragraph back as one event, the later ones led by "\n\n", then "complete". */
    private void correct(HttpExchange exchange, String action, JsonObject sent) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        JsonArray paragraphs = sent.getAsJsonObject("objData").getAsJsonArray("paragraphs");
        for (int i = 0; i < paragraphs.size(); i++) {
            String text = paragraphs.get(i).isJsonNull() ? "" : paragraphs.get(i).getAsString();
            JsonObject chunk = new JsonObject();
            chunk.addProperty("completion", (i > 0 ? "\n\n" : "")
                    + (action.equals("fix-spelling-grammar") || action.equals("format") ? tidy(text) : text));
            chunk.addProperty("type", action);
            event(out, chunk.toString());
        }
        event(out, "complete");
    }

    private static void event(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Trim, single spaces, a capital first letter and end punctuation. */
    static String tidy(String text) {
        String tidy = text.trim().replaceAll("\\s+", " ");
        if (tidy.isEmpty()) {
            return tidy;
        }
        tidy = Character.toUpperCase(tidy.charAt(0)) + tidy.substring(1);
        return ".!?".indexOf(tidy.charAt(tidy.length() - 1)) < 0 ? tidy + "." : tidy;
    }

    /** summary: each speaker's first sentence; takeaway and todo-lists: the sentences as a list. */
    private static String gpt(JsonObject objData) {
        StringBuilder out = new StringBuilder();
        Map<String, String> firsts = new LinkedHashMap<>();
        for (JsonElement element : objData.getAsJsonArray("data")) {
            String speaker = string(element.getAsJsonObject(), "speakerName");
            String content = string(element.getAsJsonObject(), "chatContent");
            if ("summary".equals(string(objData, "type"))) {
                firsts.putIfAbsent(String.valueOf(speaker), speaker == null ? content : speaker + ": " + content);
            } else {
                out.append("- ").append(content).append('\n');
            }
        }
        return firsts.isEmpty() ? out.toString().trim() : String.join("\n", firsts.values());
    }

    private static long[] account(String token) {
        return accounts.computeIfAbsent(String.valueOf(token), t -> new long[]{0, 0, 0, 0, 0});
    }

    /** The StatusInfo for a purchase token: unpaid, with no time, unless setPaid set it. */
    private static JsonObject status(String token, String productId) {
        long[] account = account(token);
        JsonObject status = new JsonObject();
        status.addProperty("purchaseToken", token);
        status.addProperty("productId", productId);
        status.addProperty("isVip", (int) account[0]);
        status.addProperty("status", account[0] == 1 ? "ACTIVE" : "EXPIRED");
        status.addProperty("autoRenew", (int) account[0]);
        status.addProperty("startTime", account[0] == 1 ? System.currentTimeMillis() : 0);
        status.addProperty("endTime", account[0] == 1 ? System.currentTimeMillis() + 30 * DAY_MS : 0);
        status.addProperty("total_sub_time", account[1]);
        status.addProperty("total_left_time", account[2]);
        status.addProperty("trancript_purchase_time", account[1]);
        status.addProperty("summary_purchase_time", account[1]);
        status.addProperty("consumed_trancript_time", account[3]);
        status.addProperty("consumed_summay_time", account[4]);
        return status;
    }

    private boolean authorized(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        // Any token this server issued passes, whichever client it went to, with no expiry or
        // permission check, unlike Graph.
        if (header != null && header.startsWith("Bearer ") && graphTokens.containsKey(header.substring(7))) {
            return true;
        }
        send(exchange, 401, "application/json", "{\"error\":\"InvalidAuthenticationToken\"}".getBytes(StandardCharsets.UTF_8));
        return false;
    }

    /**
     * Voiced stretches [start ms, end ms] of a 16-bit PCM WAV: 20 ms frames whose RMS is above an
     * eighth of the loudest frame's (and above a floor), gaps under 300 ms bridged, stretches under
     * 100 ms dropped.
     */
    static List<long[]> voicedStretches(byte[] wav) {
        ByteBuffer buffer = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1;
        int rate = 16000;
        int dataStart = -1;
        int dataLength = 0;
        for (int pos = 12; pos + 8 <= wav.length; ) {
            String id = new String(wav, pos, 4, StandardCharsets.US_ASCII);
            int size = buffer.getInt(pos + 4);
            if (id.equals("fmt ")) {
                channels = buffer.getShort(pos + 10);
                rate = buffer.getInt(pos + 12);
            } else if (id.equals("data")) {
                dataStart = pos + 8;
                dataLength = Math.min(size < 0 ? Integer.MAX_VALUE : size, wav.length - dataStart);
                break;
            }
            pos += 8 + size + (size & 1);
        }
        List<long[]> stretches = new ArrayList<>();
        if (dataStart < 0) {
            return stretches;
        }
        int frameSamples = rate / 50 * channels;
        int frameCount = dataLength / 2 / frameSamples;
        double[] rms = new double[frameCount];
        double loudest = 0;
        for (int f = 0; f < frameCount; f++) {
            double sum = 0;
            for (int i = 0; i < frameSamples; i++) {
                double sample = buffer.getShort(dataStart + (f * frameSamples + i) * 2);
                sum += sample * sample;
            }
            rms[f] = Math.sqrt(sum / frameSamples);
            loudest = Math.max(loudest, rms[f]);
        }
        double threshold = Math.max(200, loudest / 8);

        for (int f = 0; f < frameCount; f++) {
            if (rms[f] <= threshold) {
                continue;
            }
            long start = f * 20L;
            long[] last = stretches.isEmpty() ? null : stretches.get(stretches.size() - 1);
            if (last != null && start - last[1] < 300) {
                last[1] = start + 20;
            } else {
                stretches.add(new long[]{start, start + 20});
            }
        }
        stretches.removeIf(s -> s[1] - s[0] < 100);
        return stretches;
    }

    private static String hms(long ms) {
        long s = Math.round(ms / 1000.0);
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static String stem(String name) {
        return String.valueOf(name).replaceAll("[^A-Za-z0-9]", "");
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** The recorder and chat hosts' envelope: resultCode 0, the code in errorCode, payload in dataResult. */
    private static String envelope(int errorCode, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("resultCode", 0);
        envelope.addProperty("errorCode", errorCode);
        envelope.addProperty("errorMsg", errorCode == 0 ? "" : "error " + errorCode);
        envelope.add("dataResult", data);
        return envelope.toString();
    }

    /** The pay host's envelope: code 1 for success, payload in data. */
    private static String payEnvelope(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 1);
        envelope.addProperty("msg", "success");
        envelope.add("data", data);
        return envelope.toString();
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }
}
