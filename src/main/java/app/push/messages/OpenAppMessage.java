/*
 * Reports whether an app was opened, with optional package and activity names, and converts it to
 * and from a PushMessage.
 */
package app.push.messages;

import push.MessageParser;

import app.push.json.PushMessage;

import com.pushpole.sdk.Constants;

public final class OpenAppMessage extends BaseMessage {
    public boolean opened;
    public String packageName;
    public String activityName;

    @Override
    public final PushMessage toMap() {
        PushMessage message = super.toMap();
        // Written as "true" or "false", the exact text the parser compares against.
        message.put(Constants.a(""), String.valueOf(opened));
        // Null names are left out of the map, and the parser's null defaults restore them as null.
        if (packageName != null) {
            message.put(Constants.a(""), packageName);
        }
        if (activityName != null) {
            message.put(Constants.a(""), activityName);
        }
        return message;
    }

    public static final class OpenAppParser extends MessageParser {
        @Override
        public final BaseMessage create(PushMessage message) {
            OpenAppMessage result = new OpenAppMessage();
            MessageParser.readBaseFields(result, message);
            // Only the exact string "true" sets opened; "TRUE" or a missing key gives false.
            result.opened = "true".equals(message.getString(Constants.a(""), "false"));
            result.packageName = message.getString(Constants.a(""), null);
            result.activityName = message.getString(Constants.a(""), null);
            return result;
        }
    }
}
