package com.valvirel.app.smartapi;

import com.a.a.a.e_2;
import com.a.a.l;
import com.a.a.p;
import com.a.a.r;
import com.a.a.u;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

/**
 * Decodes the response bytes to text, parses them with Gson into the given type and passes the
 * result to the listener.
 */
public final class GsonRequest<T> extends r<T> {
    private final Gson gson;
    private final u.b_2<T> listener;
    private final Type type;

    public GsonRequest(String url, Type type, Gson gson, u.b_2<T> listener, u.a_2 errorListener) {
        super(0, url, errorListener);
        this.gson = gson;
        this.type = type;
        this.listener = listener;
    }

    @Override
    protected final void a(T t) {
        this.listener.onResponse(t);
    }

    @Override
    protected final u<T> a(l response) {
        try {
            // The second String argument is a charset name; Gson returns null for empty input, and
            // that null is wrapped as the result.
            return u.a(this.gson.fromJson(new String(response.b, e_2.a(response.c)), this.type), e_2.a(response));
        } catch (UnsupportedEncodingException e) {
            return u.a(new p(e));
        } catch (JsonSyntaxException e) {
            return u.a(new p(e));
        }
    }
}
