/* Stand-in for the push SDK's message base: an id and a direction, and the pack it is stored as. */
package model;

import pack.PushMessage;

public abstract class Message {
    public Object id;
    private final int direction;

    protected Message(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    public PushMessage toPushMessage() {
        PushMessage pack = new PushMessage();
        pack.put("message_id", id);
        return pack;
    }
}
