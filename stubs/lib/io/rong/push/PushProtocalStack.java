// Stand-in for the IM library's io.rong.push.PushProtocalStack: the push protocol's messages, only
// the kinds the push service reads (connect acknowledgement, disconnect, publish).
package io.rong.push;

import java.nio.charset.StandardCharsets;

public class PushProtocalStack {
    public abstract static class Message {
        public enum Type {
            CONNECT, CONNACK, PUBLISH, PINGREQ, PINGRESP, DISCONNECT
        }

        private final Type type;

        protected Message(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }
    }

    public static class ConnAckMessage extends Message {
        public enum ConnectionStatus {
            ACCEPTED, UNACCEPTABLE_PROTOCOL_VERSION, IDENTIFIER_REJECTED, SERVER_UNAVAILABLE, BAD_USERNAME_OR_PASSWORD, NOT_AUTHORIZED
        }

        private final ConnectionStatus status;

        public ConnAckMessage(ConnectionStatus status) {
            super(Type.CONNACK);
            this.status = status;
        }

        public ConnectionStatus getStatus() {
            return status;
        }
    }

    public static class DisconnectMessage extends Message {
        public enum DisconnectionStatus {
            RECONNECT, OTHER_DEVICE_LOGIN, CLOSURE
        }

        private final DisconnectionStatus status;

        public DisconnectMessage(DisconnectionStatus status) {
            super(Type.DISCONNECT);
            this.status = status;
        }

        public DisconnectionStatus getStatus() {
            return status;
        }
    }

    public static class PublishMessage extends Message {
        private final byte[] data;

        public PublishMessage(byte[] data) {
            super(Type.PUBLISH);
            this.data = data;
        }

        public String getDataAsString() {
            return data == null ? null : new String(data, StandardCharsets.UTF_8);
        }
    }
}
