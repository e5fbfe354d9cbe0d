package app.push.messages;

import androidx.compose.ui.platform.e0_2;

import app.push.json.PushMessage;

import com.pushpole.sdk.Constants;

public final class DeliveryMessage extends BaseMessage {
    public String messageId;

    @Override
    public final PushMessage toMap() {
        PushMessage message = super.toMap();
        message.put(Constants.a(""), messageId);
        message.put(Constants.a(""), Constants.a(""));
        message.put(Constants.a(""), String.valueOf(System.currentTimeMillis()));
        return message;
    }

    public static final class DeliveryParser extends e0_2 {
        @Override
        public final BaseMessage c(PushMessage values) {
            DeliveryMessage message = new DeliveryMessage();
            e0_2.e(message, values);
            message.messageId = values.getString(Constants.a(""), null);
            return message;
        }
    }
}
