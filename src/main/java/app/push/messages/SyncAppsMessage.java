/*
 * Carries a list of app records. toMap turns each AppInfo into its own map inside a PushArray.
 * SyncAppsParser rebuilds AppInfo objects field by field from each array entry. The list is
 * raw-typed, so toMap relies on every element being an AppInfo.
 */
package app.push.messages;

import push.MessageParser;

import app.push.apps.AppInfo;
import app.push.json.PushArray;
import app.push.json.PushMessage;

import com.pushpole.sdk.Constants;

import java.util.ArrayList;
import java.util.Iterator;

public final class SyncAppsMessage extends BaseMessage {
    public ArrayList apps;

    @Override
    public final PushMessage toMap() {
        PushArray array = new PushArray();
        if (apps != null) {
            Iterator iterator = apps.iterator();
            while (iterator.hasNext()) {
                // A non-AppInfo element makes this cast throw ClassCastException.
                AppInfo app = (AppInfo) iterator.next();
                array.add(app.toMap());
            }
        }

        PushMessage message = super.toMap();
        // The array key is written even when apps is null; the array is then empty.
        message.put(Constants.a(""), array);
        return message;
    }

    public static final class SyncAppsParser extends MessageParser {
        @Override
        public final BaseMessage create(PushMessage values) {
            SyncAppsMessage result = new SyncAppsMessage();
            MessageParser.readBaseFields(result, values);
            PushArray apps = values.getArray(Constants.a(""));

            // When the array key is absent, apps stays null rather than becoming an empty list.
            if (apps != null) {
                ArrayList list = new ArrayList();
                for (int i = 0; i < apps.size(); i++) {
                    PushMessage app = apps.getMessage(i);

                    AppInfo info = new AppInfo();
                    info.packageName = app.getString(Constants.a(""), null);
                    info.appName = app.getString(Constants.a(""), null);
                    info.version = app.getString(Constants.a(""), null);
                    info.versionCode = app.getString(Constants.a(""), null);
                    // Defaults to false when the flag is missing.
                    info.systemApp = app.getBoolean(Constants.a(""), false);
                    try {
                        // A missing time parses from "" and a non-numeric one parses from bad
                        // text; both throw and fall back to 0.
                        info.installTime = Long.parseLong(app.getString(Constants.a(""), ""));
                    } catch (NumberFormatException e) {
                        info.installTime = 0;
                    }
                    try {
                        info.updateTime = Long.parseLong(app.getString(Constants.a(""), ""));
                    } catch (NumberFormatException e) {
                        info.updateTime = 0;
                    }
                    // This value is parsed but not kept
                    try {
                        Long.parseLong(app.getString(Constants.a(""), ""));
                    } catch (Exception e) {
                        System.currentTimeMillis();
                    }

                    list.add(info);
                }
                // Entries keep the order of the incoming array.
                result.apps = list;
            }
            return result;
        }
    }
}
