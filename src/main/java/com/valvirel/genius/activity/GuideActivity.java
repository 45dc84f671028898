/*
 * Runs a three-screen guide: each "next" action hides the current screen, shows the following one,
 * records an analytics event and advances step, while a back press ends the guide from whichever
 * screen is showing. GuideActivity_ fills the three view fields and gives them click handlers once
 * its layout is set, so the step methods depend on that binding.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.view.View;

import com.valvirel.genius.hash.UserSession;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import io.rong.im.model.Event;

import java.util.HashMap;

public class GuideActivity extends Activity {

  View guide1View;

  View guide2View;

  View guide3View;

  /**
   * Tracks the visible screen, 1 to 3. Only the two step methods change it, and onBackPressed
   * reads it to label the close event.
   */
  private int step = 1;

  @Override
  public void onBackPressed() {
    // The guide is marked as shown before finishing, so leaving with back records it as shown no
    // matter which screen was open.
    UserSession.markGuideShown();
    finish();
    overridePendingTransition(0, 0);
    if (step == 1) {
      HashMap<String, String> params = new HashMap<>();
      params.put("name", "引导图1-关闭");
      MobclickAgent.onEvent(getBaseContext(), "Guide", params);
    } else if (step == 2) {
      HashMap<String, String> params = new HashMap<>();
      params.put("name", "引导图2-关闭");
      MobclickAgent.onEvent(getBaseContext(), "Guide", params);
    } else {
      // Step 3, and any value other than 1 or 2, falls through to the third close label.
      HashMap<String, String> params = new HashMap<>();
      params.put("name", "引导图3-关闭");
      MobclickAgent.onEvent(getBaseContext(), "Guide", params);
    }
  }

  final void goToStepTwo() {
    guide1View.setVisibility(View.GONE);
    guide2View.setVisibility(View.VISIBLE);

    HashMap<String, String> params = new HashMap<>();
    params.put("name", "引导图1-下一步");
    MobclickAgent.onEvent(getBaseContext(), "Guide", params);

    step = 2;
  }

  final void goToStepThree() {
    guide2View.setVisibility(View.GONE);
    guide3View.setVisibility(View.VISIBLE);
    // Reaching the third screen also posts a MenuEvent with true on the default EventBus, for
    // whichever subscribers handle it.
    EventBus.getDefault().post(new Event.MenuEvent(true));


    HashMap<String, String> params = new HashMap<>();
    params.put("name", "引导图2-下一步");
    MobclickAgent.onEvent(getBaseContext(), "Guide", params);

    step = 3;
  }
}
