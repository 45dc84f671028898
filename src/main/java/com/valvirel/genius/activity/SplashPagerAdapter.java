/*
 * Supplies the splash welcome pages to a ViewPager. Each prebuilt view from SplashActivity is
 * added to the container when its page is instantiated and removed when it is destroyed, so the
 * same view objects are reused as the user swipes.
 */
package com.valvirel.genius.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter whose pages are the splash activity's welcomeViews list, so adding to that list
 * changes getCount.
 */
final class SplashPagerAdapter extends PagerAdapter {
    final SplashActivity splashActivity;

    SplashPagerAdapter(final SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
    }

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        viewGroup.removeView((View)o);
    }

    @Override
    public final int getItemPosition(final Object o) {
        return super.getItemPosition(o);
    }

    @Override
    public final CharSequence getPageTitle(final int n) {
        return "";
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final View view = this.splashActivity.welcomeViews.get(n);
        // Each page gets the activity's shared fillParams. The view itself is returned as the page
        // key, which isViewFromObject then matches by identity.
        viewGroup.addView(view, this.splashActivity.fillParams);
        return view;
    }

    @Override
    public final int getCount() {
        return this.splashActivity.welcomeViews.size();
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }
}
