package net.galvotro.i365.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

/**
 * The stand-in backend's in-memory state. {@link #db} is the tree of {@code stubs/server/seed.json}
 * (system info, regions, categories, banks, notices, banners, articles, subsidiaries, shops, goods,
 * comments, pay channels, users...) which the actions read and change; beside it the sessions, SMS
 * codes, image captchas and uploaded files. {@link #reset()} goes back to the seed.
 */
public final class State {
    static final Path SEED = Paths.get(System.getProperty("i365.seed", "stubs/server/seed.json"));
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The server's own address, {@code http://127.0.0.1:<port>/}. */
    public final String baseUrl;
    public JsonObject db;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    public synchronized void reset() {
        try {
            db = new JsonParser().parse(new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + SEED.toAbsolutePath(), e);
        }
        sessions.clear();
        smsCodes.clear();
        lastSms.clear();
        captchas.clear();
        files.clear();
    }

    /** A table of the seed tree (an array of objects), created empty when the seed has none. */
    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    public Stream<JsonObject> rows(String table) {
        return StreamSupport.stream(table(table).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    /** The first row of a table whose field reads as the given value, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        return rows(table).filter(r -> r.has(field) && !r.get(field).isJsonNull()
                && r.get(field).getAsString().equals(String.valueOf(value))).findFirst().orElse(null);
    }

    /** One more than the largest value of an int field in a table. */
    public int nextId(String table, String field) {
        return rows(table).mapToInt(r -> r.get(field).getAsInt()).max().orElse(0) + 1;
    }

    /** The system info of the seed ({@code api/index/getSystemInfo} adds baseUrl). */
    public JsonObject sys() {
        return db.getAsJsonObject("sys");
    }

    /** The user with this phone (login name), or null. */
    public JsonObject user(String phone) {
        return find("users", "phone", phone);
    }

    /**
     * Writes a message for the user ({@code messages-getms}, {@code messages-pageList}) of a kind:
     * 1 consumption, 2 silver beans, 3 gold beans, 4 cash index, 6 platform.
     */
    public JsonObject message(JsonObject user, int type, String title, String content) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", nextId("messages", "id"));
        msg.addProperty("uid", user.get("uid").getAsInt());
        msg.addProperty("type", type);
        msg.addProperty("title", title);
        msg.addProperty("content", content);
        msg.addProperty("addtime", now());
        table("messages").add(msg);
        return msg;
    }

    /** The current time as the replies show it, {@code yyyy-MM-dd HH:mm:ss}. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Opens a session for the user and returns its new random token. */
    public synchronized String login(JsonObject user) {
        String token = random(32, "0123456789abcdef");
        sessions.put(token, user.get("uid").getAsInt());
        return token;
    }

    /** The user of a session token, or null. */
    public synchronized JsonObject session(String token) {
        Integer uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("users", "uid", uid);
    }

    /** Makes a 6-digit SMS code for this phone and purpose and prints it instead of sending it. */
    public synchronized String sendSms(String phone, String purpose) {
        String code = random(6, "0123456789");
        smsCodes.put(phone + "|" + purpose, code);
        lastSms.put(phone, code);
        System.out.println("[i365 server] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    public synchronized boolean checkSms(String phone, String purpose, String code) {
        return code != null && code.equals(smsCodes.get(phone + "|" + purpose));
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    /** A new 4-character image captcha for a device id. */
    synchronized String newCaptcha(String device) {
        String code = random(4, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        captchas.put(device, code);
        return code;
    }

    /** Checks a typed captcha (case ignored) against the device's; a right one is used up. */
    public synchronized boolean checkCaptcha(String device, String code) {
        String expected = captchas.get(device);
        boolean ok = expected != null && expected.equalsIgnoreCase(code);
        if (ok) {
            captchas.remove(device);
        }
        return ok;
    }

    /** The captcha last drawn for a device id, or null. */
    public synchronized String captcha(String device) {
        return captchas.get(device);
    }

    /** Keeps an uploaded file and returns its path under the server. */
    synchronized String store(String dir, String name, byte[] data) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String path = "uploads/" + dir + "/" + (files.size() + 1) + ext;
        files.put(path, data);
        return path;
    }

    /** An uploaded file by its path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    private static String random(int length, String alphabet) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < length; i++) {
            s.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return s.toString();
    }
}
