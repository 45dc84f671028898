/*
 * Fragment base that, when its view is created, captures a LayoutInflater tied to that view's
 * context before handing on to the framework.
 */
package com.valvirel.genius.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class BaseFragment extends Fragment {

    private LayoutInflater layoutInflater;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        layoutInflater = LayoutInflater.from(view.getContext());
        super.onViewCreated(view, savedInstanceState);
    }

}
