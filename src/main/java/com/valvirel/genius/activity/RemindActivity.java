/*
 * Screen that binds to RemindService and relays reminder events to the UI. remindCallback is
 * registered on dataHelper on every onResume, and LightSenseServiceConnection also registers it
 * when it connects. The callback forwards most events to a RemindActivityCallbacks. It turns
 * onLoading into a message for RemindHandler, which shows or hides the loading view. The binding
 * made in onCreate is released in onDestroy.
 */
package com.valvirel.genius.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import com.valvirel.genius.R;
import com.valvirel.genius.fragment.RemindFragmentBinder;
import com.valvirel.genius.remind.RemindConnection;
import com.valvirel.genius.service.RemindService;

public class RemindActivity extends Activity {
    RemindConnection remindController;
    View loadingView;
    Handler handler;
    RemindFragmentBinder dataHelper = new RemindFragmentBinder();

    private ServiceConnection serviceConnection = new RemindServiceConnection(this);
    private RemindActivityCallbacks navigation = new RemindActivityCallbacks(this);

    public interface RemindCallback {
        void onReady();
        void onResult(int result, String rcCode, String ruleName);
        void onText(TextCallback callback, String text);
        void onProgress(ProgressCallback callback, int start, int max, int pos);
        void onLoading(boolean show);
        RemindConnection getRemindController();
        void onDone();
    }

    public interface TextCallback {
        void onText(String text, String extra);
    }

    public interface ProgressCallback {
        void onStart();
        void onProgress(String text, int start, int max, int curStart, int curPos);
    }

    /**
     * All calls except onLoading and getRemindController pass straight to navigation with their
     * arguments unchanged.
     */
    RemindCallback remindCallback = new RemindCallback() {
        @Override
        public void onReady() {
            navigation.onReady();
        }

        @Override
        public void onResult(int module, String status, String desc) {
            navigation.onResult(module, status, desc);
        }

        @Override
        public void onText(final TextCallback callback, String text) {
            navigation.onText(callback, text);
        }

        @Override
        public void onProgress(ProgressCallback callback, int start, int max, int position) {
            navigation.onProgress(callback, start, max, position);
        }

        @Override
        public void onLoading(boolean display) {
            // arg1 carries View.VISIBLE or View.GONE, which handleMessage passes directly to
            // setVisibility. Going through the handler moves the change onto the thread the
            // handler was created on.
            int id = display? View.VISIBLE: View.GONE;
            handler.sendMessage(Message.obtain(handler,MSG_LOADING, id, 0));
        }

        @Override
        public RemindConnection getRemindController() {
            return remindController;
        }

        @Override
        public void onDone() {
            navigation.onDone();
        }
    };

    /**
     * The what code of the loading-visibility message, and the only code RemindHandler acts on.
     */
    private static final int MSG_LOADING = 2;

    // Applies loading-indicator visibility changes on the main thread.
    class RemindHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOADING:
                    loadingView.setVisibility(msg.arg1);
                    break;
            }
        }
    };

    class LightSenseServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registers the same callback that onResume registers.
            dataHelper.setListener(remindCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            remindController = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 0 means no auto-create, so onServiceConnected comes only after the service has been
        // created by some other start.
        bindService(new Intent(this, RemindService.class),
                serviceConnection, 0);
        setContentView(R.layout.activity_remind);
        loadingView = findViewById(R.id.loading_anim);
        // Created in onCreate on the main thread, so its messages are handled on the main looper.
        // loadingView is looked up first, so it is already set when any message arrives.
        handler = new RemindHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume, so returning to the screen reconnects dataHelper to this
        // activity's callback.
        dataHelper.setListener(remindCallback);
    }
}
