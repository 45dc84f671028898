/*
 * Turns each backend call into a Volley request on one shared queue. Every public method names a
 * path under baseUrl and passes its arguments as alternating name and value strings. Those pairs
 * go through params, which drops null values, and then into one of three senders: get puts them in
 * the query string, post sends them as form fields, and postJson sends them as a JSON body. get
 * and post also take the Gson Type to parse the answer into, while postJson hands back a raw
 * JSONObject. The static URL fields are set only by the constructor, so they stay null until the
 * first getInstance call.
 */
package com.valvirel.app.smartapi;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvirel.app.smartapi.json.CarCancelJson;
import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.app.smartapi.json.JsonBase;
import com.valvirel.app.smartapi.json.JsonCarPermission;
import com.valvirel.app.smartapi.json.JsonCarPos;
import com.valvirel.app.smartapi.json.JsonGeniusInfo;
import com.valvirel.app.smartapi.json.JsonOneKey;
import com.valvirel.app.smartapi.json.JsonOrderDetail;
import com.valvirel.app.smartapi.json.JsonPrePrice;
import com.valvirel.app.smartapi.json.JsonSupportCar;
import com.valvirel.app.smartapi.json.MenuList;
import com.valvirel.app.smartapi.json.ScheduleList;
import com.valvirel.app.smartapi.json.SugList;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.app.smartapi.json.VipStatus;
import com.valvirel.app.smartapi.json.WXLoginJson;
import com.valvirel.app.smartapi.json.addrsug.AddrSug;
import com.valvirel.app.smartapi.json.addruser.JsonUserAddr;
import com.valvirel.app.smartapi.json.addruser.JsonUserAddrList;
import com.valvirel.genius.R;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's client of its backend: one Volley queue and one Gson, one method per endpoint. Queries
 * go as GET (GsonRequest), commands as form POST (GsonHeaderRequest); each answer is parsed into
 * its json class and handed to the caller's listener on the main thread. The backend address is
 * the string resource smartapi_base_url.
 */
public final class SmartApi {
    /** Web pages of the app (H5), under the backend address. */
    public static String hybridIndexUrl;
    /** Mobile web pages, shown as hybrid pages inside the app. */
    public static String mobileIndexUrl;
    /**
     * Holds the mobile index address, paired with hashUrlReplacement, which holds the hybrid one.
     * Both are assigned together in the constructor from the same base.
     */
    public static String hashUrlTarget;
    /**
     * Null until the constructor runs, like the other three static URL fields.
     */
    public static String hashUrlReplacement;

    /**
     * Built lazily by getInstance and never reset here, so the first Context passed in decides
     * baseUrl for the life of the process.
     */
    private static SmartApi instance;

    /**
     * Made from the application context, so the queue keeps the application rather than the screen
     * that happened to call getInstance first.
     */
    private final RequestQueue queue;
    /**
     * One Gson serves every request; each call chooses what to parse into only through the Type it
     * passes.
     */
    private final Gson gson = new Gson();
    /**
     * Every path is appended by plain string concatenation, so the resource value must end with a
     * slash. Then "user/info" lands as base + "user/info"; without the slash it would merge into
     * the last path segment.
     */
    private final String baseUrl;

    /**
     * Reads the base address once and derives the two index pages from it. It also overwrites the
     * public static URL fields, which getInstance lets happen only once.
     */
    private SmartApi(Context context) {
        baseUrl = context.getString(R.string.smartapi_base_url);
        hybridIndexUrl = baseUrl + "hybrid/index.html";
        mobileIndexUrl = baseUrl + "mobile/index.html";
        // The target is the mobile page and the replacement is the hybrid page, both under the
        // same base.
        hashUrlTarget = mobileIndexUrl;
        hashUrlReplacement = hybridIndexUrl;
        // Volley.newRequestQueue creates and starts the queue, so requests added later are sent
        // without any further call.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads calling at once cannot each build a queue. A Context passed
     * after the first call is ignored.
     */
    public static synchronized SmartApi getInstance(Context context) {
        if (instance == null) {
            instance = new SmartApi(context);
        }
        return instance;
    }

    /** The instance made by getInstance, or null before the first getInstance. */
    public static SmartApi peekInstance() {
        return instance;
    }

    // ---- user and login

    public void sendVerifyCode(String phone, boolean voice, Response.Listener<JsonBase> listener,
                               Response.ErrorListener errorListener) {
        // voice travels as the text "true" or "false" from String.valueOf.
        post("user/vcode/send", new JsonBaseType(this).getType(), listener, errorListener,
                "phone", phone, "voice", String.valueOf(voice));
    }

    /**
     * openId, tokenHash and uidHash may be null; params then leaves those fields out of the form
     * instead of sending empty values.
     */
    public void checkVerifyCode(String phone, String code, String openId, String tokenHash, String uidHash,
                                Response.Listener<TokenJson> listener, Response.ErrorListener errorListener) {
        post("user/vcode/check", new TokenJsonType(this).getType(), listener, errorListener,
                "phone", phone, "code", code, "app_openid", openId, "token_hash", tokenHash, "uid_hash", uidHash);
    }

    /**
     * Sends only the code; the answer is parsed as WXLoginJson.
     */
    public void wxLogin(String code, Response.Listener<WXLoginJson> listener, Response.ErrorListener errorListener) {
        post("user/wx/login", new WxLoginJsonType(this).getType(), listener, errorListener, "code", code);
    }

    /**
     * The current token goes out as "utoken", the same name every token-bearing call here uses.
     * The answer is parsed with TokenJsonResultType rather than the TokenJsonType used by
     * checkVerifyCode.
     */
    public void refreshToken(String token, Response.Listener<TokenJson> listener, Response.ErrorListener errorListener) {
        post("user/token/refresh", new TokenJsonResultType(this).getType(), listener, errorListener, "utoken", token);
    }

    /**
     * The token rides in the URL query string, not in a body, because every get call builds a
     * query string.
     */
    public void getUserInfo(String token, Response.Listener<UserInfoJson> listener,
                            Response.ErrorListener errorListener) {
        get("user/info", new UserInfoJsonType(this).getType(), listener, errorListener, "utoken", token);
    }

    /**
     * A null avatar or nickname is not sent at all, since params skips pairs whose value is null.
     */
    public void updateUserInfo(String token, String avatar, String nickname, Response.Listener<JsonBase> listener,
                               Response.ErrorListener errorListener) {
        post("user/update", new JsonBaseAnswerType(this).getType(), listener, errorListener,
                "utoken", token, "avatar", avatar, "nickname", nickname);
    }

    /** Answers a JSONObject whose data.CdnUrl is the stored picture's address. */
    public void uploadAvatar(String token, String imageBase64, Response.Listener<JSONObject> listener) {
        // The error listener is null, so a failed upload never reaches the caller. The picture
        // travels as one base64 string field inside the JSON body.
        postJson("user/avatar", listener, null, "utoken", token, "image", imageBase64);
    }

    /**
     * Logs out the given token on the server with a form POST.
     */
    public void logout(String token, Response.Listener<JsonBase> listener, Response.ErrorListener errorListener) {
        post("user/logout", new JsonBaseFeedbackType(this).getType(), listener, errorListener, "utoken", token);
    }

    /**
     * No error listener is passed, so a failed request reaches no caller code.
     */
    public void getVipStatus(String token, Response.Listener<VipStatus> listener) {
        get("user/vip", new VipStatusType(this).getType(), listener, null, "utoken", token);
    }

    /**
     * String.valueOf(double) sets the text form. For example, 31.2 is sent as "31.2", but a
     * magnitude below 0.001, such as 0.0001, becomes "1.0E-4".
     */
    public void uploadLocation(String userId, double lat, double lng, Response.Listener<JsonBase> listener) {
        post("user/location", new JsonBaseOutcomeType(this).getType(), listener, null,
                "user_id", userId, "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    // ---- app content

    public void getAppIcon(String token, Response.Listener<ImgConfig> listener, Response.ErrorListener errorListener) {
        get("app/icon", new ImgConfigType(this).getType(), listener, errorListener, "utoken", token);
    }

    /**
     * version is sent along with the token; a null version is dropped from the query.
     */
    public void getMenu(String token, String version, Response.Listener<MenuList> listener) {
        get("app/menu", new MenuListType(this).getType(), listener, null, "utoken", token, "version", version);
    }

    /**
     * Passes no error listener, so only a parsed answer reaches the caller.
     */
    public void getStartSugs(String token, Response.Listener<SugList> listener) {
        get("app/sugs", new SugListType(this).getType(), listener, null, "utoken", token);
    }

    /**
     * Unlike getMenu, this one also reports failures through errorListener.
     */
    public void getOneKeyInfo(String token, String version, Response.Listener<JsonOneKey> listener,
                              Response.ErrorListener errorListener) {
        get("app/onekey", new JsonOneKeyType(this).getType(), listener, errorListener,
                "utoken", token, "version", version);
    }

    /**
     * genius_id names which entry to fetch; failures are not reported.
     */
    public void getGeniusInfo(String token, String geniusId, Response.Listener<JsonGeniusInfo> listener) {
        get("genius/info", new JsonGeniusInfoType(this).getType(), listener, null,
                "utoken", token, "genius_id", geniusId);
    }

    /** Answers the stored link as a JSON string. */
    public void postWithUserSource(String token, String link, Response.Listener<String> listener,
                                   Response.ErrorListener errorListener) {
        // StringType makes Gson read the whole answer body as one JSON string.
        post("user/source", new StringType(this).getType(), listener, errorListener, "utoken", token, "link", link);
    }

    // ---- reports: nothing is delivered back

    public void reportAppStart(String userId, String version) {
        // Fire-and-forget: both listeners are null, so the answer and any failure are dropped. The
        // user is named by "user_id".
        post("report/app_start", new JsonBaseType(this).getType(), null, null, "user_id", userId, "version", version);
    }

    /**
     * Same path as reportAppStart, but the user is identified by the "utoken" token instead of
     * "user_id".
     */
    public void notifyAppStart(String token, String version) {
        post("report/app_start", new JsonBaseType(this).getType(), null, null, "utoken", token, "version", version);
    }

    /**
     * The event name comes from the caller; a null tips or keyword is simply not sent.
     */
    public void reportSugs(String userId, String event, String tips, String keyword, String version,
                           double lat, double lng) {
        post("report/event", new JsonBaseType(this).getType(), null, null, "user_id", userId, "event", event,
                "tips", tips, "keyword", keyword, "version", version,
                "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    /**
     * Same report path as reportSugs, with one extra "tip" field for the chosen entry besides the
     * full "tips".
     */
    public void reportSugSelect(String userId, String event, String tip, String tips, String keyword,
                                String version, double lat, double lng) {
        post("report/event", new JsonBaseType(this).getType(), null, null, "user_id", userId, "event", event,
                "tip", tip, "tips", tips, "keyword", keyword, "version", version,
                "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    public void reportSkuSelect(String userId, String category, String skuName, String attribute, String version,
                                double lat, double lng) {
        // The event name is fixed to "app_sku_select" here, unlike the two report methods above,
        // which take it from the caller.
        post("report/event", new JsonBaseType(this).getType(), null, null, "user_id", userId,
                "event", "app_sku_select", "category", category, "sku_name", skuName, "attribute", attribute,
                "version", version, "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    // ---- addresses and places

    public void getUserAddresses(String token, Response.Listener<JsonUserAddrList> listener) {
        get("user/addresses", new JsonUserAddrListType(this).getType(), listener, null, "utoken", token);
    }

    /**
     * Hits the same path as getUserAddresses but parses the answer into JsonUserAddr instead of
     * JsonUserAddrList.
     */
    public void fetchUserAddresses(String token, Response.Listener<JsonUserAddr> listener) {
        get("user/addresses", new JsonUserAddrType(this).getType(), listener, null, "utoken", token);
    }

    public void addUserAddress(String token, String name, String phone, String city, String address, String detail,
                               String label, double lat, double lng, Response.Listener<JsonBase> listener,
                               Response.ErrorListener errorListener) {
        // All address fields go as form strings; lat and lng are formatted with String.valueOf
        // like the other coordinates.
        post("user/address/add", new JsonBaseReceiptType(this).getType(), listener, errorListener,
                "utoken", token, "name", name, "phone", phone, "city", city, "address", address, "detail", detail,
                "label", label, "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    public void updateUserAddress(String token, String addressId, String name, String phone, String city,
                                  String address, String detail, String label, double lat, double lng,
                                  Response.Listener<JsonBase> listener, Response.ErrorListener errorListener) {
        // Same fields as addUserAddress, plus "address_id" to say which stored address to replace.
        post("user/address/update", new JsonBaseReplyType(this).getType(), listener, errorListener,
                "utoken", token, "address_id", addressId, "name", name, "phone", phone, "city", city,
                "address", address, "detail", detail, "label", label,
                "lat", String.valueOf(lat), "lng", String.valueOf(lng));
    }

    public void removeUserAddress(String token, String addressId, Response.Listener<JsonBase> listener,
                                  Response.ErrorListener errorListener) {
        // Sends only the token and the address_id.
        post("user/address/remove", new JsonBaseResponseType(this).getType(), listener, errorListener,
                "utoken", token, "address_id", addressId);
    }

    /** The caller passes city and keyword URL-encoded already; the request encodes them once. */
    public void fetchPlaceSuggestions(String city, String keyword, Response.Listener<AddrSug> listener) {
        get("place/sugs", new AddrSugType(this).getType(), listener, null, "city", Uri.decode(city),
                "keyword", Uri.decode(keyword));
    }

    /** Answers the names of the cities that match the query, which the caller passes URL-encoded. */
    public void getCitySugs(String query, Response.Listener<ArrayList<String>> listener,
                            Response.ErrorListener errorListener) {
        get("city/sugs", new TypeToken<ArrayList<String>>() {
        }.getType(), listener, errorListener, "query", Uri.decode(query));
    }

    // ---- reminders

    public void getSchedules(String token, Response.Listener<ScheduleList> listener,
                             Response.ErrorListener errorListener) {
        get("schedule/list", new ScheduleListType(this).getType(), listener, errorListener, "utoken", token);
    }

    /**
     * Forwards with a null error listener, so failures are silently dropped on this overload.
     */
    public void getFinishedSchedules(String token, int page, Response.Listener<ScheduleList> listener) {
        getFinishedSchedules(token, page, listener, null);
    }

    /**
     * page is sent as its decimal text, for example 2 becomes "2".
     */
    public void getFinishedSchedules(String token, int page, Response.Listener<ScheduleList> listener,
                                     Response.ErrorListener errorListener) {
        get("schedule/finished", new ScheduleListResultType(this).getType(), listener, errorListener,
                "utoken", token, "page", String.valueOf(page));
    }

    /** Answers a JSONObject whose data.schedule_id is the server's id of the new schedule. */
    public void addSchedule(String token, String text, String loop, int time, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        // time goes as the text of an int inside the JSON body, for example 3600 becomes "3600".
        // loop is passed through unchanged.
        postJson("schedule/add", listener, errorListener, "utoken", token, "text", text, "loop", loop,
                "time", String.valueOf(time));
    }

    /** Answers a JSONObject whose boolean data tells whether the schedule was deleted. */
    public void deleteSchedule(String token, int scheduleId, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        // The int id travels as a string field in the JSON body.
        postJson("schedule/delete", listener, errorListener, "utoken", token,
                "schedule_id", String.valueOf(scheduleId));
    }

    // ---- taxi

    public void getCarPermission(String token, Response.Listener<JsonCarPermission> listener,
                                 Response.ErrorListener errorListener) {
        get("car/permission", new JsonCarPermissionType(this).getType(), listener, errorListener, "utoken", token);
    }

    /**
     * Needs no token; only the city is sent.
     */
    public void getSupportCars(String city, Response.Listener<JsonSupportCar> listener,
                               Response.ErrorListener errorListener) {
        get("car/support", new JsonSupportCarType(this).getType(), listener, errorListener, "city", city);
    }

    /**
     * The origin and destination coordinates go under the short names olat, olng, dlat and dlng.
     */
    public void getPrePrice(String token, String cityId, String model, String level, double originLat,
                            double originLng, double destinationLat, double destinationLng, String departure,
                            Response.Listener<JsonPrePrice> listener, Response.ErrorListener errorListener) {
        get("car/preprice", new JsonPrePriceType(this).getType(), listener, errorListener, "utoken", token,
                "city_id", cityId, "model", model, "level", level,
                "olat", String.valueOf(originLat), "olng", String.valueOf(originLng),
                "dlat", String.valueOf(destinationLat), "dlng", String.valueOf(destinationLng),
                "departure", departure);
    }

    public void createDidiOrder(String token, String phone, String cityId, String model, String level,
                                String origin, String originPos, String destination, String destinationPos,
                                String departure, Response.Listener<JsonBase> listener,
                                Response.ErrorListener errorListener) {
        // Shares createOrder, so this path and the one in createFakeOrder always receive the same
        // fields.
        createOrder("car/order/create", token, phone, cityId, model, level, origin, originPos, destination,
                destinationPos, departure, listener, errorListener);
    }

    public void createFakeOrder(String token, String phone, String cityId, String model, String level,
                                String origin, String originPos, String destination, String destinationPos,
                                String departure, Response.Listener<JsonBase> listener,
                                Response.ErrorListener errorListener) {
        // Identical to createDidiOrder except for the path.
        createOrder("car/order/fake", token, phone, cityId, model, level, origin, originPos, destination,
                destinationPos, departure, listener, errorListener);
    }

    /**
     * One place that builds the order form, so the two create paths cannot drift apart in field
     * names.
     */
    private void createOrder(String path, String token, String phone, String cityId, String model, String level,
                             String origin, String originPos, String destination, String destinationPos,
                             String departure, Response.Listener<JsonBase> listener,
                             Response.ErrorListener errorListener) {
        // The answer is parsed with JsonBaseResultType; a null position or departure is left out
        // of the form.
        post(path, new JsonBaseResultType(this).getType(), listener, errorListener, "utoken", token,
                "phone", phone, "city_id", cityId, "model", model, "level", level, "origin", origin,
                "origin_pos", originPos, "destination", destination, "destination_pos", destinationPos,
                "departure", departure);
    }

    /**
     * Both the token and the order id are sent in the query string.
     */
    public void getOrderDetail(String token, String orderId, Response.Listener<JsonOrderDetail> listener,
                               Response.ErrorListener errorListener) {
        get("car/order/detail", new JsonOrderDetailType(this).getType(), listener, errorListener,
                "utoken", token, "order_id", orderId);
    }

    public void getCarOrder(String token, String orderId, Response.Listener<JsonOrderDetail> listener,
                            Response.ErrorListener errorListener) {
        // Only an alias: it hits the same endpoint and delivers the same JsonOrderDetail.
        getOrderDetail(token, orderId, listener, errorListener);
    }

    /**
     * No error listener, so a failed fetch of the driver position reaches no caller code.
     */
    public void getDriverPos(String token, String orderId, Response.Listener<JsonCarPos> listener) {
        get("car/order/driver", new JsonCarPosType(this).getType(), listener, null,
                "utoken", token, "order_id", orderId);
    }

    /** A fee or reason of 0 asks for the cost; the answer without cost data means cancelled. */
    public void cancelDidiOrder(String token, String orderId, int feeOrReason, Response.Listener<CarCancelJson> listener) {
        // CarCancelJson.class works as the Type because a Class is a Type to Gson. The int is sent
        // as text, so 0 becomes "0".
        post("car/order/cancel", CarCancelJson.class, listener, null, "utoken", token, "order_id", orderId,
                "fee", String.valueOf(feeOrReason));
    }

    public void cancelUberOrder(String token, String orderId, String reason, Response.Listener<CarCancelJson> listener) {
        // Same path as cancelDidiOrder, but sends a "reason" string instead of a numeric "fee".
        post("car/order/cancel", CarCancelJson.class, listener, null, "utoken", token, "order_id", orderId,
                "reason", reason);
    }

    public void oneMoreOrder(String token, String orderId, Response.Listener<JsonBase> listener) {
        // Identifies the user by token; reorderDidiOrder hits the same path with "user_id"
        // instead.
        post("car/order/again", new JsonBaseReturnType(this).getType(), listener, null,
                "utoken", token, "order_id", orderId);
    }

    public void reorderDidiOrder(String userId, String orderId, Response.Listener<JsonBase> listener) {
        // Same endpoint and answer type as oneMoreOrder; only the user field differs.
        post("car/order/again", new JsonBaseReturnType(this).getType(), listener, null,
                "user_id", userId, "order_id", orderId);
    }

    // ---- requests

    /** Pairs of name and value; a null value is left out. */
    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> params = new HashMap<>();
        // The loop stops at the last complete pair, so an odd trailing name is ignored. For
        // example, ("a","1","b",null,"c") yields {a=1}: b is skipped for its null value, and c has
        // no value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                // A HashMap keeps no order, and a name given twice keeps its later value.
                params.put(pairs[i], pairs[i + 1]);
            }
        }
        return params;
    }

    private <T> void get(String path, Type type, Response.Listener<T> listener,
                         Response.ErrorListener errorListener, String... pairs) {
        // appendQueryParameter percent-encodes each name and value, so "a b" leaves as "a%20b".
        // This is why fetchPlaceSuggestions decodes its arguments first, so they are not encoded
        // twice.
        Uri.Builder url = Uri.parse(baseUrl + path).buildUpon();
        for (java.util.Map.Entry<String, String> param : params(pairs).entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        // The URL is complete here; GsonRequest gets the Type and the shared gson to parse the
        // answer for the listener.
        queue.add(new GsonRequest<T>(url.build().toString(), type, gson, listener, errorListener));
    }

    private <T> void post(String path, Type type, Response.Listener<T> listener,
                          Response.ErrorListener errorListener, String... pairs) {
        // Unlike get, the pairs travel as the form map given to GsonHeaderRequest, and the URL
        // carries no query string.
        queue.add(new GsonHeaderRequest<T>(baseUrl + path, params(pairs), type, gson, listener, errorListener));
    }

    /** A POST with a JSON body, for the endpoints whose answer the caller reads as a JSONObject. */
    private void postJson(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                          String... pairs) {
        // new JSONObject(map) turns every pair into a JSON string member, so numbers such as page
        // or time arrive as strings, not JSON numbers.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, baseUrl + path,
                new JSONObject(params(pairs)), listener, errorListener);
        // Not through Volley's cache: a POST would wait for any earlier one to the same URL.
        request.setShouldCache(false);
        // Queued like the others; the JSONObject answer goes to listener unparsed.
        queue.add(request);
    }
}
