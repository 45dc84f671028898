/*
 * Volley error listener for ListLoginActivity that discards every error, so a failed request
 * leaves the screen unchanged.
 */
package com.valvirel.genius.activity;

final class ListLoginEmptyResponseCallback
    implements com.android.volley.Response.ErrorListener
{
  final ListLoginActivity activity;

  ListLoginEmptyResponseCallback(ListLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(com.android.volley.VolleyError error)
  {
  }
}
