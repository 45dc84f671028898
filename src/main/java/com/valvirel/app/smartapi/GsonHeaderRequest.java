package com.valvirel.app.smartapi;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Same parsing as GsonRequest, but passes 1 instead of 0 to the superclass, supplies a stored map
 * from getParams(), and can drop its listener.
 */
public final class GsonHeaderRequest<T> extends Request<T> {
    private HashMap<String, String> headers;
    private final Gson gson;
    private Response.Listener<T> listener;
    private final Type type;

    /**
     * params is a raw HashMap, so non-String entries are only caught when read through getParams(); a null
     * params makes getParams() return null.
     */
    public GsonHeaderRequest(String url, HashMap params, Type type, Gson gson, Response.Listener<T> listener,
                             Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);
        this.gson = gson;
        this.type = type;
        // The caller's map is kept by reference, so later changes to it show up in getParams().
        this.headers = params;
        this.listener = listener;
    }

    @Override
    protected final void deliverResponse(T t) {
        // The check is needed because onFinish() sets the listener to null.
        if (this.listener != null) {
            this.listener.onResponse(t);
        }
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Charset handling and error wrapping match GsonRequest.
            return Response.success(this.gson.fromJson(new String(response.data, HttpHeaderParser.parseCharset(response.headers)), this.type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected final Map<String, String> getParams() {
        // the sample map is filled but never used; the stored map is returned
        Map hashMap = new HashMap();
        hashMap.put("name1", "value1");
        hashMap.put("name2", "value2");
        return this.headers;
    }

    @Override
    protected final void onFinish() {
        // The superclass step runs before the listener is cleared.
        super.onFinish();
        // no response is delivered once the listener is dropped
        this.listener = null;
    }
}
