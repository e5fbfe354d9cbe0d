/* Stand-in for the push SDK's stored message pack. */
package pack;

import org.json.JSONException;

public class PushMessage extends app.push.json.PushMessage {
    public PushMessage() {
    }

    public PushMessage(String text) throws JSONException {
        super(text);
    }
}
