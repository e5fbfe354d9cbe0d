/*
 * Holds the device registration details and converts them to and from a PushMessage. toMap writes
 * every field, sdkVersion as a string and platform as an int. RegisterParser reads each field back
 * with the matching getter, so the writer and the reader must change together. Bad numeric input
 * is logged and leaves that field at its default of 0.
 */
package app.push.messages;

import push.MessageParser;

import app.push.json.PushMessage;
import app.push.log.Logger;

import com.pushpole.sdk.Constants;

public final class RegisterMessage extends BaseMessage {
    public String appId;
    public String deviceModel;
    public String osVersion;
    public String deviceToken;
    public String countryCode;
    public int sdkVersion;
    public String timeZone;
    public String language;
    public int platform;
    public String advertisingId;

    @Override
    public final PushMessage toMap() {
        PushMessage map = super.toMap();
        map.put(Constants.a(""), appId);
        map.put(Constants.a(""), deviceModel);
        map.put(Constants.a(""), osVersion);
        map.put(Constants.a(""), deviceToken);
        map.put(Constants.a(""), countryCode);
        // Stored as text, so the parser has to parse it back instead of reading an int.
        map.put(Constants.a(""), String.valueOf(sdkVersion));
        map.put(Constants.a(""), timeZone);
        map.put(Constants.a(""), language);
        map.putInt(Constants.a(""), platform);
        map.put(Constants.a(""), advertisingId);
        return map;
    }

    public static final class RegisterParser extends MessageParser {
        @Override
        public final BaseMessage create(PushMessage values) {
            RegisterMessage result = new RegisterMessage();
            MessageParser.readBaseFields(result, values);
            result.appId = values.getString(Constants.a(""), null);
            result.deviceModel = values.getString(Constants.a(""), null);
            result.osVersion = values.getString(Constants.a(""), null);
            result.timeZone = values.getString(Constants.a(""), null);
            try {
                // A missing key yields null, and parseInt(null) also throws NumberFormatException,
                // so both absent and non-numeric versions leave sdkVersion at 0.
                result.sdkVersion = Integer.parseInt(values.getString(Constants.a(""), null));
            } catch (NumberFormatException e) {
                Logger.log("", values.getString(Constants.a(""), null));
            }

            result.deviceToken = values.getString(Constants.a(""), null);
            result.countryCode = values.getString(Constants.a(""), null);
            result.language = values.getString(Constants.a(""), null);
            result.advertisingId = values.getString(Constants.a(""), null);
            try {
                // Any exception from getInt is caught, which leaves platform at 0.
                result.platform = values.getInt(Constants.a(""), 0);
            } catch (Exception e) {
                Logger.log("", values.getString(Constants.a(""), null));
            }

            return result;
        }
    }
}
