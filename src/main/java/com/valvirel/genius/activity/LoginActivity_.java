/*
 * Subclass of LoginActivity that wires up its views. onCreate installs a private
 * OnViewChangedNotifier while the parent's onCreate runs, then sets the login layout. Every
 * setContentView variant notifies that notifier, which calls onViewChanged. onViewChanged looks up
 * each view field by id, attaches the click listener objects and finishes with setupInputs. The
 * back key also gets handling on very old SDK levels.
 */
package com.valvirel.genius.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.genius.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_
    extends LoginActivity
    implements HasViews, OnViewChangedListener
{
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the length of super.onCreate, and the previous one
        // is restored afterwards. Listeners registered in the meantime therefore go to this
        // activity's notifier and not to any outer one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after the parent's onCreate, triggers notifyViewChanged and so
        // the binding in onViewChanged.
        setContentView(R.layout.activity_login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later content change rebinds the fields, reattaches the listeners and reruns
        // setupInputs against the new views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below ECLAIR, onBackPressed is called here only for the first press (repeat
                // count 0), so holding the key does not fire it again. The event still goes on to
                // super.onKeyDown in every case.
                if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        loginButton = ((Button) hasViews.findViewById(R.id.login_btn));
        wechatTipView = hasViews.findViewById(R.id.wx_login_btn);
        hintView = ((TextView) hasViews.findViewById(R.id.rec_voice_tips));
        codeEdit = ((EditText) hasViews.findViewById(R.id.text_vcode));
        getCodeView = ((TextView) hasViews.findViewById(R.id.send));
        titleView = ((TextView) hasViews.findViewById(R.id.title));
        phoneEdit = ((EditText) hasViews.findViewById(R.id.text_phone));
        clearIcon = ((ImageView) hasViews.findViewById(R.id.clear_phoneno));
        // A view id missing from the current layout leaves its field null, and its listener is
        // skipped.
        if (clearIcon!= null) {
            clearIcon.setOnClickListener(new ClearPhoneClickListener(this));
        }
        if (wechatTipView!= null) {
            wechatTipView.setOnClickListener(new WxLoginClickListener(this));
        }
        View getMixed = hasViews.findViewById(R.id.setting_back);
        if (getMixed!= null) {
            getMixed.setOnClickListener(new LoginBackClickListener(this));
        }
        if (getCodeView!= null) {
            getCodeView.setOnClickListener(new LoginRefreshClickListener(this));
        }
        if (loginButton!= null) {
            loginButton.setOnClickListener(new LoginClickListener(this));
        }
        View clickItem = hasViews.findViewById(R.id.valvirel_license);
        if (clickItem!= null) {
            clickItem.setOnClickListener(new ArticleClickListener(this));
        }
        // Runs last, so it sees every field assigned and every listener attached.
        setupInputs();
    }

}
