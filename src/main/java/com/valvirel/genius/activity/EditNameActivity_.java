/*
 * Adds view wiring to the name editor screen. onCreate makes its own notifier current while
 * super.onCreate runs and registers itself with it. Each setContentView then notifies
 * viewRegistry, which calls onViewChanged. That method finds the editor, attaches the save and
 * back listeners, and pre-fills the saved username. IntentBuilder starts the screen from a support
 * fragment, a platform fragment, an activity or any other context.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditNameActivity_ extends EditNameActivity
  implements HasViews, OnViewChangedListener {
    /**
     * Required by HasViews, whose findViewById is what onViewChanged uses to look up views.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


  private final OnViewChangedNotifier viewRegistry = new OnViewChangedNotifier();

  @Override public final void onCreate(Bundle savedInstanceState) {
    // The registration below goes into viewRegistry because it is the current notifier at that
    // moment. The previous notifier is put back right after super.onCreate.
    OnViewChangedNotifier previousViewRegistry = OnViewChangedNotifier.replaceNotifier(viewRegistry);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);

    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewRegistry);
    // Content is set after the previous notifier is restored, but it notifies viewRegistry
    // directly. So onViewChanged still runs.
    setContentView(R.layout.activity_editor);
  }

  /**
   * All three setContentView variants notify, so the views are looked up again whenever the
   * content is replaced.
   */
  @Override public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    viewRegistry.notifyViewChanged((HasViews) this);
  }

  @Override public final void setContentView(View view,
                                             ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewRegistry.notifyViewChanged((HasViews) this);
  }

  @Override public final void setContentView(View view) {
    super.setContentView(view);
    viewRegistry.notifyViewChanged((HasViews) this);
  }

  public static EditNameActivity_.IntentBuilder intentBuilder(Context context) {
    return new EditNameActivity_.IntentBuilder(context);
  }

  @Override public final void onViewChanged(HasViews finder) {
    nameEditor = (EditText) finder.findViewById(R.id.name_editor);
    View viewById_edit_confirm = finder.findViewById(R.id.edit_confirm);
    // Layouts without the confirm or back button simply get no listener for it.
    if (viewById_edit_confirm != null) {
      viewById_edit_confirm.setOnClickListener(new SaveNameClickListener(this));
    }
    View viewById_edit_back = finder.findViewById(R.id.edit_back);
    if (viewById_edit_back != null) {
      viewById_edit_back.setOnClickListener(new BackClickListener(this));
    }
    String nickname = UserSession.getUsername();
    // A null or empty username leaves the field blank. Otherwise the cursor is placed after the
    // last character, for example at index 4 for a four-letter name.
    if (!TextUtils.isEmpty(nickname)) {
      nameEditor.setText(nickname);
      nameEditor.setSelection(nickname.length());
    }
  }

  public static final class IntentBuilder extends ActivityIntentBuilder<EditNameActivity_.IntentBuilder> {
    private Fragment fragment;

    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder(Context context) {
      super(context, EditNameActivity_.class);
    }

    /**
     * Tries, in order, a support fragment, a platform fragment and an Activity context. With any
     * other context the screen starts without a result, and requestCode is dropped.
     */
    @Override public final void startForResult(int requestCode) {
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment != null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
    }
  }
}
