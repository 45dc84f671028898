/*
 * Pages the views that OneKeyFragment.updateItems prebuilds, adding them to and removing them from
 * the container without creating any itself.
 */
package com.valvirel.genius.suggest;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class OneKeyPagerAdapter extends PagerAdapter {

    final OneKeyFragment fragment;

    OneKeyPagerAdapter(OneKeyFragment oneKeyFragment) {
        fragment = oneKeyFragment;
    }

    @Override
    public final int getCount() {
        // Ceiling of items/8: 0 items give 0 pages, 8 give 1 and 9 give 2.
        return (fragment.items.size() / 8) + (fragment.items.size() % 8 == 0 ? 0 : 1);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View pageView = fragment.pages.get(position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Detaching on destroy lets the same prebuilt view be added again later, since a view that
        // still has a parent cannot be added.
        container.removeView((View) object);
    }

    @Override
    public final int getItemPosition(Object object) {
        // position none: pages are rebuilt on every update
        return -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return "";
    }

}
