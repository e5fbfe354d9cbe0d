package devicename;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the device-name library: the context it reads and a device's names. */
public final class DeviceNames {
    public static Context context;

    private DeviceNames() {
    }

    /** A device's maker, market name, code name and model. */
    public static final class Info {
        public final String manufacturer;
        public final String marketName;
        public final String codename;
        public final String model;

        public Info(String manufacturer, String marketName, String codename, String model) {
            this.manufacturer = manufacturer;
            this.marketName = marketName;
            this.codename = codename;
            this.model = model;
        }

        public Info(JSONObject json) throws JSONException {
            this(json.getString("manufacturer"), json.getString("market_name"), json.getString("codename"), json.getString("model"));
        }
    }
}
