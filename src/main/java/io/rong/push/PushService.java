/*
 * Keeps one long-lived connection to a push server and sends the messages it receives on to the
 * apps they are for. onStartCommand queues each start intent onto a background HandlerThread, and
 * onHandleIntent sends Connect, HeartBeat and Disconnect actions to the single PushHandler. To
 * connect, the service gets a "host:port" navigation address, cached in SharedPreferences for two
 * hours, and opens a PushClient; its callbacks set the shared isClientConnected flag. Each
 * heartbeat sends a ping and posts the static runnable 8 seconds ahead; a ping response removes
 * it, and otherwise the runnable reconnects from scratch. Incoming publish messages become Bundles
 * that are broadcast to the package named in each message.
 */
package io.rong.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valvirel.genius.R;

import io.rong.common.DeviceUtils;
import io.rong.common.RLog;
import io.rong.imlib.model.AppVersion;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class PushService extends Service {
    private static final String TAG = "PushService";
    /**
     * 2*60*60*1000 = 7,200,000 ms; a cached navigation address older than this is fetched again.
     */
    private static final long IP_EXPIRE_TIME = 2*60*60*1000;//2h
    /**
     * Volatile so the values written in onCreate are visible to any thread that reads them later.
     */
    private volatile Looper mServiceLooper;
    private volatile ServiceHandler mServiceHandler;
    /**
     * Static so the static runnable can reach it; each onCreate replaces it with a new
     * PushHandler.
     */
    static PushHandler mPushHandler;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    /**
     * Runs on the HandlerThread's looper, so intents are handled one at a time, in arrival order,
     * and the network work stays off the main thread.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            Intent intent = (Intent) msg.obj;
            onHandleIntent(intent);

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Needs onCreate to have built mServiceHandler first; handleMessage reads only msg.obj.
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
        // START_STICKY has the system restart the service after it is killed, possibly with a null
        // intent; onHandleIntent ignores null intents and intents without an action.
        return START_STICKY;
    }

     protected void onHandleIntent(Intent workIntent) {
        if (workIntent != null && workIntent.getAction() != null) {
            if (workIntent.getAction().equals("io.rong.push.Connect")) {
                // Connect runs only when no running push service version is recorded, or the
                // running version code is lower than the current one. For example, running 3 and
                // current 5 connects; 5 and 5 only completes the intent.
                if(PushContext.getInstance() != null&&null == PushContext.getInstance().getRunningPushServiceVersion()){
                    RLog.i(this,"CONNECT_CHECK","getRunningPushServiceVersion null");
                    mPushHandler.connect(workIntent);
                }else if(PushContext.getInstance() != null && PushContext.getInstance().getCurrentVersion()!= null && PushContext.getInstance().getRunningPushServiceVersion() != null && PushContext.getInstance().getRunningPushServiceVersion().getPushVersionCode() < PushContext.getInstance().getCurrentVersion().getPushVersionCode()){
                    RLog.i(this,"CONNECT_CHECK",PushContext.getInstance().getCurrentVersion().getPushVersionCode()+":"+PushContext.getInstance().getRunningPushServiceVersion().getPushVersionCode());
                    mPushHandler.connect(workIntent);
                }else{
                    // Each path must end with completeWakefulIntent for the intent, either here or
                    // inside the PushHandler method it calls.
                    PushReceiver.completeWakefulIntent(workIntent);
                }
            } else if (workIntent.getAction().equals("io.rong.push.HeartBeat")) {
                mPushHandler.heartbeat(workIntent);
            } else if (workIntent.getAction().equals("io.rong.push.Disconnect")) {
                mPushHandler.disConnect(workIntent);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RLog.i(PushService.class, TAG, "PushService OnCreate");
        Log.i(TAG, "PushService OnCreate");
        // Created before the handler thread starts, so every queued intent finds mPushHandler set.
        mPushHandler = new PushHandler(this);

        HandlerThread thread = new HandlerThread("IntentService[PushService]");
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public void onDestroy() {
        RLog.d(this, TAG, " !!!!!!! Service is destroyed!!!!!");
        if(mPushHandler != null){
            // Passes null because no start intent is waiting to be completed.
            mPushHandler.disConnect(null);
        }
        // Quitting the looper drops any queued intents and any pending ping-timeout runnable.
        mServiceLooper.quit();
        PushContext.getInstance().cancelHeartbeat();
        super.onDestroy();
    }

    /**
     * Owns the one PushClient and the connected flag. connect, heartbeat and the timeout runnable
     * all run on the service thread, while the PushClient callbacks also write the flag.
     */
    final class PushHandler {
        Context mContext;
        PushClient pushClient;
        /**
         * Becomes true only when onConnected receives an ACCEPTED CONNACK. It is cleared by
         * disConnect, by disconnect or error callbacks, and by a failed ping.
         */
        boolean isClientConnected = false;

        public PushHandler(Context context) {
            super();
            this.mContext = context;
        }

        public final void connect(Intent workIntent) {
            RLog.i(this, "PushHandler", "ConnectToServer,isClientConnected = " + isClientConnected);
            // Locking on the class object allows only one connect attempt at a time, across all
            // PushHandler instances.
            synchronized (PushHandler.class) {
                // When already connected, the intent is still completed before returning, so its
                // hold is not left open.
                if (isClientConnected) {
                    if(workIntent != null){
                        PushReceiver.completeWakefulIntent(workIntent);
                    }
                    return;
                }
                try {
                    String deviceId = DeviceUtils.getDeviceId(mContext);
                    RLog.i(this,"connect.","deviceId:"+deviceId);
                    String navigationIP = getNavigationAddress();
                    RLog.i(this,"connect.","navigationIP:"+navigationIP);
                    if(!TextUtils.isEmpty(navigationIP)){
                        // The address must be "host:port". For example, "host:443" gives ip "host"
                        // and port 443. Without a colon, the [1] index throws; the catch below
                        // then schedules a retry.
                        String ip = navigationIP.split(":")[0];
                        String port = navigationIP.split(":")[1];
                        pushClient = new PushClient(deviceId, "1", "", DeviceUtils.getPhoneInformation(mContext), new PushClientListener(), new PingSuccessListener());
                        // The outcome arrives later through ClientConnectCallback, so the flag is
                        // not changed here.
                        pushClient.connect(ip, Integer.parseInt(port), new ClientConnectCallback());
                    } else {
                        // With no address, the next heartbeat retries in 180000 ms (3 minutes),
                        // and that heartbeat calls connect again.
                        PushContext.getInstance().startNextHeartbeat(180000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isClientConnected = false;
                    PushContext.getInstance().startNextHeartbeat(180000L);
                } finally {
                    if(workIntent != null){
                        PushReceiver.completeWakefulIntent(workIntent);
                    }
                }
            }

        }

        public final void disConnect(Intent workIntent) {
            RLog.i(this, "PushClient", "disConnect");
            // The flag is cleared before closing, so the next heartbeat reconnects. pushClient
            // keeps its old reference.
            isClientConnected = false;
            if (pushClient != null) {
                pushClient.disconnectByNormal();
            }
            if (null != workIntent) {
                PushReceiver.completeWakefulIntent(workIntent);
            }
        }

        public final boolean isClientConnected() {
            return isClientConnected;
        }

        public final void setClientConnected(boolean isClientOpen) {
            this.isClientConnected = isClientOpen;
        }

        /**
         * Chooses one of three paths. A newer app version takes over the connection, a missing or
         * disconnected client reconnects, and a connected client is pinged.
         */
        public final void heartbeat(Intent workIntent) {
            if (PushContext.getInstance().validateNeedSyncVersion()) {
                PushContext.getInstance().syncVersion();
            }
            if (!PushContext.getInstance().isNewestVersion()) {
                PushContext.getInstance().cancelHeartbeat();
                AppVersion appVersion = PushContext.getInstance().getNewestVersion();
                // Hands the connection to the newest version's app and then stops this service.
                PushContext.getInstance().sendConnectCommand(PushService.this, appVersion.getAppId());
                disConnect(workIntent);
                PushService.this.stopSelf();
                PushReceiver.completeWakefulIntent(workIntent);

            } else if (pushClient == null || !isClientConnected) {// client has not started,

                // connect completes the intent itself, so the method returns here without reaching
                // the completion call below.
                connect(workIntent);
                return;
            } else {
                try {
                    // The ping response calls PingSuccessListener.onSuccess, which removes the
                    // runnable posted just after this; with no response in 8000 ms, the runnable
                    // reconnects.
                    pushClient.ping();
                    // reconnect unless a ping response cancels this in time
                    mServiceHandler.postDelayed(runnable, 8000);
                    Log.d(TAG,"ping.");
                } catch (IOException e) {
                    RLog.e(this, "Heartbeat", e.getMessage(), e);
                    // The flag is cleared first so that connect does not return early as if still
                    // connected.
                    isClientConnected = false;
                    connect(workIntent);

                }
                // Schedules the next heartbeat 3 minutes ahead, whether the ping was sent or
                // failed.
                PushContext.getInstance().startNextHeartbeat(180000L);
                PushReceiver.completeWakefulIntent(workIntent);
            }


        }

        /**
         * Sends a form-encoded POST with userId, deviceId, App-Key and packageName to the offline
         * URL resource. A JSON reply with code "200" is only logged, and every failure is caught
         * and printed, so callers get no result.
         */
        private void NotifyServerPackageUninstalled(String targetId, String deviceId, String appKey, String packageName) {
            HttpURLConnection conn = null;
            BufferedInputStream bis = null;
            URL url = null;
            try {
                url = new URL(mContext.getString(R.string.push_offline_url));
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                conn.setUseCaches(false);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                OutputStream out = conn.getOutputStream();
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
                StringBuilder sb = new StringBuilder();
                sb.append("userId=").append(targetId).append("&").append("deviceId=").append(deviceId).append("&").append("App-Key=").append(appKey).append("&").append("packageName=").append(packageName);
                bw.write(sb.toString());
                bw.flush();
                bw.close();
                out.close();
                conn.connect();
                bis = new BufferedInputStream(conn.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream(256);
                int b = -1;
                while ((b = bis.read()) != -1) {
                    baos.write(b);
                }
                // The body is read byte by byte and decoded as UTF-8; a body that is not JSON
                // throws and ends in the catch.
                JSONObject j = new JSONObject(baos.toString("UTF-8"));
                String result = j.optString("code");
                if (result.equalsIgnoreCase("200")) {
                    RLog.i(this, TAG, "NotifyServerPackageUninstalled, return 200! ");
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed and the connection dropped on every path, including
                // failures.
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {

                    }
                }
                if (conn != null) {
                    if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();
                }
            }
        }

        /**
         * Copies the message's top-level fields into a Bundle, renaming "timestamp" to
         * "receivedTime" and "appData" to "pushData". optString gives "" for a missing key. An
         * empty jstr is only logged and then fails in the JSONObject constructor with
         * JSONException.
         */
        private Bundle parsePushMsgFromJson(String jstr) throws JSONException {
            if (TextUtils.isEmpty(jstr)) {
                Log.e(TAG, "parsePushMsgFromJson jstr is null");
            }
            Bundle result = new Bundle();
            JSONObject json = new JSONObject(jstr);
            Log.i(TAG, "parsePushMsgFromJson.the packageName is:" + json.optString("packageName"));

            result.putString("receivedTime", json.optString("timestamp"));
            result.putString("objectName", json.optString("objectName"));
            result.putString("packageName", json.optString("packageName"));
            result.putString("appId", json.optString("appId"));
            result.putString("pushData", json.optString("appData"));
            result.putString("fromUserId", json.optString("fromUserId"));
            result.putString("fromUserName", json.optString("fromUserName"));
            result.putString("title", json.optString("title"));
            result.putString("content", json.optString("content"));
            result.putString("channelType", json.optString("channelType"));
            result.putString("channelId", json.optString("channelId"));
            result.putString("channelName", json.optString("channelName"));
            // "rc" is required: getJSONObject throws JSONException when it is absent or not an
            // object, and messageArrived then drops the message.
            JSONObject rc = json.getJSONObject("rc");
            result.putString("tId", rc.optString("tId"));
            result.putString("id", rc.optString("id"));
            // "extra" is set only when "ext" exists, as the object's JSON text; an "ext" that is
            // not an object throws and drops the message.
            if (rc.has("ext") && rc.getJSONObject("ext") != null) {
                result.putString("extra", rc.getJSONObject("ext").toString());
            }

            Log.i(TAG, "parsePushMsgFromJson.the tId is:" + rc.optString("tId"));


            return result;
        }

        /**
         * Ends the 8-second ping timeout that heartbeat starts, by removing the shared runnable
         * from mServiceHandler.
         */
        private class PingSuccessListener implements PushClient.PingSuccessListener {

            @Override
            public void onSuccess() {
                RLog.i(this, "PingSuccessListener", "Receive PingResp. Cancel the runnable.");
                mServiceHandler.removeCallbacks(runnable);
            }


            @Override
            public void onFailure() {

            }


        }

        /**
         * Sets the connected flag only for an ACCEPTED CONNACK. It schedules the next heartbeat
         * for any CONNACK status, so a refused connect is retried through heartbeat and then
         * connect.
         */
        private class ClientConnectCallback implements PushClient.ConnectStatusCallback {

            @Override
            public void onConnected(PushProtocalStack.ConnAckMessage connAckMessage) throws IOException {
                Log.i(TAG, "The client connect status is:" + connAckMessage.getType());
                if (connAckMessage.getType() == PushProtocalStack.Message.Type.CONNACK) {
                    if (connAckMessage.getStatus() == PushProtocalStack.ConnAckMessage.ConnectionStatus.ACCEPTED) {
                        isClientConnected = true;
                        RLog.i(PushService.this, "Connect", "Client connect successfully.So start the heart beat.");
                    } else {
                        RLog.e(PushService.this, "Connect to server failure!! Error code :", connAckMessage.getStatus().toString());
                    }
                    PushContext.getInstance().startNextHeartbeat(180000L);
                }
            }

            @Override
            public void onDisConnected(PushProtocalStack.DisconnectMessage disconnectMessage) {
                // Only these three statuses clear the flag, and any other status leaves it
                // unchanged. Nothing reconnects here; the next heartbeat sees the cleared flag and
                // calls connect.
                if (disconnectMessage.getStatus().equals(PushProtocalStack.DisconnectMessage.DisconnectionStatus.OTHER_DEVICE_LOGIN)) {
                    Log.e(TAG, "Login on other device! Be kicked off!!!");
                    isClientConnected = false;
                } else if (disconnectMessage.getStatus().equals(PushProtocalStack.DisconnectMessage.DisconnectionStatus.RECONNECT)) {
                    Log.e(TAG, "RECONNECT!!!");
                    isClientConnected = false;
                } else if (disconnectMessage.getStatus().equals(PushProtocalStack.DisconnectMessage.DisconnectionStatus.CLOSURE)) {
                    Log.e(TAG, "the socket has been closed!!!");
                    isClientConnected = false;
                }


            }

            @Override
            public void onError(IOException e) {
                RLog.e(PushService.this, "ConnectStatus", e.toString());
                // A connection error clears the flag, so the next heartbeat reconnects.
                isClientConnected = false;
            }

        }

        /**
         * Turns each published message into an "io.rong.push.message" broadcast aimed at the
         * package the message names, carrying the parsed fields as extras.
         */
        private class PushClientListener implements PushClient.ClientListener {

            @Override
            public void messageArrived(PushProtocalStack.PublishMessage message) {
                Intent intent = new Intent();
                // A null message or a message with no data is logged and dropped, and nothing is
                // broadcast.
                if (null == message || message.getDataAsString() == null) {
                    RLog.i(PushService.this, "Received", "the message received from server is null!!!");
                } else {
                    Log.i(TAG, message.getDataAsString());
                    Bundle payload = null;
                    try {
                        payload = parsePushMsgFromJson(message.getDataAsString());
                    } catch (JSONException e) {
                        // Malformed JSON, or a message without "rc", ends here and nothing is
                        // broadcast.
                        System.err.println("Error json string!");
                        e.printStackTrace();
                        return;
                    }
                    Log.i(TAG, "the package name is " + payload.getString("packageName"));
                    intent.setAction("io.rong.push.message");
                    String packageName = payload.getString("packageName");
                    if (packageName == null) {
                        RLog.i(this, "messageArrived", "packageName is null!!!!");
                    } else {
                        // When the target package is uninstalled, the server is told, but the
                        // broadcast below is still sent.
                        if (PushContext.getInstance().isPackageUninstalled(packageName)) {
                            String targetId = payload.getString("tId");
                            String deviceId = DeviceUtils.getDeviceId(PushService.this);
                            String appKey = payload.getString("appId");
                            // All four values must be non-null before the server is notified.
                            if (targetId != null && deviceId != null && appKey != null && packageName != null) {
                                try {
                                    NotifyServerPackageUninstalled(targetId, deviceId, appKey, packageName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        intent.setPackage(payload.getString("packageName"));
                        // FLAG_INCLUDE_STOPPED_PACKAGES, available from API 12, lets the broadcast
                        // reach an app that is in the stopped state. setFlags replaces any flags
                        // already set on the intent.
                        if (Build.VERSION.SDK_INT >= 12) {
                            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        }
                        intent.putExtras(payload);
                        PushService.this.sendBroadcast(intent);

                    }
                }
            }
        }
    }

    /**
     * Returns the cached address unless it is empty or stale. For example, saved at T and read at
     * T+3h is past T+2h, so it is fetched again. navigation_time defaults to -1, so with no saved
     * time the cache counts as expired. A failed fetch returns "", which makes connect schedule a
     * retry.
     */
    private String getNavigationAddress (){
        SharedPreferences preferences = getSharedPreferences("RongPush",Context.MODE_PRIVATE);
        String navigationIP = preferences.getString("navigation_ip_value","");
        long timeMillis = System.currentTimeMillis();
        long navigationTime = preferences.getLong("navigation_time",-1);
        RLog.i(this,"getNavigationAddress.","ip:"+navigationIP);
        if (TextUtils.isEmpty(navigationIP) || timeMillis > (navigationTime+IP_EXPIRE_TIME)){
            try {
                // If getDeviceId throws, the catch keeps the stale cached address for this call.
                navigationIP = getNavigationAddress(DeviceUtils.getDeviceId(this));
            }catch (Exception e){}
        }
        return navigationIP;

    }

    /**
     * Posts deviceId to the navigation URL resource. On a JSON reply with code "200", it returns
     * the "server" field and caches it; any other reply or failure returns "".
     */
    public String getNavigationAddress(String deviceId) {
        HttpURLConnection conn = null;
        BufferedInputStream bis = null;
        URL url = null;
        String address = "";
        try {
            url = new URL(getString(R.string.push_navigation_url));
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            OutputStream out = conn.getOutputStream();
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            StringBuilder sb = new StringBuilder();
            sb.append("deviceId=").append(deviceId);
            bw.write(sb.toString());
            bw.flush();
            bw.close();
            out.close();
            conn.connect();
            bis = new BufferedInputStream(conn.getInputStream());
            ByteArrayOutputStream baos = new ByteArrayOutputStream(256);
            int b = -1;
            while ((b = bis.read()) != -1) {
                baos.write(b);
            }
            JSONObject j = new JSONObject(baos.toString("UTF-8"));
            String result = j.optString("code");
            if (result.equalsIgnoreCase("200")) {
                address = j.optString("server");
                RLog.i(this,"getNavigationAddress.","address:"+address);
                // The save time starts the two-hour validity window that the cache check above
                // tests.
                saveNavigationInfo(address,System.currentTimeMillis());
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {

                }
            }
            if (conn != null) {
                if (conn instanceof HttpURLConnection) ((HttpURLConnection) conn).disconnect();
            }
        }
        return address;
    }

    /**
     * apply() writes the preferences in the background, and later reads in this process already
     * see the new values.
     */
    private void saveNavigationInfo(String ip,long time){
        SharedPreferences preferences = getSharedPreferences("RongPush",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("navigation_ip_value",ip);
        editor.putLong("navigation_time",time);
        editor.apply();
    }

    // runs when no ping response arrived in time: reconnects from scratch
    private static Runnable runnable = new Runnable() {
        @Override
        public void run() {
            RLog.i(this, "runnable", "no PINGRESP received. connect again!!!");
            // The disconnect clears the flag so connect does not return early. Heartbeats are
            // cancelled, and then connect runs with a null intent because no start intent needs
            // completing. On success or failure, connect schedules the heartbeat again.
            mPushHandler.disConnect(null);
            PushContext.getInstance().cancelHeartbeat();
            mPushHandler.connect(null);
        }
    };
}
