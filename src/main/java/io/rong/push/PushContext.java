/*
 * Lets installed apps that each declare a service for the "io.rong.command" action agree on a
 * single push connection. init stores this app's version through DBHelper and computes hash codes
 * over the stored app ids and version codes. It compares those codes with the installed packages:
 * a mismatch schedules a delayed check_version broadcast. Otherwise it schedules a connect
 * broadcast, but only if this app has the highest stored push version, the network is up, and no
 * other app's PushService is running with an equal or higher push version. syncVersion binds each
 * new or upgraded app's service, stores the version it returns, deletes records of apps no longer
 * found, then recomputes the codes. Heartbeats and commands are alarms that deliver broadcasts to
 * PushReceiver, and init must run first because it sets mContext and the worker handler that the
 * bind callbacks use.
 */
package io.rong.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ReceiverCallNotAllowedException;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import io.rong.common.RLog;
import io.rong.imlib.IVersionHandler;
import io.rong.imlib.model.AppVersion;

import java.lang.reflect.Method;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class PushContext {

    /**
     * Set by init or setContext. Every method except isRongApplication uses it without a null
     * check.
     */
    Context mContext;

    /**
     * This app's own version record. It stays null if the package lookup in init fails, which
     * makes isNewestVersion return false.
     */
    AppVersion mVersion;

    /**
     * The stored record that sorts first by push version code, then SDK version code, then app id,
     * all descending. It stays null while the table is empty.
     */
    AppVersion mNewestVersion;

    /**
     * Created when the class loads, so the null check in getInstance only matters if this field is
     * later cleared.
     */
    static PushContext sInstance = new PushContext();

    /**
     * Looper of the "IPCHandler" thread started in init. ServiceConnectionListener posts its
     * remote getVersion call here, so binding before init would fail.
     */
    Handler mWorkHandler;

    /**
     * Hash of the stored app ids joined in ascending APP_ID order. It stays 0 until a non-empty
     * table has been read.
     */
    int mPackageValidateCode;

    /**
     * Hash of the stored app version codes joined in the same order; for example, codes 3 and 12
     * form the string "312" before hashing.
     */
    int mVersionValidateCode;

    public static enum Status {
        CONNECTED,
        DISCONNECTED,
        SYNC_VERSION
    }

    private PushContext() {
    }

    public static PushContext getInstance() {
        if (sInstance == null)
            sInstance = new PushContext();
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
        HandlerThread thread = new HandlerThread("IPCHandler");
        thread.start();
        mWorkHandler = new Handler(thread.getLooper());
        Log.d("PushContext", "init");
        try {
            // If this lookup throws, mVersion stays null and nothing is written, but the rest of
            // init still runs.
            mVersion = new AppVersion(context);
            DBHelper.getInstance(context).insertOrReplace(mVersion);
        } catch (PackageManager.NameNotFoundException e) {
            RLog.w(this, "init", e);
        }

        // Must run before validateNeedSyncVersion, which compares the installed packages against
        // the codes computed here, including the record just written.
        initValidateCode();
        //如果集成方的版本停留在一个低版本或者更新了版本,那么每次启动都进行 version 同步
        if (validateNeedSyncVersion()) {
            // On this branch no connect command is scheduled by init.
            sendSyncVersionCommand(mContext);
        } else {
            // 在网络畅通，且当前版本是最新版本的情况下，才去进行连接
            if (isNewestVersion() && validateNetworkEnable()) {
                // 查找其他应用中正在运行的推送服务的版本
                AppVersion currentRuningVersion = getRunningPushServiceVersion();
                // Null means either no other app is running PushService, or the running one had no
                // stored record and was just killed, so this app schedules the connection.
                if (currentRuningVersion == null) {
                    sendConnectCommand(mContext, null);
                } else {
                    //validate if need reset Connection.
                    int currentVersionCode = getCurrentVersion().getPushVersionCode();
                    // Only a strictly higher push version replaces the running service. For
                    // example, own 6 against running 5 schedules a connect, while 5 against 5 does
                    // nothing.
                    if (currentVersionCode > currentRuningVersion.getPushVersionCode()) {
                        sendConnectCommand(mContext, null);
                    }
                }
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Reads the table twice, once to rebuild both hash codes and once to pick the newest record.
     * An empty or failed first read returns early and leaves the earlier codes and mNewestVersion
     * unchanged.
     */
    private void initValidateCode() {
        List<AppVersion> versionList = null;
        try {
            String[] pro = {"APP_ID"};
            // Any exception from this query is logged and treated like an empty table.
            versionList = DBHelper.getInstance(mContext).order(pro, "ASC");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (versionList == null || versionList.size() == 0) {
            return;
        }

        StringBuilder packageBuilder = new StringBuilder();
        StringBuilder versionBuilder = new StringBuilder();
        Log.i("PushContext", "version size is:" + versionList.size() + "the first version name:"
                + versionList.get(0).getAppId().toString());
        for (AppVersion version : versionList) {
            Log.i("PushContext", "version======");
            RLog.d(this, "initValidateCode", "appId is:" + version.getAppId() + " app version code:" + version.getAppVersionCode());
            packageBuilder.append(version.getAppId());
            versionBuilder.append(version.getAppVersionCode());
        }
        // The two hashes are only ever compared for equality with strings built the same way in
        // validateNeedSyncVersion.
        mPackageValidateCode = packageBuilder.toString().hashCode();
        RLog.d(this, "initValidateCode", "mPackageValidateCode is:" + mPackageValidateCode);
        mVersionValidateCode = versionBuilder.toString().hashCode();

        String[] pro = {"PUSH_VERSION_CODE", "SDKVERSION_CODE", "APP_ID"};
        // This second query is outside the try, so an exception from it reaches the caller.
        List<AppVersion> newestList = DBHelper.getInstance(mContext).order(pro, "DESC");
        if (newestList == null || newestList.size() == 0) {
            return;
        }
        mNewestVersion = newestList.get(0);
    }

    public int getPackageValidateCode() {
        return mPackageValidateCode;
    }

    public int getVersionValidateCode() {
        return mVersionValidateCode;
    }


    /**
     * 启动下一次心跳
     *
     * @param heartbeat 时间间隔
     */
    public void startNextHeartbeat(long heartbeat) {
        // Same action, target class and request code 0 as cancelHeartbeat, so both build a
        // matching PendingIntent and at most one heartbeat alarm is pending.
        Intent intent = new Intent(mContext, PushReceiver.class);
        //  Start intent
        RLog.i(this, "PushContext", "startNextHeartbeat");
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        //       make sure every time
        intent.setAction("io.rong.push.HeartBeat");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        // Clears any heartbeat already armed before the new one is set.
        am.cancel(pendingIntent);
        try {
            // Looked up by reflection. Where the method is absent, getMethod throws and the catch
            // below falls back to set.
            Method setExactAndAllowWhileIdle = AlarmManager.class.getMethod("setExactAndAllowWhileIdle", int.class,
                    long.class, PendingIntent.class);
            // The time is relative to elapsedRealtime, which keeps counting during sleep. For
            // example, heartbeat 240000 fires four minutes from now.
            setExactAndAllowWhileIdle.invoke(am, AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + heartbeat,
                    pendingIntent);
        } catch (Exception e) {
            // Any failure of the reflective call arms a plain, possibly inexact alarm for the same
            // time.
            am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + heartbeat, pendingIntent);
        }
    }

    /**
     * cancel heart beat
     */
    public void cancelHeartbeat() {
        Intent intent = new Intent(mContext, PushReceiver.class);
        RLog.i(this, "Heartbeat", "cancel");
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        //       make sure every time
        intent.setAction("io.rong.push.HeartBeat");
        // Matches the PendingIntent from startNextHeartbeat because the intent and request code
        // are identical.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        am.cancel(pendingIntent);
    }

    /**
     * 与手机上所有集成推送的应用同步版本信息，并删除已卸载应用的本地记录。不能在主线程调用。
     */
    public void syncVersion() {
        // The method blocks on a latch that only the bind callbacks release. Android delivers
        // onServiceConnected on the main thread, so waiting there would stop the latch from ever
        // reaching zero.
        if (Thread.currentThread().equals(mContext.getMainLooper().getThread())) {

            throw new RuntimeException("CheckEnv Cannot Run at mainThread");
        }

        List<AppVersion> localVersions = DBHelper.getInstance(mContext).queryAll();

        // localVersions was read before this insert, so the seeded own record is absent from the
        // map below and survives the deletion step.
        if (localVersions.size() == 0 && mVersion != null) {

            DBHelper.getInstance(mContext).insertOrReplace(mVersion);

        }
        // Starts as every stored record. Installed apps are removed from it in the loop, so what
        // remains at the end is stored apps no longer found, and those are deleted.
        Map<String, AppVersion> localVersionMap = new HashMap<>();
        for (AppVersion version : localVersions) {
            localVersionMap.put(version.getAppId(), version);
        }

        // 需要去进行版本更新的 APP 应用的包信息
        List<ApplicationInfo> syncVersionPackages = new ArrayList<>();
        PackageManager pm = mContext.getPackageManager();
        // Every package declaring a service for the action is returned, including this app if it
        // declares one.
        List<ResolveInfo> localPackageResolveInfos = pm.queryIntentServices(new Intent("io.rong.command"), PackageManager.GET_SIGNATURES);
        // 遍历手机上所有支持 io.rong.command 的应用
        for (ResolveInfo res : localPackageResolveInfos) {
            ApplicationInfo applicationInfo;
            PackageInfo packageInfo;
            try {
                applicationInfo = pm.getApplicationInfo(res.serviceInfo.packageName, PackageManager.GET_META_DATA);
                packageInfo = pm.getPackageInfo(res.serviceInfo.packageName, 0);
                // 本地数据库没有的 App，或者本地记录的 app 版本低于已安装版本，则需要同步
                if (localVersionMap.containsKey(applicationInfo.packageName)) {
                    // For example, stored code 10 against installed 11 is synced, while 11 against
                    // 11 is skipped yet still removed from the map so its record is kept.
                    if (localVersionMap.get(applicationInfo.packageName).getAppVersionCode() < packageInfo.versionCode) {
                        syncVersionPackages.add(applicationInfo);
                    }
                    localVersionMap.remove(applicationInfo.packageName);
                } else {
                    syncVersionPackages.add(applicationInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A package that vanished between the query and this lookup is skipped; its stored
                // record stays in the map and is deleted below.
                e.printStackTrace();
            }
            RLog.d(this, "Push_Sync", res.serviceInfo.packageName);
        }

        Log.i("PushContext", "size is:" + syncVersionPackages.size());
        if (syncVersionPackages.size() > 0) {
            // 等待所有需要同步的 App 完成版本获取
            CountDownLatch count = new CountDownLatch(syncVersionPackages.size());
            for (final ApplicationInfo info : syncVersionPackages) {

                RLog.d(this, "SYNC-BIND", info.packageName);
                Intent intent = new Intent("io.rong.command");
                intent.setPackage(info.packageName);// 指定特定应用的服务
                try {
                    // 绑定对方应用的服务，以获取其版本信息
                    if (!mContext.bindService(intent, new ServiceConnectionListener(info.packageName, count), Context.BIND_AUTO_CREATE)) {
                        count.countDown();
                    }
                } catch (SecurityException e) {
                    // A refused or disallowed bind also releases its slot so the await can finish.
                    count.countDown();
                    e.printStackTrace();
                } catch (ReceiverCallNotAllowedException e) {
                    count.countDown();
                }
            }
            try {
                if (count.getCount() > 0) {
                    // There is no timeout, so the wait ends only after every slot has counted
                    // down.
                    count.await();
                }
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the deletion and recomputation still run.
                e.printStackTrace();
            }
        }

        Log.i("PushContext", "size is:" + localVersionMap.size());
        // 删除手机上已不存在的 App 应用在本地数据库中的数据
        if (localVersionMap.size() > 0) {
            for (AppVersion version : localVersionMap.values()) {
                DBHelper.getInstance(mContext).delete(version);
            }
        }
        // Rebuilds the codes and newest version from the updated table, so the next
        // validateNeedSyncVersion compares against current data.
        initValidateCode();
    }

    public AppVersion getNewestVersion() {
        return mNewestVersion;
    }

    //自己的版本，是否是本地数据库里最新的版本
    public boolean isNewestVersion() {
        boolean isNewest;
        // Both records must exist, and a tie counts as newest. For example, own 5 against newest 5
        // returns true.
        if (mVersion != null && mNewestVersion != null && mVersion.getPushVersionCode() >= mNewestVersion.getPushVersionCode()) {
            isNewest = true;
        } else {
            isNewest = false;
        }
        RLog.i(this, "isNewestVersion", "return " + isNewest + ".");
        return isNewest;
    }

    public AppVersion getCurrentVersion() {
        return mVersion;
    }

    /**
     * Returns the stored record for the first PushService found running in another package. If
     * that package has no record, its process is killed by pid and null is returned.
     */
    public AppVersion getRunningPushServiceVersion() {
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list of running services.
        List<ActivityManager.RunningServiceInfo> liServices = mActivityManager.getRunningServices(Integer.MAX_VALUE);
        if (liServices != null) {
            for (ActivityManager.RunningServiceInfo runningServiceInfo : liServices) {
                if (!runningServiceInfo.service.getPackageName().equals(mContext.getPackageName())
                        && runningServiceInfo.service.getClassName().equals(PushService.class.getName())) {
                    RLog.i(this, "RUNNING_PUSH", runningServiceInfo.service.getClassName() + ":" + runningServiceInfo.service.getPackageName());
                    AppVersion version = DBHelper.getInstance(mContext).query("APP_ID", runningServiceInfo.service.getPackageName());
                    if (version == null) {
                        RLog.e(this, "RUNNING_PUSH", "Error case. Stop the running service !!!!");
                        android.os.Process.killProcess(runningServiceInfo.pid);
                    }
                    return version;
                }
            }
        }
        return null;
    }

    /**
     * Request code 0 and the same intent mean the cancel below replaces any pending check_version
     * alarm.
     */
    public void sendSyncVersionCommand(final Context context) {
        // 通过定时广播，延迟触发 version 信息的同步
        Intent intent = new Intent(mContext, PushReceiver.class);
        //  Start intent
        intent.setAction("io.rong.push.check_version");
        intent.setPackage(mContext.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
        Random rand = new Random();
        // nextInt(50) gives 0 to 49, so the delay is 0 to 4900 ms in 100 ms steps; for example, 23
        // gives 2300 ms.
        int delay = rand.nextInt(50) * 100;

        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, pendingIntent);
        RLog.i(this, "sendSyncVersionCommand", String.valueOf(delay));
    }


    /**
     * The token only decides the intent's package: empty or null clears it, and otherwise it is
     * limited to this app's package.
     */
    public void sendConnectCommand(final Context context, final String token) {
        Intent intent = new Intent(mContext, PushReceiver.class);
        //Start intent
        intent.setAction("io.rong.push.Connect");
        intent.setPackage(TextUtils.isEmpty(token) ? null : mContext.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The cancel replaces any connect alarm that is still pending with the same intent.
        am.cancel(pendingIntent);
        Random rand = new Random();
        // 随机延迟 0 到 4900 毫秒后再进行连接
        int delay = rand.nextInt(50) * 100;
        am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, pendingIntent);
        RLog.i(this, "sendConnectCommand", String.valueOf(delay));
    }


    /**
     * Compares in two stages. A different set of installed packages returns true at once;
     * otherwise a difference in their version codes decides.
     */
    public boolean validateNeedSyncVersion() {
        PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(new Intent("io.rong.command"), PackageManager.GET_SIGNATURES);
        // Sorted by package name with a locale Collator so the joined string has a stable order
        // before hashing.
        Collections.sort(resolveInfos, new Comparator<ResolveInfo>() {
            private final Collator mCollator = Collator.getInstance();

            @Override
            public int compare(ResolveInfo o1, ResolveInfo o2) {
                return mCollator.compare(o1.serviceInfo.packageName, o2.serviceInfo.packageName);
            }
        });
        StringBuilder stringBuilder = new StringBuilder();

        for (ResolveInfo info : resolveInfos) {
            stringBuilder.append(info.serviceInfo.packageName);
        }

        Log.d("validateNeedSyncVersion", "getPackageValidateCode is:" + getPackageValidateCode() + "current package code in system:" + stringBuilder.toString().hashCode());
        // A package added or removed changes this hash, so versions are not checked.
        if (this.getPackageValidateCode() != stringBuilder.toString().hashCode()) {
            return true;
        } else {
            stringBuilder = new StringBuilder();
            for (ResolveInfo info : resolveInfos) {
                try {
                    // A package that cannot be found here adds nothing to the version string.
                    packageManager.getApplicationInfo(info.serviceInfo.packageName, PackageManager.GET_META_DATA);
                    PackageInfo packageInfo = packageManager.getPackageInfo(info.serviceInfo.packageName, 0);
                    stringBuilder.append(packageInfo.versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            Log.d("validateNeedSyncVersion", "getVersionValidateCode is:" + this.getVersionValidateCode() + "current version code in system:" + stringBuilder.toString().hashCode());
            // For example, stored codes "312" against installed "313" hash differently and request
            // a sync.
            return this.getVersionValidateCode() != stringBuilder.toString().hashCode();
        }
    }

    /**
     * Returns true only when an active network exists, reports isConnected, and its state is
     * CONNECTED. A missing manager or no active network returns false.
     */
    public boolean validateNetworkEnable() {
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return result;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {

                result = true;
            }
        }

        return result;
    }

    /**
     * apply writes to the "RongPush" preferences asynchronously, without reporting failure.
     */
    private void saveDeviceId(String deviceId) {
        SharedPreferences sp = mContext.getSharedPreferences("RongPush", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("deviceId", deviceId);
        e.apply();
    }

    /**
     * Scans every installed package and returns true when no name matches.
     */
    public boolean isPackageUninstalled(String packageName) {
        List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName.equals(packageName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike getRunningPushServiceVersion, this also counts a PushService running in this app's
     * own package.
     */
    public boolean isPushRunning() {
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> liServices = mActivityManager.getRunningServices(Integer.MAX_VALUE);
        if (liServices != null) {
            for (ActivityManager.RunningServiceInfo runningServiceInfo : liServices) {
                if (runningServiceInfo.service.getClassName().equals(PushService.class.getName())) {

                    RLog.i(this, "isPushRunning", "return true.");
                    return true;
                }
            }
        } else {
            RLog.i(this, "isPushRunning", "null.return false .");
            return false;
        }
        RLog.i(this, "isPushRunning", "return false.");
        return false;
    }

    /**
     * Matches appId against the app ids of all stored records. Without a context it returns false.
     */
    public boolean isRongApplication(String appId) {
        if (mContext != null) {
            List<AppVersion> list = DBHelper.getInstance(mContext).queryAll();
            for (AppVersion v : list) {
                if (v.getAppId().equals(appId))
                    return true;
            }
        }
        return false;
    }

    /**
     * One instance per bind in syncVersion; each holds the latch shared by that sync.
     */
    class ServiceConnectionListener implements ServiceConnection {
        boolean mIsBind;
        IVersionHandler mHandler;
        String packageName;
        CountDownLatch count;

        public ServiceConnectionListener(String packageName, CountDownLatch count) {
            this.packageName = packageName;
            this.count = count;
        }

        public IVersionHandler getHandler() {
            return mHandler;
        }

        public boolean isBind() {
            return mIsBind;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RLog.i(this, "onServiceConnected", name.toString());
            mHandler = IVersionHandler.Stub.asInterface(service);
            mIsBind = true;
            // The remote call runs on the worker thread instead of the thread delivering this
            // callback.
            mWorkHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the service disconnected before this task ran, mHandler is null here,
                        // and the NullPointerException branch still counts the latch down.
                        AppVersion version = mHandler.getVersion();
                        if (version != null) {
                            // 将对方应用的版本信息写入本地数据库
                            DBHelper.getInstance(mContext).insertOrReplace(version);
                        }

                        // Unbinds once the version is read. Counting down afterwards means an
                        // IllegalArgumentException from the unbind still releases the slot through
                        // its catch.
                        mContext.unbindService(ServiceConnectionListener.this);

                        count.countDown();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        count.countDown();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        count.countDown();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        count.countDown();
                    }
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            RLog.i(this, "onServiceDisconnected", name.toString());
            mHandler = null;
            mIsBind = false;
        }
    }
}
