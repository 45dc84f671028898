/*
 * Keeps a Uri for subclasses across recreation. On first creation it comes from the hosting
 * activity's intent data; after recreation it comes from the saved "RC_URI" entry. setUri lets
 * callers replace it and notifies onUriSet when that applies.
 */
package com.valvirel.genius.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public abstract class UriFragment extends BaseFragment {

    private Uri uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A uri given to setUri before onCreate takes precedence over both the intent and saved
        // state.
        if (uri == null) {
            if (savedInstanceState == null) {
                Intent intent = getActivity().getIntent();
                uri = intent.getData();
            } else {
                uri = savedInstanceState.getParcelable("RC_URI");
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("RC_URI", uri);
        super.onSaveInstanceState(outState);
    }

    protected abstract void onUriSet(Uri uri);

    public final void setUri(Uri uri) {
        this.uri = uri;
        // onUriSet runs only for a non-null uri while isInLayout returns true; otherwise the value
        // is just stored.
        if (this.uri != null && isInLayout()) {
            onUriSet(this.uri);
        }
    }
}
