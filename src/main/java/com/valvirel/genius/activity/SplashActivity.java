/*
 * Runs the app's launch screen. onCreate asks the server for an app icon config, schedules a task
 * for 1500 ms later and starts the reminder service. checkLoginState either checks a stored token
 * over the network, with results going to the listener fields, or shows four welcome pages in a
 * ViewPager. From the welcome screen the user can go to the phone login screen or send a WeChat
 * auth request. Both paths log a Welcome event and, if the pages were shown, how long they were on
 * screen. A successful LoginEvent on the EventBus finishes this activity on the UI thread. handler
 * doubles as an alive flag: onDestroy nulls it, which changes what dismissSplash does.
 */
package com.valvirel.genius.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.valvirel.app.smartapi.SmartApi;
import com.valvirel.app.smartapi.json.ImgConfig;
import com.valvirel.app.smartapi.json.TokenJson;
import com.valvirel.app.smartapi.json.UserInfoJson;
import com.valvirel.genius.R;
import com.valvirel.genius.animation.ViewAnimator;
import com.valvirel.genius.anim.rotate.RotateDownAnimator;
import com.valvirel.genius.anim.rotate.RotateLeftAnimator;
import com.valvirel.genius.anim.rotate.RotateRightAnimator;
import com.valvirel.genius.anim.rotate.RotateSpinLeftAnimator;
import com.valvirel.genius.anim.rotate.RotateSpinRightAnimator;
import com.valvirel.genius.anim.rotate.RotateTurnInAnimator;
import com.valvirel.genius.anim.rotate.RotateTurnOutAnimator;
import com.valvirel.genius.anim.rotate.RotateUpAnimator;
import com.valvirel.genius.anim.zoom.ZoomInAnimator;
import com.valvirel.genius.hash.UmengEvents;
import com.valvirel.genius.hash.UserSession;
import com.valvirel.genius.service.RemindService;
import com.valvirel.genius.wxapi.WXApiHolder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;
import io.rong.im.model.Event;

import java.util.ArrayList;
import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Wall-clock time at onCreate; dismissSplash uses it to keep the splash up for at least about
     * 1500 ms.
     */
    private long startTime;
    Handler handler;
    /**
     * Stays 0 until the welcome pages are shown, and the welcome-time tracking is skipped while it
     * is 0.
     */
    private long welcomeShownTime = 0;

    private int state = 0;

    ViewPager viewPager;

    ImageView splashImage;

    FrameLayout splashLayout;

    ViewGroup contentLayout;

    ArrayList<View> welcomeViews = new ArrayList<View>(3);
    ViewGroup.LayoutParams fillParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Despite its name, this is the pager adapter that initWelcomePages sets on viewPager.
     */
    PagerAdapter pageChangeListener = new SplashPagerAdapter(SplashActivity.this);

    /**
     * Returns early only when this is not the first launch and a non-empty token is stored; the
     * network reply then decides what happens next. Otherwise the welcome pages are shown.
     */
    final void checkLoginState() {
        if (!UserSession.isFirstLaunch()) {
            String token = UserSession.getUserToken();

            boolean tokenValid = false;

            if (!TextUtils.isEmpty(token)) {
                tokenValid = true;
                // The expiry is in seconds, matching currentTimeMillis divided by 1000. For
                // example, an expiry 3 days away gives 259200, which is below 604800, so the token
                // is refreshed. An expiry of 0 skips the refresh and only fetches user info.
                long tokenExpire = UserSession.getTokenExpire();
                // refresh the token when it expires within a week
                if (tokenExpire > 0 && tokenExpire - System.currentTimeMillis() / 1000 < 7 * 24 * 3600) {
                    SmartApi.getInstance(this).refreshToken(token, tokenListener, tokenErrorListener);
                } else {
                    //检查token是否有效
                    SmartApi.getInstance(this).getUserInfo(token, userInfoListener, userInfoErrorListener);
                }
            }

            // tokenValid means only that a token string exists; whether it is accepted comes back
            // through the listeners.
            if (tokenValid) {
                return;
            }
        }

        initWelcomePages();

        contentLayout.setVisibility(View.VISIBLE);
    }

    final void initWelcomePages() {
        // The size check keeps repeated calls from adding the four pages twice.
        if (welcomeViews.size() == 0) {
            Context context = getBaseContext();
            View one = View.inflate(context, R.layout.layout_welcome_image, null);
            View two = View.inflate(context, R.layout.layout_welcome_image, null);
            View three = View.inflate(context, R.layout.layout_welcome_image, null);
            View four = View.inflate(context, R.layout.layout_welcome_image, null);
            ImageView img1 = (ImageView) one.findViewById(R.id.image);
            ImageView img2 = (ImageView) two.findViewById(R.id.image);
            ImageView img3 = (ImageView) three.findViewById(R.id.image);
            ImageView img4 = (ImageView) four.findViewById(R.id.image);
            img1.setImageResource(R.mipmap.welcome_img_a);
            img2.setImageResource(R.mipmap.welcome_img_b);
            img3.setImageResource(R.mipmap.welcome_img_c);
            img4.setImageResource(R.mipmap.welcome_img_d);
            welcomeViews.add(one);
            welcomeViews.add(two);
            welcomeViews.add(three);
            welcomeViews.add(four);

            CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.welcome_indicator);

            viewPager.setAdapter(pageChangeListener);
            viewPager.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
            // Starts the on-screen timer that both exit paths report.
            welcomeShownTime = SystemClock.elapsedRealtime();
        }
    }
    Runnable pendingRunnable = new ConnectImTask(SplashActivity.this);

    /**
     * EventBus calls this on the posting thread, so finishing is sent to the UI thread.
     */
    public void onEvent(Event.LoginEvent loginEvent) {
        if (loginEvent.isSucc()) {
            runOnUiThread(new FinishActivityTask(SplashActivity.this));
        }
    }

    private Runnable showSplashRunnable = new DelayedStartTask(this);

    /**
     * Holds the splash until 1500 ms after onCreate. For example, at 1200 ms 300 remain, so the
     * splash layout is shown and the task is posted 300 ms later. At 1480 ms only 20 remain, which
     * is under 50, so the task is posted at once.
     */
    public final void dismissSplash() {
        if (handler != null) {
            int duration = (int) (System.currentTimeMillis() - startTime);
            int remaining = 1500 - duration;
            if (remaining < 50) {
                handler.post(showSplashRunnable);
            } else {
                splashLayout.setVisibility(View.VISIBLE);
                handler.postDelayed(showSplashRunnable, remaining);
            }
        } else {
            splashLayout.setVisibility(View.VISIBLE);
        }
    }

    private ErrorListener imgConfigErrorListener = new FetchConfigErrorListener(SplashActivity.this);
    private Listener<ImgConfig> imgConfigListener = new ConfigResponseListener(SplashActivity.this);

    ErrorListener userInfoErrorListener = new UserInfoErrorListener(SplashActivity.this);
    Listener<UserInfoJson> userInfoListener = new SplashUserInfoListener(SplashActivity.this);

    private ErrorListener tokenErrorListener = new FallbackErrorListener(SplashActivity.this);
    private Listener<TokenJson> tokenListener = new SplashTokenListener(SplashActivity.this);

    final void dimissInitViews() {
        // A negative request code starts the login screen without expecting a result.
        ListLoginActivity_.intent(this)
                .startForResult(-1);
        if (welcomeShownTime > 0) {
            UmengEvents.trackWelcome(getBaseContext(),
                    (int) (SystemClock.elapsedRealtime() - welcomeShownTime));
        }
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("name", "手机登录");
        MobclickAgent.onEvent(getBaseContext(), "Welcome", attrs);
        finish();
    }

    /**
     * Only sends the auth request and logs analytics; this activity stays open until a successful
     * LoginEvent finishes it.
     */
    final void loginWithWechat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "example_wx_login";
        req.transaction = "login";

        Context context = getBaseContext();
        WXApiHolder.getApi(context).sendReq(req);
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("name", "微信登录");
        MobclickAgent.onEvent(context, "Welcome", attrs);
        if (welcomeShownTime > 0) {
            UmengEvents.trackWelcome(getBaseContext(),
                    (int) (SystemClock.elapsedRealtime() - welcomeShownTime));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded before the network request so the splash timing includes it.
        startTime = System.currentTimeMillis();
        // The token may be empty on first launch; it is passed as stored.
        SmartApi.getInstance(this).getAppIcon(UserSession.getUserToken(), imgConfigListener, imgConfigErrorListener);
        handler = new Handler();
        // Registration is matched by the unregister in onDestroy, so events stop after
        // destruction.
        EventBus.getDefault().register(this);

        // hideSplashRunnable is declared at the end of the class, but field initializers run at
        // construction, so it is already set here.
        handler.postDelayed(hideSplashRunnable, 1500L);
        Intent remindIntent = new Intent(getBaseContext(), RemindService.class);
        // The reminder service is started on every launch of this screen.
        startService(remindIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling handler tells dismissSplash the activity is gone.
        handler = null;
        EventBus.getDefault().unregister(this);
    }

    final void startNoNetworkActivity() {
        // A negative request code starts the no-network screen as a plain start.
        NoNetWorkActivity_.intentBuilder(this).startForResult(-1);
    }

    /**
     * Every play method here makes the view visible first, then runs a 900 ms animator with
     * accelerate-decelerate easing; they differ only in the animator class.
     */
    public void playUpLeft(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateSpinRightAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }
    public void playUpRight(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateSpinLeftAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }
    public void playDownLeft(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateRightAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }
    public void playDownRight(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateLeftAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }
    public void playUp(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateDownAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }
    public void playLeft(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateTurnInAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }
    public void playRight(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateTurnOutAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }
    public void playDown(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new RotateUpAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }

    /**
     * The same pattern as the play methods above, using a zoom-in animator instead of a rotation.
     */
    public void playPageOne(View view) {
        view.setVisibility(View.VISIBLE);
        ViewAnimator
                .with(new ZoomInAnimator())
                .setDuration(900)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .target(view);
    }

    /**
     * Posted by onCreate after 1500 ms.
     */
    private Runnable hideSplashRunnable = new ShowErrorViewTask(this);
}
