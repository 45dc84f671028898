/*
 * An empty fragment that adds nothing to Fragment's default behavior.
 */
package com.valvirel.genius.suggest;

import android.support.v4.app.Fragment;

public class PlaceholderFragment extends Fragment {

    public PlaceholderFragment() {
    }
}
