/* Stand-in for the push SDK's upstream message base: its map carries its id and type category. */
package core;

import app.push.json.PushMessage;

public abstract class Message extends model.Message {
    protected Message(int direction) {
        super(direction);
    }

    public int getCategory() {
        return 0;
    }

    public PushMessage toMap() {
        PushMessage map = new PushMessage();
        map.put("message_id", id);
        map.putInt("category", getCategory());
        return map;
    }

    @Override
    public pack.PushMessage toPushMessage() {
        pack.PushMessage pack = super.toPushMessage();
        pack.put("message", toMap());
        return pack;
    }
}
