/*
 * Builds device-data messages that carry only the base fields, which DeviceDataParser copies in,
 * and offers a helper that adds a random token to a map.
 */
package app.push.messages;

import push.MessageParser;

import app.push.json.PushMessage;
import app.push.json.RandomStrings;

import com.pushpole.sdk.Constants;

public final class DeviceDataMessage extends BaseMessage {
    public static final class DeviceDataParser extends MessageParser {
        @Override
        public final BaseMessage create(PushMessage values) {
            DeviceDataMessage result = new DeviceDataMessage();
            MessageParser.readBaseFields(result, values);
            return result;
        }

        public static void putRandomToken(PushMessage map) {
            String token = RandomStrings.generate(15);
            map.put(Constants.a(""), token);
        }
    }
}
