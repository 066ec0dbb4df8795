/*
 * Stand-in for the app's own server (item info, Taobao password, short link, JD item, update check,
 * link conversion, events): a small HTTP server on loopback. It answers from the form a request
 * sends (query and body) and from data.json beside this file (Taobao and JD items, the union pid,
 * the newest version of each app); it remembers the short links it made and redirects them, and
 * keeps the events it was sent. Each answer is JSON {"code":..,"msg":..}: 200 done, 122 an item asked
 * without a user token (Taobao not authorized), 400 a bad request, 404 nothing of that name.
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import jd.JdStandInServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppServerStandIn {
    final List<String> links = new ArrayList<>();
    final List<JSONObject> events = new ArrayList<>();
    JSONObject data;
    HttpServer server;

    /** Starts the server with stubs/appserver/data.json, read from the project's root. */
    public static AppServerStandIn start() throws Exception {
        final AppServerStandIn app = new AppServerStandIn();
        app.data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "appserver", "data.json")), StandardCharsets.UTF_8));
        app.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        app.server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                app.handle(exchange);
            }
        });
        app.server.start();
        return app;
    }

    /** The address the app keeps as its server (setting fuwuqi of file peizhi). */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = JdStandInServer.parseForm(exchange.getRequestURI().getRawQuery());
            form.putAll(JdStandInServer.parseForm(new String(JdStandInServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            JSONObject reply;
            if (path.startsWith("/s/")) {
                redirect(exchange, path.substring(3));
                return;
            } else if (path.equals("/api/item")) {
                reply = item(form);
            } else if (path.equals("/api/jditem")) {
                reply = jdItem(form);
            } else if (path.equals("/api/tkl")) {
                reply = tkl(form.getOrDefault("url", ""));
            } else if (path.equals("/api/shorturl")) {
                reply = shortUrl(form.getOrDefault("url", ""), exchange.getRequestHeaders().getFirst("Host"));
            } else if (path.equals("/api/convert")) {
                reply = convert(form.getOrDefault("url", ""));
            } else if (path.equals("/api/version")) {
                reply = version(form);
            } else if (path.equals("/api/event")) {
                reply = event(form);
            } else {
                JdStandInServer.send(exchange, 404, "not found");
                return;
            }
            JdStandInServer.send(exchange, 200, reply.toString());
        } catch (Exception e) {
            try {
                JdStandInServer.send(exchange, 500, String.valueOf(e));
            } catch (Exception ignored) {
            }
        }
    }

    /** A Taobao item: its data with the price after coupon and its link, its keywords, and the items of its category. */
    JSONObject item(Map<String, String> form) throws Exception {
        if (form.getOrDefault("token", "").isEmpty()) {
            return reply(122, "请先授权淘宝");
        }
        String id = form.getOrDefault("item_id", "");
        JSONObject item = find("taobao", "item_id", id);
        if (item == null) {
            return reply(404, "商品不存在");
        }
        JSONObject out = withCoupon(item).put("click_url", taobaoLink(id));
        out.remove("keywords");
        if (!form.getOrDefault("activity_id", "").isEmpty()) {
            out.put("activity_id", form.get("activity_id"));
        }
        JSONArray similar = new JSONArray();
        JSONArray all = data.getJSONArray("taobao");
        for (int i = 0; i < all.length(); i++) {
            JSONObject other = all.getJSONObject(i);
            if (!other.getString("item_id").equals(id) && other.optString("category").equals(item.optString("category"))) {
                similar.put(withCoupon(other).put("click_url", taobaoLink(other.getString("item_id"))));
            }
        }
        return reply(200, "ok").put("data", out).put("keywords", item.getJSONArray("keywords")).put("items", similar);
    }

    JSONObject jdItem(Map<String, String> form) throws Exception {
        String sku = form.getOrDefault("sku", "");
        JSONObject item = find("jd", "sku_id", sku);
        if (item == null) {
            return reply(404, "商品不存在");
        }
        JSONObject out = withCoupon(item).put("click_url", "https://item.m.jd.com/product/" + sku + ".html?pid=" + data.getString("pid"));
        if (!form.getOrDefault("coupon_url", "").isEmpty()) {
            out.put("coupon_url", form.get("coupon_url"));
        }
        return reply(200, "ok").put("data", out);
    }

    /** The Taobao password of a taobao.com or tmall.com link, made from the link. */
    JSONObject tkl(String url) throws Exception {
        String host = String.valueOf(URI.create(url).getHost());
        if (!host.endsWith("taobao.com") && !host.endsWith("tmall.com")) {
            return reply(400, "不是淘宝链接");
        }
        return reply(200, "ok").put("tkl", "￥" + Integer.toString(url.hashCode() & 0x7fffffff, 36).toUpperCase() + "￥");
    }

    /** A short link on this server for the link: the same link gets the same code. */
    JSONObject shortUrl(String url, String host) throws Exception {
        if (!url.startsWith("http")) {
            return reply(400, "链接无效");
        }
        int index;
        synchronized (links) {
            index = links.indexOf(url);
            if (index < 0) {
                links.add(url);
                index = links.size() - 1;
            }
        }
        return reply(200, "ok").put("short_url", "http://" + host + "/s/" + Integer.toString(index + 1, 36));
    }

    void redirect(HttpExchange exchange, String code) throws Exception {
        int index = Integer.parseInt(code, 36) - 1;
        synchronized (links) {
            if (index < 0 || index >= links.size()) {
                JdStandInServer.send(exchange, 404, "not found");
                return;
            }
            exchange.getResponseHeaders().set("Location", links.get(index));
        }
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** A link with the union pid: a link naming a known Taobao item (itemId or id) becomes that item's link. */
    JSONObject convert(String url) throws Exception {
        if (!url.startsWith("http")) {
            return reply(400, "链接无效");
        }
        Map<String, String> query = JdStandInServer.parseForm(URI.create(url).getRawQuery());
        String id = query.getOrDefault("itemId", query.getOrDefault("id", ""));
        String link = find("taobao", "item_id", id) != null ? taobaoLink(id)
                : url + (url.contains("?") ? "&" : "?") + "pid=" + data.getString("pid");
        return reply(200, "ok").put("url", link);
    }

    /** The newest version of the app; forced when the sender's version is below min_version_code. */
    JSONObject version(Map<String, String> form) throws Exception {
        JSONObject app = data.getJSONObject("apps").optJSONObject(form.getOrDefault("app", ""));
        if (app == null) {
            return reply(404, "没有这个应用");
        }
        int own = Integer.parseInt(form.getOrDefault("version_code", "0"));
        return reply(200, "ok").put("data", new JSONObject(app.toString()).put("force", own < app.getInt("min_version_code")));
    }

    JSONObject event(Map<String, String> form) throws Exception {
        if (form.getOrDefault("event", "").isEmpty()) {
            return reply(400, "没有事件");
        }
        synchronized (events) {
            events.add(new JSONObject(form));
            return reply(200, "ok").put("count", events.size());
        }
    }

    JSONObject find(String shop, String key, String id) throws Exception {
        JSONArray items = data.getJSONArray(shop);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** A copy of the item with its price after coupon. */
    static JSONObject withCoupon(JSONObject item) throws Exception {
        double last = item.getDouble("price") - item.optDouble("coupon_amount", 0);
        return new JSONObject(item.toString()).put("price_last_coupon", Math.round(last * 100) / 100.0);
    }

    String taobaoLink(String id) throws Exception {
        return "https://uland.taobao.com/item/edetail?id=" + id + "&pid=" + data.getString("pid");
    }

    static JSONObject reply(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg);
    }
}
