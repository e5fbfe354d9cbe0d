/*
 * Carries a list of network entries, each kept as a raw PushMessage. toMap copies them into a
 * PushArray, and WifiListParser copies them back without reading their fields.
 */
package app.push.messages;

import push.MessageParser;

import app.push.json.PushArray;
import app.push.json.PushMessage;

import com.pushpole.sdk.Constants;

import java.util.ArrayList;

public final class WifiListMessage extends BaseMessage {
    public ArrayList networks;

    @Override
    public final PushMessage toMap() {
        PushArray array = new PushArray();
        if (networks != null) {
            for (int i = 0; i < networks.size(); ++i) {
                // Each element must be a PushMessage, or the cast throws ClassCastException.
                array.add(i, (PushMessage) networks.get(i));
            }
        }

        PushMessage messageAsMap = super.toMap();
        // The array is written even when networks is null; it is then empty.
        messageAsMap.put(Constants.a(""), array);
        return messageAsMap;
    }

    public static final class WifiListParser extends MessageParser {
        @Override
        public final BaseMessage create(PushMessage values) {
            WifiListMessage result = new WifiListMessage();
            MessageParser.readBaseFields(result, values);
            PushArray networks = values.getArray(Constants.a(""));
            // An absent array leaves networks null.
            if (networks != null) {
                ArrayList list = new ArrayList();

                for (int i = 0; i < networks.size(); ++i) {
                    list.add(networks.getMessage(i));
                }

                result.networks = list;
            }
            return result;
        }
    }
}
