/*
 * Volley error handler for the name update. Any failure only shows a short toast, and the edit
 * screen stays open for another try.
 */
package com.valvirel.genius.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NameSaveErrorListener implements Response.ErrorListener {
  final EditNameActivity activity;

  NameSaveErrorListener(EditNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
  }
}
