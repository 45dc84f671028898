/*
 * Sends a GET through Volley, parses the body with Gson into the caller's Type and hands the
 * object to the listener. Volley runs parseNetworkResponse off the main thread, then passes a
 * success result to deliverResponse; an unsupported charset or malformed JSON becomes a
 * ParseError, which goes to the error listener instead.
 */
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

public final class GsonRequest<T> extends Request<T> {
    private final Gson gson;
    private final Response.Listener<T> listener;
    private final Type type;

    public GsonRequest(String url, Type type, Gson gson, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, errorListener);
        this.gson = gson;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected final void deliverResponse(T t) {
        this.listener.onResponse(t);
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body bytes are decoded with the charset named in the response headers, and the
            // parsed cache headers are kept as the cache entry for this response.
            return Response.success(this.gson.fromJson(new String(response.data, HttpHeaderParser.parseCharset(response.headers)), this.type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
