/* Stand-in for the push SDK's upstream message parser, which R8 moved into this package: c builds a message from its map, e copies the fields every message has. */
package androidx.compose.ui.platform;

import app.push.json.PushMessage;
import app.push.messages.BaseMessage;

public abstract class e0_2 {
    public abstract BaseMessage c(PushMessage values);

    public static void e(BaseMessage message, PushMessage values) {
        message.id = values.getString("message_id", null);
    }

    public model.Message parse(pack.PushMessage pack) {
        return c(pack);
    }
}
