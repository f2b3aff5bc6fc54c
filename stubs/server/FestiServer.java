// A stand-in for the Festi app's back end, which can't be had here: the same paths and
// form-encoded requests, JSON replies with string values, accounts and tasks read from two small files.
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class FestiServer {
    static final String SUCCESS = "weryibvb", INSTALL = "fdgsmnfnnkkjl", IMPRESSION = "htfzxcvm", REJECT = "bvhyycvn";
    static final String KEY = "festi-interstitial", SIZE = "1";
    final String minVersion;
    final List<String> accounts, tasks;
    final Map<String, Integer> balance = new HashMap<>();
    final Map<String, Set<String>> done = new HashMap<>();
    final Map<String, List<String>> history = new HashMap<>();

    FestiServer(String minVersion, Path dir) throws IOException {
        this.minVersion = minVersion;
        accounts = Files.readAllLines(dir.resolve("accounts.txt"));
        tasks = Files.readAllLines(dir.resolve("tasks.txt"));
    }

    public static void main(String[] args) throws IOException {
        start(12458, args.length > 0 ? args[0] : "1.0", Path.of("stubs/server"));
        System.out.println("FestiServer listening on port 12458");
    }

    public static HttpServer start(int port, String minVersion, Path dir) throws IOException {
        FestiServer s = new FestiServer(minVersion, dir);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", s::handle);
        server.start();
        return server;
    }

    void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Map<String, String> p = new HashMap<>();
            for (String kv : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                String[] a = kv.split("=", 2);
                p.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
            }
            String reply = reply(ex.getRequestURI().getPath(), p, ex.getRequestHeaders());
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] b = reply.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        }
    }

    static String[] fields(String line) {
        return line.trim().split("\\s+");
    }

    static int find(List<String> lines, String first, int min) {
        for (int i = 0; i < lines.size(); i++) {
            String[] f = fields(lines.get(i));
            if (f.length >= min && f[0].equals(first)) return i + 1;
        }
        return 0;
    }

    synchronized String reply(String path, Map<String, String> p, Headers h) {
        if (path.equals("/check")) {
            try {
                if (new BigDecimal(p.get("version").trim()).compareTo(new BigDecimal(minVersion)) >= 0)
                    return json("success", "true");
            } catch (RuntimeException e) {
            }
            return json("success", "false", "msg", "Please update the app to version " + minVersion);
        }
        String token = path.startsWith("/result/") ? path.substring(8) : null;
        if (token != null ? !List.of(SUCCESS, INSTALL, IMPRESSION, REJECT).contains(token)
                : !List.of("/login", "/task", "/wallet", "/history", "/group").contains(path)) return null;
        String id = token != null ? h.getFirst("user_id") : p.get("user_id");
        int n = find(accounts, id, 3);
        if (path.equals("/login")) {
            if (n > 0 && fields(accounts.get(n - 1))[1].equals(p.get("password")))
                return json("success", "true", "msg", "Welcome " + id + ", today's tasks are ready", "number", "" + n);
            return json("success", "false", "msg", "Wrong user id or password");
        }
        if (n == 0) return json("ex", "01");
        int bal = balance.getOrDefault(id, 0);
        String today = LocalDate.now().toString();
        Set<String> did = done.computeIfAbsent(id + " " + today, k -> new HashSet<>());
        List<String> hist = history.computeIfAbsent(id, k -> new ArrayList<>());
        if (token != null) {
            String st = h.getFirst("status");
            int t = find(tasks, st, 2);
            if (t == 0 || did.contains(st)) return json("success", "false");
            int reward = token.equals(REJECT) ? 0 : Integer.parseInt(fields(tasks.get(t - 1))[1]);
            balance.put(id, bal + reward);
            did.add(st);
            hist.add(st + (token.equals(REJECT) ? " rejected" : " +" + reward));
            if (token.equals(REJECT)) return json("success", "false");
            return json("success", "true", "msg", (token.equals(INSTALL) ? "cake;Install counted, you earned " : "You earned ") + reward);
        }
        switch (path) {
            case "/task": {
                int c = 0, d = 0, v = 0;
                String hash = "0", status = "";
                for (int i = 0; i < tasks.size(); i++) {
                    String[] t = fields(tasks.get(i));
                    if (t.length < 2 || did.contains(t[0])) continue;
                    if (t[0].contains("C")) c++;
                    if (t[0].contains("D")) d++;
                    if (t[0].startsWith("V")) v++;
                    if (status.isEmpty()) {
                        status = t[0];
                        hash = "" + (i + 1);
                    }
                }
                return json("title", "" + c, "subtitle", "" + d, "amount", "" + v, "balance", "" + bal,
                        "time_stamp", today, "hash", hash, "status", status, "key", KEY, "size", SIZE);
            }
            case "/wallet":
                return json("success", "true", "msg", "Balance: " + bal);
            case "/history":
                return json("success", "true", "msg", hist.isEmpty() ? "No history yet" : String.join(", ", hist));
            default:
                StringJoiner members = new StringJoiner(", ");
                String group = fields(accounts.get(n - 1))[2];
                for (String line : accounts) {
                    String[] f = fields(line);
                    if (f.length >= 3 && f[2].equals(group)) members.add(f[0] + ": " + balance.getOrDefault(f[0], 0));
                }
                return json("success", "true", "msg", members.toString());
        }
    }

    static String json(String... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2)
            b.append(i > 0 ? "," : "").append('"').append(esc(kv[i])).append("\":\"").append(esc(kv[i + 1])).append('"');
        return b.append('}').toString();
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
