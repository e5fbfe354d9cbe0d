/* Stand-in for the push SDK's upstream message parser: create builds a message from its map, readBaseFields copies the fields every message has. */
package push;

import app.push.json.PushMessage;
import app.push.messages.BaseMessage;

public abstract class MessageParser {
    public abstract BaseMessage create(PushMessage values);

    public static void readBaseFields(BaseMessage message, PushMessage values) {
        message.id = values.getString("message_id", null);
    }

    public model.Message parse(pack.PushMessage pack) {
        return create(pack);
    }
}
