/*
 * An IntentService that answers version queries over a binder and handles the check-version action
 * by refreshing version state in the shared PushContext singleton. The singleton is set up lazily
 * from onCreate or onBind, whichever runs first, using this service as the context. For the check
 * action, a connect command is sent only when the version is newest and the network is available.
 * Any intent with an action ends by releasing its wakeful hold.
 */
package io.rong.push;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import io.rong.common.RLog;
import io.rong.imlib.IVersionHandler;
import io.rong.imlib.model.AppVersion;

public class CommandService extends IntentService {


    public CommandService() {
        super("RongCommandService");

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialise only while no context is set, so later creations keep the existing setup.
        if (PushContext.getInstance().getContext() == null) {
            PushContext.getInstance().init(this);
        }
        RLog.i(this, "onCreate", "create Command service.");
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (PushContext.getInstance().getContext() == null) {
            PushContext.getInstance().init(this);
        }

        RLog.i(this, "onBind", intent.toString());

        return mStub;
    }

    /**
     * Built at field initialisation and handed back by every onBind, so all bound clients share
     * one stub.
     */
    IVersionHandler.Stub mStub = new VersionHandlerStub(this);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equals("io.rong.push.check_version")) {
            PushContext.getInstance().syncVersion();
            if (PushContext.getInstance().isNewestVersion() && PushContext.getInstance().validateNetworkEnable()) {
                AppVersion version = PushContext.getInstance().getRunningPushServiceVersion();
                if (version == null) {
                    RLog.i(this, "SYNC_CONNECT", "getRunningPushServiceVersion null");
                    // With no running push service version recorded, the connect command carries a
                    // null package.
                    PushContext.getInstance().sendConnectCommand(this, null);
                } else {
                    RLog.i(this, "SYNC_CONNECT", version.getAppId() + ":" + version.getPushVersionCode());
                    PushContext.getInstance().sendConnectCommand(this, getPackageName());
                }
            }
        }

        // Intents whose action is not the check action also reach this release. Null intents and
        // intents without an action return earlier and skip it.
        PushReceiver.completeWakefulIntent(intent);
    }
}
