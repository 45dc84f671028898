/*
 * Parcelable creator for SoftInputManager.IMMResult that ignores the parcel's contents and builds
 * a fresh IMMResult bound to the same SoftInputManager as the IMMResult it was constructed with.
 */
package com.valvirel.genius;

import android.os.Parcel;
import android.os.Parcelable;

final class IMMResultCreator implements Parcelable.Creator {
    final SoftInputManager.IMMResult immResult;

    IMMResultCreator(SoftInputManager.IMMResult immResult){
        this.immResult = immResult;
    }

    @Override
    public final Object createFromParcel(Parcel parcel){
        return this.immResult.softInputManager.new IMMResult();
    }

    @Override
    public final Object[] newArray(int size){
        return new SoftInputManager.IMMResult[size];
    }
}
