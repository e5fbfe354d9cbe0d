/*
 * Models a shown notification: toMap writes the title, the text, an optional id and a send time,
 * and NotificationParser reads them back.
 */
package app.push.messages;

import push.MessageParser;

import app.push.json.PushMessage;

import com.pushpole.sdk.Constants;

public final class NotificationMessage extends BaseMessage {
    public String title;
    public String message;
    public Integer notificationId;

    @Override
    public final PushMessage toMap() {
        PushMessage map = super.toMap();
        map.put(Constants.a(""), title);
        map.put(Constants.a(""), message);
        // A missing id is left out of the map instead of being written as null.
        if (notificationId != null) {
            map.put(Constants.a(""), String.valueOf(notificationId));
        }
        map.put(Constants.a(""), String.valueOf(System.currentTimeMillis()));
        return map;
    }

    public static final class NotificationParser extends MessageParser {
        @Override
        public final BaseMessage create(PushMessage values) {
            NotificationMessage result = new NotificationMessage();
            MessageParser.readBaseFields(result, values);
            // An absent title or text becomes an empty string, not null.
            result.title = values.getString(Constants.a(""), "");
            result.message = values.getString(Constants.a(""), "");
            Integer id = null;
            try {
                // A missing id falls back to "", which makes parseInt throw, so the id stays null;
                // "abc" ends the same way.
                id = Integer.parseInt(values.getString(Constants.a(""), ""));
            } catch (NumberFormatException e) {
            }
            result.notificationId = id;
            return result;
        }
    }
}
