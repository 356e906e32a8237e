// Stand-in for the app's rest-ocr server: screens, users, version, stats and a plain colour-based deck "OCR", in memory.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class RestOcrServer {
    static final String[] NAMES = {"knight", "archer", "giant", "wizard", "dragon", "goblin",
            "skeleton", "golem", "witch", "healer", "cannon", "arrows"};
    static final int[] COLORS = {0xC0C0C0, 0x20A020, 0x8B5A2B, 0x2040E0, 0xE02020, 0x60E060,
            0xF0F0F0, 0x404040, 0x9020C0, 0xF0E040, 0x202020, 0xF08020};
    static final String OCR = "/rest-ocr/controller-ocr/";
    // A scan is ok when each part's average colour lies within this distance (RGB) of the card colour it picked.
    static final int TOLERANCE = 40;
    static final Map<String, Integer> ecrans = new HashMap<>();
    static final Map<String, User> users = new HashMap<>();
    static String version;
    static int nbresultats, nbdecksrenvoyes, nbok, nbko;
    static long lastResultat;

    record User(int id, String appid, String firebasetoken, int idecran) {}

    public static void main(String[] args) throws Exception {
        Path props = Path.of(RestOcrServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolveSibling("server.properties");
        if (!Files.exists(props)) props = Path.of("stubs/server/server.properties");
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(props)) {
            p.load(in);
        }
        version = p.getProperty("version", "");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8454;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", RestOcrServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("listening on 127.0.0.1:" + port);
    }

    static synchronized void handle(HttpExchange ex) {
        try (ex) {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            String json;
            try {
                Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (path.startsWith("/rest-ocr/cards/") && path.endsWith(".png")) {
                    int i = indexOf(path.substring(16, path.length() - 4));
                    if (i < 0) {
                        send(ex, 404, "text/plain", "not found".getBytes());
                        return;
                    }
                    BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
                    for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, COLORS[i]);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(img, "png", out);
                    send(ex, 200, "image/png", out.toByteArray());
                    return;
                }
                switch (path) {
                    case "/rest-ocr/controller-ecran/getecran2" -> json = ecran(f);
                    case "/rest-ocr/controller-user/getuserfromappid" -> json = user(f);
                    case OCR + "version" -> json = "{\"id\":1,\"nom\":\"version\",\"valeur\":\"" + esc(version) + "\"}";
                    case OCR + "crodfstats" -> json = stats();
                    case OCR + "clashroyaleocr2" -> json = ocr(f, "deck", ex);
                    case OCR + "crodf3" -> json = ocr(f, "current deck after battle history", ex);
                    case OCR + "clashroyaleocrlastladder" -> json = ocr(f, "battle history", ex);
                    case OCR + "clashroyaleocrcurrent" -> json = ocr(f, "current deck", ex);
                    default -> {
                        send(ex, 404, "application/json", "{\"error\":\"not found\"}".getBytes());
                        return;
                    }
                }
            } catch (IllegalArgumentException e) {
                send(ex, 400, "application/json", ("{\"error\":\"" + esc(String.valueOf(e.getMessage())) + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String ecran(Map<String, String> f) {
        int width = num(f, "width"), height = num(f, "height"), top = num(f, "top"), bottom = num(f, "bottom");
        String systeme = f.getOrDefault("systeme", "");
        Integer id = ecrans.computeIfAbsent(width + "x" + height + "/" + top + "/" + bottom + "/" + systeme, k -> ecrans.size() + 1);
        int h = height > width ? height - top - bottom : 0;
        return "{\"id\":" + id + ",\"width\":" + width + ",\"height\":" + height + ",\"top\":" + top
                + ",\"bottom\":" + bottom + ",\"systeme\":\"" + esc(systeme) + "\",\"h\":" + h + "}";
    }

    static String user(Map<String, String> f) {
        String appid = f.getOrDefault("appid", "");
        User old = users.get(appid);
        if (old == null) appid = UUID.randomUUID().toString();
        User u = new User(old == null ? users.size() + 1 : old.id(), appid, f.getOrDefault("firebasetoken", ""), num(f, "idecran"));
        users.put(appid, u);
        return "{\"id\":" + u.id() + ",\"appid\":\"" + esc(u.appid()) + "\",\"firebasetoken\":\"" + esc(u.firebasetoken())
                + "\",\"idecran\":" + u.idecran() + "}";
    }

    static String stats() {
        int nbdecksrenvoyesok = nbok;
        double reussite = nbok + nbko == 0 ? 0 : 100.0 * nbok / (nbok + nbko);
        double remontee = nbresultats == 0 ? 0 : 100.0 * nbdecksrenvoyes / nbresultats;
        double decksoks = nbdecksrenvoyes == 0 ? 0 : 100.0 * nbdecksrenvoyesok / nbdecksrenvoyes;
        return "{\"nbresultats\":" + nbresultats + ",\"nbdecksrenvoyes\":" + nbdecksrenvoyes
                + ",\"nbdecksrenvoyesok\":" + nbdecksrenvoyesok + ",\"nbok\":" + nbok + ",\"nbko\":" + nbko
                + ",\"nbresultatsssansvote\":" + (nbresultats - nbok - nbko)
                + ",\"tauxreussite\":" + reussite + ",\"tauxremonteedecks\":" + remontee + ",\"tauxdecksoks\":" + decksoks
                + ",\"tauxreussiteString\":\"" + pct(reussite) + "\",\"tauxremonteedecksString\":\"" + pct(remontee)
                + "\",\"tauxdecksoksString\":\"" + pct(decksoks) + "\"}";
    }

    static String ocr(Map<String, String> f, String info, HttpExchange ex) throws Exception {
        String value = f.get("imageValue");
        BufferedImage img = value == null ? null
                : ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(value.replace(' ', '+'))));
        if (img == null) throw new IllegalArgumentException("imageValue is not an image");
        String host = ex.getRequestURI().getAuthority() != null ? ex.getRequestURI().getAuthority()
                : ex.getRequestHeaders().getFirst("Host");
        int w = img.getWidth(), h = img.getHeight();
        StringBuilder cards = new StringBuilder();
        boolean ok = true;
        for (int part = 0; part < 8; part++) {
            int r = part / 4, c = part % 4;
            int x0 = c * w / 4, x1 = Math.max(x0 + 1, (c + 1) * w / 4), y0 = r * h / 2, y1 = Math.max(y0 + 1, (r + 1) * h / 2);
            long sr = 0, sg = 0, sb = 0, n = (long) (x1 - x0) * (y1 - y0);
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    int rgb = img.getRGB(x, y);
                    sr += rgb >> 16 & 255;
                    sg += rgb >> 8 & 255;
                    sb += rgb & 255;
                }
            }
            int ar = (int) (sr / n), ag = (int) (sg / n), ab = (int) (sb / n), best = 0;
            long bestDist = Long.MAX_VALUE;
            for (int i = 0; i < COLORS.length; i++) {
                int dr = ar - (COLORS[i] >> 16 & 255), dg = ag - (COLORS[i] >> 8 & 255), db = ab - (COLORS[i] & 255);
                long d = (long) dr * dr + dg * dg + db * db;
                if (d < bestDist) {
                    bestDist = d;
                    best = i;
                }
            }
            ok &= bestDist <= (long) TOLERANCE * TOLERANCE;
            int level = 1 + (ar * 299 + ag * 587 + ab * 114) / 1000 * 13 / 255;
            cards.append(part == 0 ? "" : ",").append("{\"name\":\"").append(NAMES[best])
                    .append("\",\"imageUrl\":\"http://").append(esc(host)).append("/rest-ocr/cards/").append(NAMES[best])
                    .append(".png\",\"realLevel\":").append(level).append("}");
        }
        nbresultats++;
        nbdecksrenvoyes++;
        if (ok) nbok++;
        else nbko++;
        return "{\"idresultat\":" + ++lastResultat + ",\"info\":\"" + info + "\",\"cards\":[" + cards + "]}";
    }

    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            f.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return f;
    }

    static int num(Map<String, String> f, String name) {
        try {
            return Integer.parseInt(f.get(name).trim());
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("bad number: " + name);
        }
    }

    static int indexOf(String name) {
        for (int i = 0; i < NAMES.length; i++) if (NAMES[i].equals(name)) return i;
        return -1;
    }

    static String pct(double v) {
        return String.format(Locale.ROOT, "%.1f%%", v);
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
