package com.valvirel.genius.activity;

final class BaseSuccessListener implements com.a.a.u.b_2 {
    final BaseActivity activity;

    BaseSuccessListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Any response passed in is ignored; nothing is stored or shown.
     */
    @Override
    public final void a(Object response) {

    }
}
