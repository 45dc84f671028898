// Stand-in for the IM library's io.rong.push.PushClient: the push connection. In this stand-in
// the push server lives in the process on this machine (127.0.0.1): connect is acknowledged at once,
// a ping is answered while connected, after the ping call returns, and a message published to a
// device (publish) is handed to its client's listener.
package io.rong.push;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PushClient {
    public interface ClientListener {
        void messageArrived(PushProtocalStack.PublishMessage message);
    }

    public interface PingSuccessListener {
        void onSuccess();

        void onFailure();
    }

    public interface ConnectStatusCallback {
        void onConnected(PushProtocalStack.ConnAckMessage message) throws IOException;

        void onDisConnected(PushProtocalStack.DisconnectMessage message);

        void onError(IOException e);
    }

    static final Map<String, PushClient> sConnected = new HashMap<>();

    final String deviceId;
    final String appId;
    final String token;
    final String phoneInformation;
    final ClientListener clientListener;
    final PingSuccessListener pingListener;
    ConnectStatusCallback statusCallback;
    String server;

    public PushClient(String deviceId, String appId, String token, String phoneInformation, ClientListener clientListener, PingSuccessListener pingListener) {
        this.deviceId = deviceId;
        this.appId = appId;
        this.token = token;
        this.phoneInformation = phoneInformation;
        this.clientListener = clientListener;
        this.pingListener = pingListener;
    }

    /**
     * A second client of the same device takes the connection; the first one hears
     * OTHER_DEVICE_LOGIN.
     */
    public void connect(String host, int port, ConnectStatusCallback callback) {
        this.statusCallback = callback;
        if (!"127.0.0.1".equals(host)) {
            callback.onError(new IOException("no push server at " + host + ":" + port));
            return;
        }
        this.server = host + ":" + port;
        PushClient previous;
        synchronized (PushClient.class) {
            previous = sConnected.put(deviceId, this);
        }
        if (previous != null && previous != this && previous.statusCallback != null) {
            previous.statusCallback.onDisConnected(new PushProtocalStack.DisconnectMessage(PushProtocalStack.DisconnectMessage.DisconnectionStatus.OTHER_DEVICE_LOGIN));
        }
        try {
            callback.onConnected(new PushProtocalStack.ConnAckMessage(PushProtocalStack.ConnAckMessage.ConnectionStatus.ACCEPTED));
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    boolean isConnected() {
        synchronized (PushClient.class) {
            return sConnected.get(deviceId) == this;
        }
    }

    public void ping() throws IOException {
        // The stub answers the ping itself, with no PINGREQ sent and no PINGRESP awaited, so
        // onSuccess always follows a ping on a connected client and onFailure is never called from
        // here.
        if (!isConnected()) {
            throw new IOException("push client is not connected");
        }
        // the answer comes back as the next message of the calling thread, as it would from the wire
        Looper looper = Looper.myLooper();
        if (looper == null) {
            pingListener.onSuccess();
        } else {
            new Handler(looper).post(pingListener::onSuccess);
        }
    }

    public void disconnectByNormal() {
        boolean was;
        synchronized (PushClient.class) {
            was = sConnected.get(deviceId) == this;
            if (was) sConnected.remove(deviceId);
        }
        if (was && statusCallback != null) {
            statusCallback.onDisConnected(new PushProtocalStack.DisconnectMessage(PushProtocalStack.DisconnectMessage.DisconnectionStatus.CLOSURE));
        }
    }

    /** Publishes a push payload (JSON text) to the device; false when no client of it is connected. */
    public static boolean publish(String deviceId, String payload) {
        PushClient client;
        synchronized (PushClient.class) {
            client = sConnected.get(deviceId);
        }
        if (client == null) return false;
        client.clientListener.messageArrived(new PushProtocalStack.PublishMessage(payload.getBytes(StandardCharsets.UTF_8)));
        return true;
    }
}
