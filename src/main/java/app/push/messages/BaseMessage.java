/*
 * Defines the shared base for push messages and the table of message types. Every subclass calls
 * the Message constructor with 1 and reports category 2. MessageType pairs each type with the
 * parser that rebuilds that kind of message from a PushMessage, plus an optional binder factory. A
 * caller first maps a numeric code to a type with fromCode, then hands the incoming map to that
 * type's parser.
 */
package app.push.messages;

import push.RegistrationBinderFactory;
import push.MessageParser;

import app.push.json.PushMessage;

import callbacks.BinderFactory;

import core.Message;

public abstract class BaseMessage extends Message {
    public BaseMessage() {
        super(1);
    }

    @Override
    public final int getCategory() {
        // Final, so no subclass can report a category other than 2.
        return 2;
    }

    @Override
    public PushMessage toMap() {
        return super.toMap();
    }
    /**
     * Each constant builds its own parser instance, so the four constants that use
     * DeviceDataParser hold separate objects that behave alike.
     */
    public enum MessageType {
        NOTIFICATION(1, new NotificationMessage.NotificationParser(), null),
        DELIVERY(2, new DeliveryMessage.DeliveryParser(), null),
        REGISTER(10, new RegisterMessage.RegisterParser(), new RegistrationBinderFactory()),
        SYNC_APPS(14, new SyncAppsMessage.SyncAppsParser(), null),
        OPEN_APP(11, new OpenAppMessage.OpenAppParser(), null),
        WIFI_LIST(16, new WifiListMessage.WifiListParser(), null),
        CONSTANT_DEVICE_DATA(
                3,
                new DeviceDataMessage.DeviceDataParser(),
                null
        ),
        VARIABLE_DEVICE_DATA(
                4,
                new DeviceDataMessage.DeviceDataParser(),
                null
        ),
        FLOATING_DEVICE_DATA(
                5,
                new DeviceDataMessage.DeviceDataParser(),
                null
        ),
        REFACTORED_UPSTREAM(
                500,
                new DeviceDataMessage.DeviceDataParser(),
                null
        ),
        ;
        public final MessageParser parser;
        /**
         * Null for every constant except REGISTER, so callers must check it before use.
         */
        public final BinderFactory helper;
        MessageType(int notification, MessageParser parser, RegistrationBinderFactory parserHelper) {
            this.parser = parser;
            helper = parserHelper;
        }

        /**
         * The code-to-constant mapping lives in this switch, apart from the constructor arguments,
         * so a new constant needs a case here as well; an unknown code such as 6 returns null.
         */
        public static MessageType fromCode(int code) {
            switch (code) {
                case 1:
                    return NOTIFICATION;
                case 2:
                    return DELIVERY;
                case 3:
                    return CONSTANT_DEVICE_DATA;
                case 4:
                    return VARIABLE_DEVICE_DATA;
                case 5:
                    return FLOATING_DEVICE_DATA;
                case 10:
                    return REGISTER;
                case 11:
                    return OPEN_APP;
                case 14:
                    return SYNC_APPS;
                case 16:
                    return WIFI_LIST;
                case 500:
                    return REFACTORED_UPSTREAM;
            }
            return null;
        }
    }
}
