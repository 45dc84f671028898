package com.valvirel.genius.activity;

final class BaseErrorListener implements com.a.a.u.a_2 {
    final BaseActivity activity;

    BaseErrorListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Any error passed in is ignored; nothing is shown or logged.
     */
    @Override
    public final void a(com.a.a.z error) {

    }
}
