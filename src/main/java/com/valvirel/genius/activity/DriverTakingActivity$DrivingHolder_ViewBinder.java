/*
 * ButterKnife binder for DriverTakingActivity's DrivingHolder, which passes each bind call to a
 * new DrivingHolderUnbinder.
 */
package com.valvirel.genius.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DriverTakingActivity$DrivingHolder_ViewBinder implements ViewBinder<DriverTakingActivity.DrivingHolder> {
    @Override
    public final Unbinder bind(Finder finder, DriverTakingActivity.DrivingHolder target, Object source) {
        // Every call builds a separate unbinder, so bound holders never share one.
        return new DrivingHolderUnbinder<>(target, finder, source);
    }
}
