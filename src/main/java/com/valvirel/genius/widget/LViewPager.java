/*
 * A ViewPager whose touch interception catches any IllegalArgumentException thrown by the base
 * class.
 */
package com.valvirel.genius.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LViewPager extends ViewPager{

	public LViewPager(Context context) {
		super(context);
	}
	
	public LViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
		}

		// Reached only after that exception; returning true claims the gesture for the pager
		// instead of passing it to a child.
		return true;
	}
}
