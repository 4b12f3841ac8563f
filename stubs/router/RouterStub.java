// Stand-in for the home router, no part of the app. It serves, on 127.0.0.1 over HTTPS with a
// certificate made at start, the router endpoints the app calls (Air: /cgi-bin/DAL..., Mpro:
// /TR181/Value/...), keeps the router's state in memory (seeded from state-air.json or
// state-mpro.json), and answers the app's UDP discovery. See README.md beside it.
// Run: java stubs/router/RouterStub.java --model air|mpro [--port 8443] [--udp-port 5678] [--state F]

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class RouterStub {
    static boolean air;
    static Path seed;
    static Map<String, Object> st;                              // the router's state
    static final Map<String, String> sessions = new HashMap<>(); // cookie -> sessionkey
    static final SecureRandom rnd = new SecureRandom();
    static int failures;
    static long lockedUntil, wpsStart;
    static String wpsState = "idle";                            // idle, wait, ok, fail
    static boolean wpsFails;                                    // --wps fail: no extender joins

    // TR-181 paths the app calls, per method (after /TR181/Value/)
    static final Map<String, String> MPRO_PATHS = Map.of(
        "GET", "Device\\.(X_TELVETOR_System_Info|DeviceInfo(\\.WanInfo)?|WiFi|X_TELVETOR_LedCtrl|Hosts\\.Host"
            + "|X_TELVETOR_Change_Icon_Name|X_TELVETOR_ParentalControl|X_TELVETOR_EXT\\.SystemState|WiFi\\.AccessPoint\\.5\\.WPS)\\.",
        "PUT", "Device\\.(X_TELVETOR_System_Info|X_TELVETOR_Change_Icon_Name\\.\\d+"
            + "|X_TELVETOR_ParentalControl(\\.Profile\\.\\d+(\\.Schedule\\.\\d+)?)?|WiFi\\.AccessPoint\\.5\\.WPS)\\.",
        "POST", "Device\\.(X_TELVETOR_Change_Icon_Name|X_TELVETOR_ParentalControl\\.Profile(\\.\\d+\\.Schedule)?)\\.",
        "DELETE", "Device\\.X_TELVETOR_ParentalControl\\.Profile\\.\\d+(\\.Schedule\\.\\d+)?\\.");
    static final String MULTI_PATHS = "Device\\.(WiFi\\.(SSID\\.\\d+|AccessPoint\\.\\d+(\\.Security)?)|X_TELVETOR_LedCtrl)\\.";

    public static void main(String[] a) throws Exception {
        String model = "", state = null;
        int port = 8443, udp = 5678;
        for (int i = 0; i < a.length; i += 2) {
            String v = i + 1 < a.length ? a[i + 1] : "";
            switch (a[i]) {
                case "--model" -> model = v;
                case "--port" -> port = Integer.parseInt(v);
                case "--udp-port" -> udp = Integer.parseInt(v);
                case "--state" -> state = v;
                case "--wps" -> wpsFails = v.equals("fail");
                default -> model = "?";
            }
        }
        if (!model.equals("air") && !model.equals("mpro")) {
            System.err.println("usage: java RouterStub.java --model air|mpro [--port 8443] [--udp-port <port>] [--state <file.json>] [--wps join|fail]");
            System.exit(2);
        }
        air = model.equals("air");
        seed = Path.of(state != null ? state : "stubs/router/state-" + model + ".json");
        load();
        InetAddress lo = InetAddress.getLoopbackAddress();
        HttpsServer s = HttpsServer.create(new InetSocketAddress(lo, port), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(tls()));
        s.createContext("/", RouterStub::handle);
        s.start();
        int up = udp;
        DatagramSocket ds = new DatagramSocket(up, lo);
        Thread t = new Thread(() -> discovery(ds));
        t.setDaemon(true);
        t.start();
        System.out.println("router stand-in (" + model + ", " + seed + ") on https://127.0.0.1:" + port + ", UDP discovery on 127.0.0.1:" + up);
    }

    static void load() throws IOException {
        st = m(parse(Files.readString(seed)));
        sessions.clear();
        failures = 0;
        lockedUntil = 0;
        wpsState = "idle";
    }

    /** A self-signed key pair for 127.0.0.1, made by the JDK's keytool in a temporary keystore. */
    static SSLContext tls() throws Exception {
        Path dir = Files.createTempDirectory("routerstub"), ks = dir.resolve("k.p12");
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "router", "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
            "-keystore", ks.toString(), "-storepass", "changeit", "-keypass", "changeit")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { k.load(in, "changeit".toCharArray()); }
        Files.delete(ks);
        Files.delete(dir);
        KeyManagerFactory f = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        f.init(k, "changeit".toCharArray());
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(f.getKeyManagers(), null, null);
        return c;
    }

    /** Answers every datagram with one datagram: the gateway info JSON (see README). */
    static void discovery(DatagramSocket s) {
        byte[] buf = new byte[1500];
        try {
            while (true) {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                s.receive(in);
                byte[] out;
                synchronized (RouterStub.class) {
                    Map<String, Object> d = new LinkedHashMap<>(m(st.get("discovery")));
                    Map<String, Object> info = m(air ? st.get("basic") : at(st, "Device.DeviceInfo"));
                    d.put("ModelName", info.get("ModelName"));
                    d.put("SoftwareVersion", info.get("SoftwareVersion"));
                    d.put("IP", "127.0.0.1");
                    out = json(d).getBytes(UTF_8);
                }
                s.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                System.out.println("UDP discovery from " + in.getSocketAddress());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static synchronized void handle(HttpExchange x) throws IOException {
        int code = 200;
        Object out;
        try {
            Map<String, String> q = new HashMap<>();
            String raw = x.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
            out = air ? air(x, x.getRequestMethod(), x.getRequestURI().getPath(), q, body)
                      : mpro(x, x.getRequestMethod(), x.getRequestURI().getPath(), q, body);
        } catch (Http e) {
            code = e.code;
            out = e.body;
        } catch (Exception e) {
            code = 400;
            out = obj("result", "Bad Request", "replyMsg", String.valueOf(e));
        }
        byte[] b = json(out).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
        System.out.println(x.getRequestMethod() + " " + x.getRequestURI() + " -> " + code);
    }

    static class Http extends RuntimeException {
        final int code;
        final Object body;
        Http(int code, String result, String msg) {
            super(result, null, false, false);
            this.code = code;
            body = obj("result", result, "replyMsg", msg);
        }
    }

    // ---- sessions -------------------------------------------------------------------------

    /** Checks the account; on success opens a session, sets its cookie and returns its sessionkey. */
    static String login(HttpExchange x, String user, String pw) {
        Map<String, Object> acc = air ? m(at(st, "dal.user_account.1")) : m(st.get("login"));
        long now = System.currentTimeMillis();
        if (now < lockedUntil) throw locked(now);
        if (!str(acc.get("Username")).equals(user) || !str(m(st.get("login")).get("password")).equals(pw)) {
            if (++failures < num(acc.get("AccountRetryTime"))) throw new Http(401, "Invalid Username or Password", "Invalid Username or Password");
            failures = 0;
            lockedUntil = now + 1000 * num(acc.get("AccountLockTime"));
            throw locked(now);
        }
        failures = 0;
        String cookie = "Session=" + hex(), key = hex();
        sessions.put(cookie, key);
        x.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/; Secure; HttpOnly");
        return key;
    }

    static Http locked(long now) {
        return new Http(401, "Locked User", "Account locked, AfterLockTime=" + (lockedUntil - now + 999) / 1000);
    }

    /** The sessionkey of the request's cookie; writes must also carry it as ?sessionkey=. */
    static String session(HttpExchange x, Map<String, String> q, boolean write) {
        String c = x.getRequestHeaders().getFirst("Cookie");
        for (String part : c == null ? new String[0] : c.split(";")) {
            String key = sessions.get(part.trim());
            if (key == null) continue;
            if (write && !key.equals(q.get("sessionkey"))) throw new Http(401, "Unauthorized", "Invalid sessionkey");
            return key;
        }
        throw new Http(401, "Unauthorized", "Not logged in");
    }

    static String hex() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- Air (NR5307) -----------------------------------------------------------------------

    static Object air(HttpExchange x, String meth, String p, Map<String, String> q, String body) throws IOException {
        Map<String, Object> login = m(st.get("login"));
        if (meth.equals("GET") && p.equals("/getBasicInformation")) return st.get("basic");
        if (meth.equals("POST") && p.equals("/UserLogin")) {
            Map<String, Object> b = m(parse(body));
            String user = str(b.get("Input_Account"));
            String key = login(x, user, new String(Base64.getDecoder().decode(str(b.get("Input_Passwd"))), UTF_8));
            Map<String, Object> r = new LinkedHashMap<>(m(login.get("info")));
            r.put("loginAccount", user);
            r.put("sessionkey", key);
            return r;
        }
        String key = session(x, q, !meth.equals("GET"));
        Map<String, Object> done = obj("ReplyMsg", "", "ReplyMsgMultiLang", "", "sessionkey", key);
        String op = meth + " " + p + (q.containsKey("action") ? "?" + q.get("action") : "");
        switch (op) {
            case "GET /getWebGuiFlag": return st.get("guiflag");
            case "GET /cgi-bin/UserLoginCheck": return obj("quickStart", m(login.get("info")).get("quickStart"));
            case "POST /cgi-bin/UserLogout": sessions.values().remove(key); return obj("result", "OK");
            case "GET /cgi-bin/Online_Firmware_Upgrade?online": return obj("result", "OK"); // already the newest firmware
            case "GET /cgi-bin/Wireless?WlOnBoardTrigger":
                wpsState = "wait";
                wpsStart = System.currentTimeMillis();
                return obj("result", "OK");
            case "PUT /cgi-bin/Wireless?WlOnBoardStatus":
                return obj("fhbss", wps().equals("ok") ? 4 : 0, "timeout", wpsState.equals("fail") ? 1 : 0, "bhsta", 0);
            case "POST /cgi-bin/MeshReboot": sessions.clear(); return obj("result", "OK");
            case "POST /cgi-bin/MeshResetAllSetting": load(); return obj("result", "OK");
            case "POST /cgi-bin/MeshOneDevReboot", "POST /cgi-bin/MeshOneDevReset": {
                String mac = str(m(parse(body)).get("devMac"));
                if (!mesh(mac)) throw new Http(404, "Not Found", "No mesh device " + mac);
                if (p.endsWith("Reset")) drop(st.get("dal"), mac);
                return obj("sessionkey", key);
            }
        }
        Map<String, Object> dal = m(st.get("dal"));
        String oid = str(q.get("oid"));
        if (!p.equals("/cgi-bin/DAL") || !dal.containsKey(oid)) throw new Http(404, "Not Found", op + (oid.isEmpty() ? "" : "?oid=" + oid));
        List<Object> objs = l(dal.get(oid));
        if (meth.equals("GET")) return obj("Object", objs, "ReplyMsg", "", "ReplyMsgMultiLang", "");
        Object in = body.isBlank() ? Map.of() : parse(body);
        Map<String, Object> first = m(objs.get(0));
        switch (meth + " " + oid) {
            case "PUT wifi_easy_mesh", "PUT cellwan", "PUT cellwan_mapn", "PUT ethwanlan", "PUT ledpwrsaving", "PUT snmp" -> {
                put(first, m(in));
                if (oid.equals("snmp")) put(m(at(st, "dal.status.1.SystemInfo")), m(in));
            }
            case "PUT lanhosts" -> {
                Map<String, Object> b = m(in);
                String mac = str(b.get("MacAddress"));
                if (rename(dal, mac, str(b.get("HostName"))) == 0) throw new Http(404, "Not Found", "No host " + mac);
                for (Object h : l(first.get("lanhosts")))
                    if (mac.equalsIgnoreCase(str(m(h).get("PhysAddress")))) put(m(h), obj("Internet_Blocking_Enable", b.get("Internet_Blocking_Enable"), "DeviceIcon", b.get("DeviceIcon")));
            }
            case "PUT wlan" -> {
                List<Object> wifi = l(at(st, "dal.status.1.WiFiInfo"));
                for (Object o : l(in)) {
                    Map<String, Object> e = m(o);
                    int i = (int) num(e.get("Index"));
                    Map<String, Object> w = find(objs, "Index", i);
                    put(w, e);
                    if (e.containsKey("psk_value")) w.put("PskDisplay", e.get("psk_value"));
                    // One SSID: the 5 GHz entry (main 5, guest 6) takes the 2.4 GHz one's (1, 2) name and password.
                    Map<String, Object> band5 = i <= 2 && Boolean.TRUE.equals(w.get("oneSsidEnable")) ? find(objs, "Index", i + 4) : null;
                    if (band5 != null) put(band5, obj("SSID", w.get("SSID"), "PskDisplay", w.get("PskDisplay")));
                    for (Map<String, Object> entry : band5 == null ? List.of(w) : List.of(w, band5)) {
                        int n = (int) num(entry.get("Index"));
                        if (n <= wifi.size()) put(m(wifi.get(n - 1)), obj("SSID", entry.get("SSID"), "Enable", entry.get("wlEnable"), "wifiPassword", entry.get("PskDisplay")));
                    }
                }
            }
            case "PUT wifi_macfilter" -> {
                for (Object o : l(in)) {
                    Map<String, Object> e = m(o);
                    put(m(objs.get((int) num(e.get("Index")) - 1)), obj("list", e.get("FilterLists"), "mode", e.get("FilterMode")));
                }
            }
            case "PUT macfilter" -> {
                List<Object> white = l(first.get("whitelist"));
                for (Object o : l(in)) {
                    Map<String, Object> e = m(o);
                    if (!"ADD".equals(e.get("Action"))) { put(m(first.get("MAC")), e); continue; }
                    Map<String, Object> w = white.stream().map(RouterStub::m).filter(h -> num(h.get("Index")) == num(e.get("Index"))).findFirst().orElse(null);
                    if (w == null) {
                        w = obj("Index", white.stream().mapToLong(h -> num(m(h).get("Index"))).max().orElse(0) + 1);
                        white.add(w);
                    }
                    for (String k : List.of("HostName", "MACAddress", "List_Enable")) w.put(k, e.get(k));
                }
            }
            case "DELETE macfilter" -> {
                if (!l(first.get("whitelist")).removeIf(h -> num(m(h).get("Index")) == num(q.get("Index"))))
                    throw new Http(404, "Not Found", "No entry " + q.get("Index"));
            }
            case "PUT cellwan_sim" -> sim(first, m(in));
            case "PUT cellwan_sms" -> {
                List<String> ids = List.of(str(m(in).get("SMS_InboxObjId")).split(","));
                for (Object s : l(first.get("SMS_Inbox")))
                    if (ids.contains(str(m(s).get("ObjIndex")))) m(s).put("State", m(in).get("setSmsState"));
            }
            case "POST cellwan_sms" -> {
                Map<String, Object> b = m(in);
                if (str(b.get("SMS_To")).isEmpty() || !str(b.get("SMS_Content")).matches("([0-9a-fA-F]{4})+"))
                    throw new Http(400, "Bad Request", "SMS_To and SMS_Content (UCS2 hex) needed");
                System.out.println("SMS sent to " + b.get("SMS_To") + ": " + new String(HexFormat.of().parseHex(str(b.get("SMS_Content"))), java.nio.charset.StandardCharsets.UTF_16BE));
                // Kept in the inbox, newest first, as sent (State 2), with the content as the app encoded it.
                List<Object> inbox = l(first.get("SMS_Inbox"));
                long next = inbox.stream().mapToLong(s -> num(m(s).get("ObjIndex"))).max().orElse(0) + 1;
                inbox.add(0, obj("ObjIndex", String.valueOf(next), "MsgIndex", String.valueOf(next), "MsgID", next, "State", 2, "FromType", 0,
                    "From", b.get("SMS_To"), "TimeStamp", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yy-MM-dd,HH:mm:ss")) + "+00",
                    "CharacterSet", 2, "Content", b.get("SMS_Content")));
                first.put("SMS_UsedSpace", inbox.size());
            }
            case "DELETE cellwan_sms" -> {
                List<String> ids = List.of(str(q.get("objIndex")).split(","));
                List<Object> inbox = l(first.get("SMS_Inbox"));
                if (!inbox.removeIf(s -> ids.contains(str(m(s).get("ObjIndex"))))) throw new Http(404, "Not Found", "No message " + ids);
                first.put("SMS_UsedSpace", inbox.size());
            }
            case "PUT user_account" -> {
                Map<String, Object> b = m(in);
                if (!str(b.get("oldPw")).equals(login.get("password"))) throw new Http(401, "Invalid Password", "Old password incorrect");
                if (str(b.get("Password")).isEmpty() || !b.get("Password").equals(b.get("verifyNewpassword")))
                    throw new Http(400, "Bad Request", "New passwords differ");
                login.put("password", b.get("Password"));
                m(login.get("info")).put("changePw", false);
                put(first, b);
                if (q.containsKey("Logout")) sessions.clear();
            }
            default -> throw new Http(405, "Method Not Allowed", op + "?oid=" + oid);
        }
        return done;
    }

    /** Air SIM PIN/PUK: unlock, change PIN, PIN protection, PUK unblock; wrong codes use up attempts. */
    static void sim(Map<String, Object> s, Map<String, Object> in) {
        Map<String, Object> code = m(st.get("sim"));
        String status = str(s.get("USIM_Status"));
        long pin = num(s.get("USIM_PIN_RemainingAttempts")), puk = num(s.get("USIM_PUK_RemainingAttempts"));
        if (in.containsKey("USIM_PUK")) {
            if (!status.equals("DEVST_SIM_PUK")) throw new Http(400, "Bad Request", "SIM is not PUK locked");
            if (in.get("USIM_PUK").equals(code.get("puk")) && in.get("USIM_New_PIN") != null) {
                code.put("pin", in.get("USIM_New_PIN"));
                status = "DEVST_SIM_RDY";
                pin = 3;
                puk = 10;
            } else if (--puk <= 0) status = "DEVST_SIM_ERR";
        } else if (in.containsKey("USIM_PIN")) {
            if (!status.equals("DEVST_SIM_PIN") && !status.equals("DEVST_SIM_RDY")) throw new Http(400, "Bad Request", "SIM state " + status);
            if (in.get("USIM_PIN").equals(code.get("pin"))) {
                pin = 3;
                if (in.get("USIM_New_PIN") != null) code.put("pin", in.get("USIM_New_PIN"));
                else if (status.equals("DEVST_SIM_PIN")) status = "DEVST_SIM_RDY";
                else s.put("USIM_PIN_Protection", in.get("USIM_PIN_Protection"));
            } else if (--pin <= 0) status = "DEVST_SIM_PUK";
        } else throw new Http(400, "Bad Request", "USIM_PIN or USIM_PUK needed");
        s.putAll(obj("USIM_Status", status, "USIM_PIN_RemainingAttempts", pin, "USIM_PUK_RemainingAttempts", puk, "USIM_PIN_STATE", "CHANGE_SUCC"));
    }

    /** Sets curHostName on every entry (host, mesh node, client) whose PhysAddress or AL MAC is mac. */
    static int rename(Object n, String mac, String name) {
        int hits = 0;
        if (n instanceof Map<?, ?> mm) {
            Map<String, Object> e = m(mm);
            if (!mac.isEmpty() && mac.equalsIgnoreCase(str(e.getOrDefault("PhysAddress", e.get("AL MAC"))))) {
                e.put("curHostName", name);
                hits++;
            }
            for (Object v : e.values()) hits += rename(v, mac, name);
        } else if (n instanceof List<?> list) for (Object v : list) hits += rename(v, mac, name);
        return hits;
    }

    /** Whether mac is a mesh node: an Air topology node or an Mpro L2Device host. */
    static boolean mesh(String mac) {
        List<Object> nodes = l(air ? at(st, "dal.wifi_easy_mesh_topology.1.Topology") : at(st, "Device.Hosts.Host"));
        return !mac.isEmpty() && nodes.stream().map(RouterStub::m).anyMatch(n -> mac.equalsIgnoreCase(str(n.get(air ? "AL MAC" : "PhysAddress")))
            && (air || "L2Device".equals(n.get("X_TELVETOR_CapabilityType"))));
    }

    /** Removes a device (reset extender) from every list that holds it by PhysAddress or AL MAC. */
    static int drop(Object n, String mac) {
        int hits = 0;
        if (n instanceof List<?> list) hits += list.removeIf(v -> v instanceof Map<?, ?> e
            && mac.equalsIgnoreCase(str(e.get("PhysAddress") != null ? e.get("PhysAddress") : e.get("AL MAC")))) ? 1 : 0;
        Collection<?> kids = n instanceof Map<?, ?> e ? e.values() : n instanceof List<?> list ? list : List.of();
        for (Object v : kids) hits += drop(v, mac);
        return hits;
    }

    /** WPS outcome: after wps.seconds, a waiting extender (wps.join) joins the mesh, else it fails. */
    static String wps() {
        Map<String, Object> w = m(st.get("wps"));
        if (wpsState.equals("wait") && System.currentTimeMillis() - wpsStart >= 1000 * num(w.get("seconds"))) {
            Object join = wpsFails ? null : w.remove("join");
            if (join != null) for (Object j : l(join)) l(at(st, str(m(j).get("to")))).add(m(j).get("add"));
            wpsState = join != null ? "ok" : "fail";
        }
        return wpsState;
    }

    // ---- Mpro (WX3100-T0 / WX5600-T0, TR-181) --------------------------------------------------

    static Object mpro(HttpExchange x, String meth, String p, Map<String, String> q, String body) throws IOException {
        Map<String, Object> login = m(st.get("login"));
        if (meth.equals("POST") && p.equals("/UserLogin")) {
            Map<String, Object> b = m(parse(body));
            return obj("sessionkey", login(x, str(b.get("username")), str(b.get("password"))));
        }
        String key = session(x, q, !meth.equals("GET"));
        switch (meth + " " + p) {
            case "GET /APPUICustomization": return st.get("feature");
            case "POST /UserLogout": sessions.values().remove(key); return obj("sessionkey", key);
            case "POST /UserUpdate": {
                Map<String, Object> b = m(parse(body));
                if (!str(b.get("old_username")).equals(login.get("Username")) || !str(b.get("old_password")).equals(login.get("password")))
                    throw new Http(401, "Invalid Username or Password", "Old username or password incorrect");
                if (str(b.get("new_username")).isEmpty() || str(b.get("new_password")).isEmpty()) throw new Http(400, "Bad Request", "Empty username or password");
                login.put("Username", b.get("new_username"));
                login.put("password", b.get("new_password"));
                return obj("sessionkey", key);
            }
            case "POST /MeshReboot", "POST /MeshResetAllSetting": {
                String mac = q.get("device");
                if (mac == null && p.endsWith("Reboot")) sessions.clear();
                else if (mac == null) load();
                else if (!mesh(mac)) throw new Http(404, "Not Found", "No mesh device " + mac);
                else if (p.endsWith("Setting")) drop(at(st, "Device.Hosts"), mac);
                return obj("sessionkey", key);
            }
            case "PUT /TR181/Value/MultiObjects": {
                List<Map<String, Object>> nodes = new ArrayList<>(), sets = new ArrayList<>();
                for (Object o : l(m(parse(body)).get("TR181_Objects"))) {
                    Map<String, Object> e = new LinkedHashMap<>(m(o));
                    String path = str(e.remove("object_path"));
                    if (!path.matches(MULTI_PATHS)) throw new Http(404, "Not Found", path);
                    nodes.add(node(path));
                    sets.add(e);
                }
                for (int i = 0; i < nodes.size(); i++) nodes.get(i).putAll(sets.get(i));
                return obj("Object", level1(nodes), "requested_path", "MultiObjects", "sessionkey", key);
            }
        }
        String tr = p.startsWith("/TR181/Value/") ? p.substring(13) : "";
        if (!tr.matches(MPRO_PATHS.getOrDefault(meth, "-"))) throw new Http(404, "Not Found", meth + " " + p);
        if (meth.equals("GET")) {
            Object n = at(st, tr);
            if (n == null) throw new Http(404, "Not Found", tr);
            if (tr.endsWith("SystemState.")) m(n).put("localTime", DateTimeFormatter.ofPattern("EEE MMM d HH:mm:ss", Locale.US).format(LocalDateTime.now()));
            if (tr.endsWith("WPS.")) wpsStatus(m(n));
            return obj("Object", "false".equals(q.get("first_level_only")) ? n : level1(n), "requested_path", tr);
        }
        if (meth.equals("DELETE")) {
            node(tr);
            String[] parent = tr.split("\\.(?=\\d+\\.$)");
            l(at(st, parent[0])).set(Integer.parseInt(parent[1].replace(".", "")) - 1, obj("_EmptyInstance", true));
            return obj("sessionkey", key);
        }
        Map<String, Object> in = m(parse(body));
        if (meth.equals("PUT")) {
            Map<String, Object> n = node(tr);
            n.putAll(in);
            if (Boolean.TRUE.equals(in.get("X_TelveTor_TriggerWPSPushButton"))) {
                wpsState = "wait";
                wpsStart = System.currentTimeMillis();
            }
            if (tr.endsWith("WPS.")) wpsStatus(n);
            return obj("Object", level1(n), "requested_path", tr, "sessionkey", key);
        }
        // POST adds an instance to the table, in its first empty slot, so instance numbers stay put
        if (!(at(st, tr) instanceof List<?>)) throw new Http(404, "Not Found", tr);
        List<Object> table = l(at(st, tr));
        if (tr.endsWith("Profile.")) in.put("Schedule", new ArrayList<>());
        int i = 0;
        while (i < table.size() && !Boolean.TRUE.equals(m(table.get(i)).get("_EmptyInstance"))) i++;
        if (i < table.size()) table.set(i, in); else table.add(in);
        return obj("Object", tr.endsWith("Schedule.") ? List.of(level1(in)) : level1(in), "requested_path", tr + (i + 1) + ".", "sessionkey", key);
    }

    static void wpsStatus(Map<String, Object> n) {
        n.put("X_TELVETOR_WPSRunningStatus", Map.of("idle", "Idle", "wait", "Requested", "ok", "OK", "fail", "Timeout").get(wps()));
    }

    /** The object at a TR-181 path, or 404 when it is absent or a deleted (empty) instance. */
    static Map<String, Object> node(String path) {
        Object n = at(st, path);
        if (!(n instanceof Map<?, ?>) || Boolean.TRUE.equals(m(n).get("_EmptyInstance"))) throw new Http(404, "Not Found", path);
        return m(n);
    }

    /** first_level_only: the object's own parameters, without child objects and tables. */
    static Object level1(Object n) {
        if (n instanceof List<?> list) return list.stream().map(RouterStub::level1).toList();
        Map<String, Object> c = new LinkedHashMap<>(m(n));
        c.values().removeIf(v -> v instanceof Map || v instanceof List);
        return c;
    }

    // ---- state helpers ----------------------------------------------------------------------

    /** Walks a dotted path; a number picks the n-th (1-based) element of a list. */
    static Object at(Object n, String path) {
        for (String k : path.split("\\.")) {
            if (k.isEmpty()) continue;
            if (n instanceof List<?> list && k.matches("\\d+")) {
                int i = Integer.parseInt(k);
                n = i >= 1 && i <= list.size() ? list.get(i - 1) : null;
            } else n = n instanceof Map<?, ?> mm ? mm.get(k) : null;
            if (n == null) return null;
        }
        return n;
    }

    /** Sets only the keys the target already has (the app sends more than the router keeps). */
    static void put(Map<String, Object> t, Map<String, Object> in) {
        in.forEach((k, v) -> { if (t.containsKey(k) && v != null) t.put(k, v); });
    }

    static Map<String, Object> find(List<Object> list, String k, long v) {
        for (Object o : list) if (num(m(o).get(k)) == v) return m(o);
        throw new Http(404, "Not Found", k + " " + v);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> m(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> l(Object o) { return (List<Object>) o; }

    static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    static long num(Object o) { return o instanceof Number n ? n.longValue() : Long.parseLong(str(o)); }

    // ---- JSON ------------------------------------------------------------------------------

    static String src;
    static int pos;

    static Object parse(String s) {
        src = s;
        pos = 0;
        Object v = value();
        ws();
        if (pos < src.length()) throw new IllegalArgumentException("JSON: trailing text at " + pos);
        return v;
    }

    static Object value() {
        ws();
        if (pos >= src.length()) throw new IllegalArgumentException("JSON: value expected at " + pos);
        char c = src.charAt(pos);
        if (c == '{') {
            pos++;
            Map<String, Object> o = new LinkedHashMap<>();
            if (eat('}')) return o;
            do {
                ws();
                String k = text();
                expect(':');
                o.put(k, value());
            } while (eat(','));
            expect('}');
            return o;
        }
        if (c == '[') {
            pos++;
            List<Object> a = new ArrayList<>();
            if (eat(']')) return a;
            do a.add(value()); while (eat(','));
            expect(']');
            return a;
        }
        if (c == '"') return text();
        for (Object lit : new Object[]{true, false, null})
            if (src.startsWith(String.valueOf(lit), pos)) { pos += String.valueOf(lit).length(); return lit; }
        int b = pos;
        while (pos < src.length() && "+-0123456789.eE".indexOf(src.charAt(pos)) >= 0) pos++;
        String n = src.substring(b, pos);
        return n.matches("-?\\d{1,18}") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
    }

    static String text() {
        expect('"');
        StringBuilder b = new StringBuilder();
        for (char c; (c = src.charAt(pos++)) != '"'; b.append(c))
            if (c == '\\') c = switch (c = src.charAt(pos++)) {
                case 'n' -> '\n';
                case 't' -> '\t';
                case 'r' -> '\r';
                case 'b' -> '\b';
                case 'f' -> '\f';
                case 'u' -> { pos += 4; yield (char) Integer.parseInt(src.substring(pos - 4, pos), 16); }
                default -> c;
            };
        return b.toString();
    }

    static void ws() { while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) pos++; }

    static boolean eat(char c) {
        ws();
        if (pos < src.length() && src.charAt(pos) == c) { pos++; return true; }
        return false;
    }

    static void expect(char c) { if (!eat(c)) throw new IllegalArgumentException("JSON: '" + c + "' expected at " + pos); }

    static String json(Object v) {
        if (v instanceof String s) {
            StringBuilder b = new StringBuilder("\"");
            for (char c : s.toCharArray())
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            return b.append('"').toString();
        }
        StringJoiner j;
        if (v instanceof Map<?, ?> mm) {
            j = new StringJoiner(",", "{", "}");
            mm.forEach((k, x) -> j.add(json(k) + ":" + json(x)));
        } else if (v instanceof List<?> list) {
            j = new StringJoiner(",", "[", "]");
            list.forEach(x -> j.add(json(x)));
        } else return String.valueOf(v);
        return j.toString();
    }
}
