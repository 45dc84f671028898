/*
 * Click handler that opens H5Activity_ on a fixed article URL, passed as the "url" extra, with
 * request code 0, and records a user agreement view event.
 */
package com.valvirel.genius.activity;

import android.view.View;

import com.valvirel.genius.hash.UmengEvents;

final class ArticleClickListener
    implements android.view.View.OnClickListener
{

    ArticleClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    @Override
    public final void onClick(View view)
    {
        LoginActivity loginactivity = activity;
        H5Activity_.intentBuilder(loginactivity).extra("url", "http://mp.weixin.qq.com/s?__biz=YOUR_BIZ_ID&mid=YOUR_ARTICLE_ID&idx=1&sn=YOUR_ARTICLE_SIGNATURE").startForResult(0);
        UmengEvents.trackUserAgreementView(loginactivity.getBaseContext());
    }

    final LoginActivity_ activity;
}
