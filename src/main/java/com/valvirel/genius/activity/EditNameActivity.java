/*
 * Holds the name editor and, on each resume, stores the elapsed-realtime timestamp in resumeTime.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.EditText;

public class EditNameActivity extends Activity {
    EditText nameEditor;
    long resumeTime = 0;
    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
    }

}
