/*
 * Binds AccountActivity's view fields and click handlers through AndroidAnnotations and fills them
 * from UserSession. onCreate briefly installs this activity's OnViewChangedNotifier so that this
 * listener registers into it. setContentView then inflates the layout and notifies the notifier,
 * which runs onViewChanged. Every setContentView overload repeats the notification, so changing
 * the content view rebinds all fields. AccountIntentBuilder starts the screen from an activity, a
 * fragment or a plain context.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valvirel.genius.R;
import com.valvirel.genius.hash.UserSession;

import io.rong.im.provider.holder.BaseViewHolder;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountActivity_ extends AccountActivity implements HasViews, OnViewChangedListener {
    /**
     * Satisfies HasViews, which onViewChanged uses as its view finder; it only delegates.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }


    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved and restored after super.onCreate, so only listeners
        // registered in between go to annotationHelper.
        OnViewChangedNotifier previousRegistry = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousRegistry);
        // Must follow the restore, because it triggers onViewChanged. The fields must be bound
        // before onResume reads wechatIdView and wechatBlock.
        setContentView(R.layout.activity_account);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    /**
     * Returns a new builder whose Intent targets AccountActivity_, the class that actually binds
     * the views.
     */
    public static AccountActivity_.AccountIntentBuilder intent(Context context) {
        return new AccountActivity_.AccountIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        wechatBlock = finder.findViewById(R.id.wechat_block);
        userLevelView = (TextView)finder.findViewById(R.id.user_level);
        phoneView = (TextView)finder.findViewById(R.id.phone_no);
        avatarView = (ImageView)finder.findViewById(R.id.account_avatar);
        wechatIdView = (TextView)finder.findViewById(R.id.wechat_id);
        userNameView = (TextView)finder.findViewById(R.id.user_name);
        titleView = (TextView)finder.findViewById(R.id.title);
        // Each clickable block gets its listener only when the layout contains it. The fields
        // above are assigned without checks and used directly below.
        View view = finder.findViewById(R.id.name_block);
        if (view != null) {
            view.setOnClickListener(new EditNameClickListener(this));
        }
        view = finder.findViewById(R.id.account_logout);
        if (view != null) {
            view.setOnClickListener(new LogoutDialogClickListener(this));
        }
        view = finder.findViewById(R.id.setting_back);
        if (view != null) {
            view.setOnClickListener(new AccountBackClickListener(this));
        }
        view = finder.findViewById(R.id.avatar_block);
        if (view != null) {
            view.setOnClickListener(new AvatarDialogClickListener(this));
        }
        // super.x names the same inherited fields just assigned, so these lines fill the views
        // bound above.
        super.titleView.setText(R.string.account_text);
        // A non-empty avatar URL is shown as a circle image; otherwise the bundled default avatar
        // is set.
        if (!TextUtils.isEmpty(UserSession.getUserAvatar())) {
            BaseViewHolder.displayCircleImage(UserSession.getUserAvatar(), super.avatarView);
        } else {
            super.avatarView.setImageResource(R.mipmap.valvirel_conversation_default_avatar);
        }
        super.phoneView.setText(UserSession.getUserPhoneNo());
        super.userNameView.setText(UserSession.getUsername());
        // Status 0 shows the normal-user text. Status 1 builds a line such as "VIP3 (E到期)" from
        // level 3 and expiry E. Any other status leaves the level view as inflated.
        if (UserSession.getUserStatus() == 0) {
            super.userLevelView.setText(R.string.normal_user);
        } else if (UserSession.getUserStatus() == 1) {
            super.userLevelView.setText(("VIP" + UserSession.getUserLevel()) + " (" + UserSession.getExpiredTime() + "到期)");
        }
    }

    public final static class AccountIntentBuilder extends ActivityIntentBuilder<AccountActivity_.AccountIntentBuilder> {

        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public AccountIntentBuilder(Context context) {
            super(context, AccountActivity_.class);
        }

        @Override
        public final void startForResult(int requestCode) {
            // Launch order is support fragment, then framework fragment, then an Activity context.
            // A plain context falls back to startActivity, where requestCode is dropped and no
            // result returns. The support-fragment path also ignores lastOptions.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity)context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
        }
    }
}
