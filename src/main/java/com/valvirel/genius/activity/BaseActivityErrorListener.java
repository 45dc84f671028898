/*
 * Volley error listener tied to a BaseActivity. Its onErrorResponse body is empty, so a failed
 * request passed to it changes nothing.
 */
package com.valvirel.genius.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class BaseActivityErrorListener
    implements Response.ErrorListener
{

    final BaseActivity activity;

    BaseActivityErrorListener(BaseActivity baseactivity) {
        super();
        activity = baseactivity;
    }

    public final void onErrorResponse(VolleyError error) {
    }
}
