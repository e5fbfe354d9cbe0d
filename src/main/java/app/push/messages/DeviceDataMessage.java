package app.push.messages;

import androidx.compose.ui.platform.e0_2;

import app.push.json.PushMessage;
import app.push.json.RandomStrings;

import com.pushpole.sdk.Constants;

public final class DeviceDataMessage extends BaseMessage {
    public static final class DeviceDataParser extends e0_2 {
        @Override
        public final BaseMessage c(PushMessage values) {
            DeviceDataMessage result = new DeviceDataMessage();
            e0_2.e(result, values);
            return result;
        }

        public static void putRandomToken(PushMessage map) {
            String token = RandomStrings.generate(15);
            map.put(Constants.a(""), token);
        }
    }
}
