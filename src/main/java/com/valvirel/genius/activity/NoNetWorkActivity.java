/*
 * Plain Activity with no members of its own; all its behavior comes from Activity.
 */
package com.valvirel.genius.activity;

import android.app.Activity;

public class NoNetWorkActivity extends Activity {
}
