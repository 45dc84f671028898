/*
 * ButterKnife binder for DriverTakingActivity's OrderHolder, which passes each bind call to a new
 * OrderHolderUnbinder.
 */
package com.valvirel.genius.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DriverTakingActivity$OrderHolder_ViewBinder implements ViewBinder<DriverTakingActivity.OrderHolder> {
    @Override
    public final Unbinder bind(Finder finder, DriverTakingActivity.OrderHolder target, Object source) {
        // Every call builds a separate unbinder, so bound holders never share one.
        return new OrderHolderUnbinder<>(target, finder, source);
    }
}
