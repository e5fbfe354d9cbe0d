package devicename;

import android.content.Context;

/** Stand-in for the device-name library's database of market names; it knows no device, so it finds none. */
public final class DeviceNameDatabase implements AutoCloseable {
    public DeviceNameDatabase(Context context) {
    }

    public DeviceNames.Info findDevice(String codename, String model) {
        return null;
    }

    @Override
    public void close() {
    }
}
