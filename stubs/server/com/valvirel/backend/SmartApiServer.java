/**
 * Stands in for the app's backend (the server behind com.valvirel.app.smartapi.SmartApi), which
 * cannot be had. A small HTTP server on 127.0.0.1 serving the endpoints SmartApi calls, answering
 * from each request and its own state: users, tokens, verification codes (logged as the SMS they
 * stand in for), addresses and schedules per user, and the menu, suggestion, assistant, city,
 * place and car data it holds. Taxi orders and reports are recorded and answered plainly. It also
 * answers the push service's navigation (the push server to connect to) and offline report.
 * Errors come as {"error": {"error_code", "detail"}}, which JsonBase reads.
 */
package com.valvirel.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.rong.imlib.NativeClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class SmartApiServer {
    static final int PARAMETER_INVALID = 10001;
    static final int INVALID_USER_TOKEN = 20001;
    static final int LOGIN_FAILED = 20002;
    static final String GENIUS_ID = "1001";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Call, Object>> endpoints = new HashMap<>();

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> wechatAccounts = new HashMap<>();
    private final Map<String, List<Schedule>> schedules = new HashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private int nextId = 1;

    // ---- data it holds
    private static final String[][] MENU = {
            {"我的订单", "url", "orders"}, {"我的地址", "url", "user/addresses"}, {"我的提醒", "url", "user/schedules"},
            {"打车", "url", "taxi"}, {"天气", "url", "weather"}};
    private static final String[] SUGS = {"我要打车", "今天天气怎么样", "明天早上8点提醒我开会", "帮我查一下航班"};
    /** name, action as MessageInputFragment.onItemAction reads it, link (on the stand-in's base) */
    private static final String[][] ONE_KEY = {{"打车", "self-redirect", ""}, {"提醒", "self-redirect", ""},
            {"咖啡", "redirect", "hybrid/index.html#/app/coffee/form/"}, {"快递", "post", "service/courier"}};
    /** id, name, initial letter */
    private static final String[][] CITIES = {{"1", "北京", "B"}, {"2", "深圳", "S"}, {"3", "广州", "G"},
            {"4", "上海", "S"}, {"5", "杭州", "H"}, {"7", "天津", "T"}, {"11", "南京", "N"}};
    /** city, name, area, address, lat, lng */
    private static final String[][] PLACES = {
            {"北京", "北京南站", "丰台区", "永外大街车站路12号", "39.865", "116.379"},
            {"北京", "北京西站", "丰台区", "莲花池东路118号", "39.895", "116.322"},
            {"北京", "首都机场T3航站楼", "顺义区", "首都机场路", "40.053", "116.610"},
            {"上海", "上海虹桥站", "闵行区", "申贵路1500号", "31.194", "121.320"},
            {"上海", "上海南站", "徐汇区", "沪闵路9001号", "31.154", "121.430"},
            {"深圳", "深圳北站", "龙华区", "致远中路28号", "22.609", "114.029"}};
    /** group key, level, name, is_default, base fare, per km */
    /** What cancelling costs once a driver has taken the order. */
    static final int CANCEL_FEE = 5;
    private static final String[][] CAR_LEVELS = {{"301", "600", "快车", "1", "8", "1.5"},
            {"201", "100", "舒适型", "1", "13", "2.9"}, {"201", "200", "豪华型", "0", "20", "4.5"},
            {"201", "400", "商务型", "0", "16", "3.6"}};

    public SmartApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        table();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last verification code sent to a phone, as the SMS would show it; null if none. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The position that user/location last stored for a user, as {lat, lng}. */
    public synchronized double[] position(String userId) {
        User user = users.get(userId);
        return new double[] {user.lat, user.lng};
    }

    /** The addresses the server keeps for a user, as user/addresses answers them. */
    public synchronized List<Map<String, Object>> addresses(String userId) {
        return users.get(userId).addresses;
    }

    /** The orders and other commands recorded so far, each as its request fields. */
    public synchronized List<Map<String, String>> recorded(String kind) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : kind.equals("order") ? orders.values() : reports) {
            if (kind.equals(r.get("kind"))) list.add(new HashMap<>(r));
        }
        return list;
    }

    private void table() {
        // user and login
        endpoints.put("user/vcode/send", c -> {
            String phone = c.need("phone");
            String code = String.format("%04d", random.nextInt(10000));
            codes.put(phone, code);
            System.out.println("SMS to " + phone + (c.is("voice") ? " (voice call)" : "") + ": verification code " + code);
            return ok(null);
        });
        endpoints.put("user/vcode/check", c -> {
            String phone = c.need("phone");
            if (!c.need("code").equals(codes.get(phone))) {
                throw new Fail(LOGIN_FAILED, "verification code is wrong");
            }
            codes.remove(phone);
            User user = null;
            for (User u : users.values()) {
                if (phone.equals(u.Phone)) user = u;
            }
            if (user == null) user = newUser(phone);
            String openId = c.get("app_openid");
            if (openId != null && !openId.isEmpty()) {
                wechatAccounts.put(openId, user);
                // the WeChat name, like the openid, comes from the auth code
                user.WechatNickName = "微信" + openId.substring("wx-".length());
            }
            return ok(login(user, new HashMap<>()));
        });
        endpoints.put("user/wx/login", c -> {
            String openId = "wx-" + c.need("code");
            User user = wechatAccounts.get(openId);
            Map<String, Object> data = new HashMap<>();
            data.put("app_openid", openId);
            if (user == null) {
                // not bound to a phone yet: the app asks for the phone with these
                data.put("token_hash", hex(8));
                data.put("uid_hash", hex(8));
                return ok(data);
            }
            return ok(login(user, data));
        });
        endpoints.put("user/token/refresh", c -> {
            User user = c.user();
            tokens.remove(c.get("utoken"));
            return ok(login(user, new HashMap<>()));
        });
        endpoints.put("user/logout", c -> {
            c.user();
            tokens.remove(c.get("utoken"));
            return ok(null);
        });
        endpoints.put("user/info", c -> ok(c.user()));
        endpoints.put("user/update", c -> {
            User user = c.user();
            if (c.get("avatar") == null && c.get("nickname") == null) throw new Fail(PARAMETER_INVALID, "nothing to update");
            if (c.get("avatar") != null) user.Avatar = c.get("avatar");
            if (c.get("nickname") != null) user.Nickname = c.get("nickname");
            return ok(null);
        });
        endpoints.put("user/avatar", c -> {
            User user = c.user();
            String path = "avatars/" + user.UserId + "-" + (nextId++) + ".jpg";
            avatars.put("/" + path, Base64.getMimeDecoder().decode(c.need("image")));
            return ok(map("CdnUrl", c.base + path));
        });
        endpoints.put("user/vip", c -> ok(map("Status", c.user().vipStatus, "Level", c.user().vipLevel, "Expiration", "")));
        endpoints.put("user/location", c -> {
            User user = c.userById();
            user.lat = Double.parseDouble(c.need("lat"));
            user.lng = Double.parseDouble(c.need("lng"));
            return ok(null);
        });
        endpoints.put("user/source", c -> {
            c.user();
            c.need("link");
            return record(c, "source").get("link");
        });
        endpoints.put("report/app_start", c -> {
            c.need("version");
            record(c, "app_start");
            return ok(null);
        });
        endpoints.put("report/event", c -> {
            record(c, c.need("event"));
            return ok(null);
        });

        // app content
        endpoints.put("app/icon", c -> {
            c.user();
            return ok(map("genius_icon", c.base + "img/genius.png", "splash_icon", c.base + "img/splash.png"));
        });
        endpoints.put("app/menu", c -> {
            c.user();
            List<Object> group = new ArrayList<>();
            for (String[] m : MENU) {
                group.add(map("entry_name", m[0], "action", m[1], "icon", "",
                        "url", c.base + "hybrid/index.html#/app/" + m[2]));
            }
            return ok(Arrays.asList(group));
        });
        endpoints.put("app/sugs", c -> {
            c.user();
            List<Object> list = new ArrayList<>();
            for (String s : SUGS) list.add(map("sug_text", s));
            return ok(list);
        });
        endpoints.put("app/onekey", c -> {
            c.user();
            List<Object> list = new ArrayList<>();
            for (String[] k : ONE_KEY) list.add(map("entry_name", k[0], "action", k[1], "icon", "", "url", k[2].isEmpty() ? "" : c.base + k[2], "enable", 1));
            return ok(list);
        });
        endpoints.put("genius/info", c -> {
            c.user();
            if (!GENIUS_ID.equals(c.need("genius_id"))) throw new Fail(PARAMETER_INVALID, "no such assistant");
            return ok(map("GeniusId", GENIUS_ID, "UserName", "genius", "NickName", "小助理", "Sex", 0, "Level", "5",
                    "RedFlowers", 128, "GoodRate", 98, "FirstAnsTime", 1.5f, "Avatar", c.base + "img/genius.png",
                    "City", "北京", "Introduction", "出行、提醒、天气，一句话办好"));
        });

        // addresses and places
        endpoints.put("user/addresses", c -> ok(map("UserId", String.valueOf(c.user().UserId), "Address", c.user().addresses)));
        endpoints.put("user/address/add", c -> {
            Map<String, Object> address = new HashMap<>();
            address.put("AddressId", String.valueOf(nextId++));
            c.user().addresses.add(fillAddress(c, address));
            return ok(null);
        });
        endpoints.put("user/address/update", c -> {
            fillAddress(c, c.address());
            return ok(null);
        });
        endpoints.put("user/address/remove", c -> {
            c.user().addresses.remove(c.address());
            return ok(null);
        });
        endpoints.put("place/sugs", c -> {
            String keyword = c.need("keyword");
            List<Object> found = new ArrayList<>();
            for (String[] p : PLACES) {
                if ((c.get("city") == null || c.get("city").isEmpty() || p[0].equals(c.get("city")))
                        && (p[1].contains(keyword) || p[3].contains(keyword))) {
                    found.add(map("province", "", "city", p[0], "displayname", p[1], "area", p[2], "address", p[3],
                            "lat", Double.parseDouble(p[4]), "lng", Double.parseDouble(p[5])));
                }
            }
            return map("errno", 0, "errmsg", "", "data", map("input", keyword, "place_data", found));
        });
        endpoints.put("city/sugs", c -> {
            String query = c.need("query");
            List<String> found = new ArrayList<>();
            for (String[] city : CITIES) {
                if (city[1].contains(query) || city[2].equalsIgnoreCase(query)) found.add(city[1]);
            }
            return found;
        });

        // reminders
        endpoints.put("schedule/list", c -> ok(map("Schedules", schedules(String.valueOf(c.user().UserId), false))));
        endpoints.put("schedule/finished", c -> {
            List<Schedule> done = schedules(String.valueOf(c.user().UserId), true);
            int page = Integer.parseInt(c.need("page"));
            int from = Math.min(done.size(), Math.max(0, page - 1) * 10);
            return ok(map("Schedules", done.subList(from, Math.min(done.size(), from + 10))));
        });
        endpoints.put("schedule/add", c -> {
            Schedule schedule = new Schedule(nextId++, c.need("text"), c.need("loop"), Integer.parseInt(c.need("time")));
            schedules.computeIfAbsent(String.valueOf(c.user().UserId), k -> new ArrayList<>()).add(schedule);
            return ok(map("schedule_id", schedule.ScheduleId));
        });
        endpoints.put("schedule/delete", c -> {
            List<Schedule> list = schedules.getOrDefault(String.valueOf(c.user().UserId), new ArrayList<>());
            int id = Integer.parseInt(c.need("schedule_id"));
            return ok(list.removeIf(s -> s.ScheduleId == id));
        });

        // taxi: recorded and answered plainly, nothing is dispatched
        endpoints.put("car/permission", c -> {
            String owner = String.valueOf(c.user().UserId);
            for (Map<String, String> order : orders.values()) {
                if (owner.equals(order.get("owner")) && order.containsKey("owed")) {
                    // nothing pays a cancel fee: the user owes it and may order no car (failed code 5)
                    return ok(map("ts", System.currentTimeMillis() / 1000, "permission", false,
                            "failed", map("failed_code", 5, "failed_reason", "unpaid order " + order.get("order_id"))));
                }
            }
            return ok(map("ts", System.currentTimeMillis() / 1000, "permission", true));
        });
        endpoints.put("car/support", c -> {
            Map<String, Object> groups = new HashMap<>();
            for (String[] level : CAR_LEVELS) {
                @SuppressWarnings("unchecked")
                Map<String, Object> group = (Map<String, Object>) groups.computeIfAbsent(level[0],
                        k -> map("name", k.equals("301") ? "快车" : "专车", "require_level", new HashMap<>()));
                ((Map<String, Object>) group.get("require_level")).put(level[1],
                        map("name", level[2], "car_level", level[1], "is_default", level[3]));
            }
            return map("errno", 0, "errmsg", "", "data", groups);
        });
        endpoints.put("car/preprice", c -> {
            c.user();
            double km = distanceKm(Double.parseDouble(c.need("olat")), Double.parseDouble(c.need("olng")),
                    Double.parseDouble(c.need("dlat")), Double.parseDouble(c.need("dlng")));
            for (String[] level : CAR_LEVELS) {
                if (level[1].equals(c.need("level"))) {
                    double price = Double.parseDouble(level[4]) + km * Double.parseDouble(level[5]);
                    return ok(map(level[1], map("name", level[2], "price", String.format("%.1f", price))));
                }
            }
            throw new Fail(PARAMETER_INVALID, "unknown car level");
        });
        Function<Call, Object> createOrder = c -> {
            User user = c.user();
            Map<String, String> order = record(c, "order");
            order.put("owner", String.valueOf(user.UserId));
            order.put("order_id", String.valueOf(nextId++));
            order.put("status", "created");
            order.put("provider", "1");
            orders.put(order.get("order_id"), order);
            return ok(map("order_id", order.get("order_id")));
        };
        endpoints.put("car/order/create", createOrder);
        endpoints.put("car/order/fake", createOrder);
        endpoints.put("car/order/detail", c -> {
            c.user();
            Map<String, String> order = c.order();
            // dispatch stand-in: a waiting order is taken by a driver at its next status query
            if (order.get("status").equals("waiting")) takeOrder(order);
            if (order.get("status").equals("created")) order.put("status", "waiting");
            List<Object> attributes = new ArrayList<>();
            attributes.add(map("AttributeId", "1", "AttributeValue", order.get("origin")));
            attributes.add(map("AttributeId", "2", "AttributeValue", order.get("destination")));
            attributes.add(map("AttributeId", "126", "AttributeValue", order.get("departure")));
            attributes.add(map("AttributeId", "206", "AttributeValue", order.get("origin_pos")));
            attributes.add(map("AttributeId", "207", "AttributeValue", order.get("destination_pos")));
            for (String[] a : new String[][] {{"29", "driver_phone"}, {"240", "driver_name"}, {"241", "driver_rating"},
                    {"13", "driver_car"}, {"30", "driver_plate"}}) {
                if (order.containsKey(a[1])) attributes.add(map("AttributeId", a[0], "AttributeValue", order.get(a[1])));
            }
            return ok(map("Provider", map("ProviderId", order.get("provider")),
                    "Basic", map("OrderId", order.get("order_id"), "OriginalAmount", 0), "Attribute", attributes));
        });
        endpoints.put("car/order/driver", c -> {
            c.user();
            Map<String, String> order = c.order();
            if (!order.get("status").equals("taken")) return ok(null); // no driver has taken the order
            // the driver drives half of the way left to the pick-up point between two queries
            String[] driver = order.get("driver_pos").split(","), origin = order.get("origin_pos").split(",");
            double lat = (Double.parseDouble(driver[0]) + Double.parseDouble(origin[0])) / 2;
            double lng = (Double.parseDouble(driver[1]) + Double.parseDouble(origin[1])) / 2;
            order.put("driver_pos", lat + "," + lng);
            return ok(map("lat", lat, "lng", lng, "ts", String.valueOf(System.currentTimeMillis() / 1000)));
        });
        endpoints.put("car/order/cancel", c -> {
            c.user();
            Map<String, String> order = c.order();
            // once a driver has taken the order, cancelling costs CANCEL_FEE: a lower fee is answered with the cost
            String fee = c.get("fee");
            if (order.get("status").equals("taken") && fee != null && Integer.parseInt(fee) < CANCEL_FEE) {
                return ok(map("cost", CANCEL_FEE));
            }
            if (order.get("status").equals("taken") && fee != null) order.put("owed", fee);
            order.put("status", "cancelled");
            return ok(null);
        });
        endpoints.put("car/order/again", c -> {
            if (c.get("utoken") != null) c.user(); else c.userById();
            Map<String, String> order = new HashMap<>(c.order());
            order.put("order_id", String.valueOf(nextId++));
            order.put("status", "created");
            for (String key : new String[] {"driver_phone", "driver_name", "driver_rating", "driver_car", "driver_plate", "driver_pos", "owed"}) {
                order.remove(key);
            }
            orders.put(order.get("order_id"), order);
            return ok(map("order_id", order.get("order_id")));
        });

        // push service (res/values/im.xml): the navigation names the push server, which the push
        // client stand-in runs in-process on this machine; an uninstalled package's report is recorded
        endpoints.put("navipush.json", c -> map("code", 200, "server", "127.0.0.1:" + getPort(), "deviceId", c.need("deviceId")));
        endpoints.put("user/offline.json", c -> {
            c.need("packageName");
            record(c, "offline");
            return map("code", 200);
        });
    }

    /** A driver takes the order; the driver starts about a kilometre north of the pick-up point. */
    private void takeOrder(Map<String, String> order) {
        String[] origin = order.get("origin_pos").split(",");
        order.put("status", "taken");
        order.put("driver_phone", "1380000" + String.format("%04d", Integer.parseInt(order.get("order_id")) % 10000));
        order.put("driver_name", "司机" + order.get("order_id"));
        order.put("driver_rating", "4.8");
        order.put("driver_car", "大众");
        order.put("driver_plate", "京A" + String.format("%05d", Integer.parseInt(order.get("order_id")) % 100000));
        order.put("driver_pos", (Double.parseDouble(origin[0]) + 0.01) + "," + origin[1]);
    }

    // ---- state helpers

    private User newUser(String phone) {
        User user = new User();
        user.UserId = nextId++;
        user.Phone = phone;
        user.Nickname = phone == null ? "" : "用户" + phone.substring(Math.max(0, phone.length() - 4));
        user.DbInsertTime = System.currentTimeMillis() / 1000;
        users.put(String.valueOf(user.UserId), user);
        return user;
    }

    private Map<String, Object> login(User user, Map<String, Object> data) {
        String token = hex(16);
        tokens.put(token, user);
        data.put("utoken", token);
        data.put("expire", System.currentTimeMillis() / 1000 + 30 * 86400);
        data.put("user_id", String.valueOf(user.UserId));
        data.put("virtual_genius_id", GENIUS_ID);
        String imToken = "im-" + user.UserId + "-" + hex(8);
        // the IM stand-in connects whoever brings this token as this user
        NativeClient.registerToken(imToken, String.valueOf(user.UserId));
        data.put("rong_token", imToken);
        return data;
    }

    private Map<String, Object> fillAddress(Call c, Map<String, Object> address) {
        String[][] fields = {{"Name", "name"}, {"Phone", "phone"}, {"City", "city"}, {"Address", "address"},
                {"Detail", "detail"}, {"Label", "label"}};
        for (String[] f : fields) address.put(f[0], c.need(f[1]));
        address.put("Lat", Double.parseDouble(c.need("lat")));
        address.put("Lng", Double.parseDouble(c.need("lng")));
        return address;
    }

    /** Unfinished schedules with their next remind time, or the finished (past, not repeating) ones. */
    private List<Schedule> schedules(String key, boolean finished) {
        long now = System.currentTimeMillis() / 1000;
        List<Schedule> list = new ArrayList<>();
        for (Schedule s : schedules.getOrDefault(key, new ArrayList<>())) {
            boolean done = "no".equals(s.Loop) && s.time < now;
            if (done != finished) continue;
            Calendar next = Calendar.getInstance();
            next.setTimeInMillis(s.time * 1000L);
            while (!done && next.getTimeInMillis() / 1000 < now && !"no".equals(s.Loop)) {
                next.add(s.Loop.equals("day") ? Calendar.DATE : s.Loop.equals("week") ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
            }
            list.add(new Schedule(s.ScheduleId, s.Text, s.Loop, (int) (next.getTimeInMillis() / 1000)));
        }
        return list;
    }

    private Map<String, String> record(Call c, String kind) {
        Map<String, String> r = new HashMap<>(c.params);
        r.put("kind", kind);
        if (!kind.equals("order")) reports.add(r);
        return r;
    }

    private String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return data == null ? new HashMap<>() : map("data", data);
    }

    // ---- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            byte[] avatar = avatars.get(path);
            Function<Call, Object> endpoint = endpoints.get(path.substring(1));
            if (avatar != null) {
                body = avatar;
                type = "image/jpeg";
            } else if (endpoint == null) {
                status = 404;
                body = gson.toJson(map("error", map("error_code", PARAMETER_INVALID, "detail", "no such endpoint " + path)))
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer;
                try {
                    answer = endpoint.apply(new Call(exchange));
                } catch (Fail f) {
                    answer = map("error", map("error_code", f.code, "detail", f.getMessage(), "error_name", "error"));
                } catch (NumberFormatException e) {
                    answer = map("error", map("error_code", PARAMETER_INVALID, "detail", e.getMessage(), "error_name", "error"));
                }
                body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String detail) {
            super(detail);
            this.code = code;
        }
    }

    /** One request: its fields from the query, a form body or a JSON body. */
    final class Call {
        final Map<String, String> params = new HashMap<>();
        final String base;

        Call(HttpExchange exchange) throws IOException {
            base = "http://127.0.0.1:" + getPort() + "/";
            parseForm(exchange.getRequestURI().getRawQuery());
            String body = read(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.contains("json") && !body.isEmpty()) {
                Map<String, Object> json = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                for (Map.Entry<String, Object> e : json.entrySet()) params.put(e.getKey(), String.valueOf(e.getValue()));
            } else {
                parseForm(body);
            }
        }

        private void parseForm(String form) throws UnsupportedEncodingException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String get(String name) {
            return params.get(name);
        }

        boolean is(String name) {
            return "true".equals(params.get(name));
        }

        String need(String name) {
            String value = params.get(name);
            if (value == null) throw new Fail(PARAMETER_INVALID, "missing " + name);
            return value;
        }

        User user() {
            User user = tokens.get(need("utoken"));
            if (user == null) throw new Fail(INVALID_USER_TOKEN, "invalid user token");
            return user;
        }

        User userById() {
            User user = users.get(need("user_id"));
            if (user == null) throw new Fail(INVALID_USER_TOKEN, "unknown user");
            return user;
        }

        Map<String, Object> address() {
            String id = need("address_id");
            for (Map<String, Object> a : user().addresses) {
                if (id.equals(a.get("AddressId"))) return a;
            }
            throw new Fail(PARAMETER_INVALID, "no such address");
        }

        Map<String, String> order() {
            Map<String, String> order = orders.get(need("order_id"));
            if (order == null) throw new Fail(PARAMETER_INVALID, "no such order");
            return order;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    /** Field names as UserInfoJson reads them. */
    static final class User {
        int UserId;
        String Nickname;
        long DbInsertTime;
        String Phone;
        String WechatNickName;
        String Avatar;
        String WechatAvatar;
        transient int vipStatus;
        transient int vipLevel;
        transient double lat;
        transient double lng;
        transient List<Map<String, Object>> addresses = new ArrayList<>();
    }

    static final class Schedule {
        final int ScheduleId;
        final String Text;
        final String Loop;
        final int NextRemindTime;
        final transient int time;

        Schedule(int id, String text, String loop, int time) {
            ScheduleId = id;
            Text = text;
            Loop = loop;
            NextRemindTime = time;
            this.time = time;
        }
    }
}
