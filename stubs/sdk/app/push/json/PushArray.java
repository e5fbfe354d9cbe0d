/* Stand-in for the push SDK's array of message maps, kept as JSON. */
package app.push.json;

import org.json.JSONArray;
import org.json.JSONException;

public class PushArray {
    final JSONArray json;

    public PushArray() {
        json = new JSONArray();
    }

    PushArray(JSONArray json) {
        this.json = json;
    }

    public void add(PushMessage message) {
        json.put(message.json);
    }

    public void add(int index, PushMessage message) {
        try {
            for (int i = json.length(); i > index; i--) {
                json.put(i, json.get(i - 1));
            }
            json.put(index, message.json);
        } catch (JSONException e) {
            throw new IndexOutOfBoundsException(e.getMessage());
        }
    }

    public int size() {
        return json.length();
    }

    public PushMessage getMessage(int index) {
        return new PushMessage(json.optJSONObject(index));
    }
}
