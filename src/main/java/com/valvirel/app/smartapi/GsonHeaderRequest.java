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
import java.util.HashMap;
import java.util.Map;

/**
 * Same parsing as GsonRequest, but passes 1 instead of 0 to the superclass, supplies a stored map
 * from l(), and can drop its listener.
 */
public final class GsonHeaderRequest<T> extends r<T> {
    private HashMap<String, String> headers;
    private final Gson gson;
    private u.b_2<T> listener;
    private final Type type;

    /**
     * params is a raw HashMap, so non-String entries are only caught when read through l(); a null
     * params makes l() return null.
     */
    public GsonHeaderRequest(String url, HashMap params, Type type, Gson gson, u.b_2<T> listener,
                             u.a_2 errorListener) {
        super(1, url, errorListener);
        this.gson = gson;
        this.type = type;
        // The caller's map is kept by reference, so later changes to it show up in l().
        this.headers = params;
        this.listener = listener;
    }

    @Override
    protected final void a(T t) {
        // The check is needed because c() sets the listener to null.
        if (this.listener != null) {
            this.listener.onResponse(t);
        }
    }

    @Override
    protected final u<T> a(l response) {
        try {
            // Charset handling and error wrapping match GsonRequest.
            return u.a(this.gson.fromJson(new String(response.b, e_2.a(response.c)), this.type), e_2.a(response));
        } catch (UnsupportedEncodingException e) {
            return u.a(new p(e));
        } catch (JsonSyntaxException e) {
            return u.a(new p(e));
        }
    }

    @Override
    protected final Map<String, String> l() {
        // the sample map is filled but never used; the stored map is returned
        Map hashMap = new HashMap();
        hashMap.put("name1", "value1");
        hashMap.put("name2", "value2");
        return this.headers;
    }

    @Override
    protected final void c() {
        // The superclass step runs before the listener is cleared.
        super.c();
        // no response is delivered once the listener is dropped
        this.listener = null;
    }
}
