package com.valvirel.genius.activity;

import android.widget.Toast;

final class EditNameErrorListener
        implements com.a.a.u.a_2
{
    final EditNameActivity activity;

    EditNameErrorListener(EditNameActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Any request error only shows a short failure toast; the activity stays open.
     */
    @Override
    public final void onErrorResponse(com.a.a.z error)
    {
        Toast.makeText(this.activity, "更新失败", Toast.LENGTH_SHORT).show();
    }
}
