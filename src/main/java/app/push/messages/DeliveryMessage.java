/*
 * Carries a delivery acknowledgement for one message id; toMap serialises it and DeliveryParser
 * rebuilds it.
 */
package app.push.messages;

import push.MessageParser;

import app.push.json.PushMessage;

import com.pushpole.sdk.Constants;

public final class DeliveryMessage extends BaseMessage {
    public String messageId;

    @Override
    public final PushMessage toMap() {
        PushMessage message = super.toMap();
        message.put(Constants.a(""), messageId);
        message.put(Constants.a(""), Constants.a(""));
        // Stamps the send time as epoch milliseconds in a decimal string; the parser does not read
        // it back.
        message.put(Constants.a(""), String.valueOf(System.currentTimeMillis()));
        return message;
    }

    public static final class DeliveryParser extends MessageParser {
        @Override
        public final BaseMessage create(PushMessage values) {
            DeliveryMessage message = new DeliveryMessage();
            MessageParser.readBaseFields(message, values);
            // Null when the key is absent.
            message.messageId = values.getString(Constants.a(""), null);
            return message;
        }
    }
}
