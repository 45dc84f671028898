// Stand-in for the IM library's io.rong.imlib.model.AppVersion: the app id, key and version codes
// of an app that uses the push service.
package io.rong.imlib.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class AppVersion implements Parcelable {
    public static final int PUSH_VERSION_CODE = 1;
    public static final int SDK_VERSION_CODE = 1;

    private String appId;
    private String appKey;
    private int appVersionCode;
    private int pushVersionCode;
    private int sdkVersionCode;

    public AppVersion() {
    }

    public AppVersion(Context context) throws PackageManager.NameNotFoundException {
        appId = context.getPackageName();
        appVersionCode = context.getPackageManager().getPackageInfo(appId, 0).versionCode;
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(appId, PackageManager.GET_META_DATA);
        // the cloud key from the manifest; without one (no cloud in this stand-in) it is empty
        appKey = info.metaData == null ? "" : info.metaData.getString("RONG_CLOUD_APP_KEY", "");
        pushVersionCode = PUSH_VERSION_CODE;
        sdkVersionCode = SDK_VERSION_CODE;
    }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public int getAppVersionCode() { return appVersionCode; }
    public void setAppVersionCode(int code) { this.appVersionCode = code; }
    public int getPushVersionCode() { return pushVersionCode; }
    public void setPushVersionCode(int code) { this.pushVersionCode = code; }
    public int getSDKVersionCode() { return sdkVersionCode; }
    public void setSDKVersionCode(int code) { this.sdkVersionCode = code; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, appId);
        ParcelUtils.writeToParcel(dest, appKey);
        ParcelUtils.writeToParcel(dest, appVersionCode);
        ParcelUtils.writeToParcel(dest, pushVersionCode);
        ParcelUtils.writeToParcel(dest, sdkVersionCode);
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        public AppVersion createFromParcel(Parcel in) {
            AppVersion version = new AppVersion();
            version.appId = ParcelUtils.readFromParcel(in);
            version.appKey = ParcelUtils.readFromParcel(in);
            version.appVersionCode = ParcelUtils.readIntFromParcel(in);
            version.pushVersionCode = ParcelUtils.readIntFromParcel(in);
            version.sdkVersionCode = ParcelUtils.readIntFromParcel(in);
            return version;
        }

        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };
}
