/* Stand-in for the push SDK's description of an installed app. */
package app.push.apps;

import app.push.json.PushMessage;

public class AppInfo {
    public String packageName;
    public String appName;
    public String version;
    public String versionCode;
    public boolean systemApp;
    public long installTime;
    public long updateTime;

    public PushMessage toMap() {
        PushMessage map = new PushMessage();
        map.put("package_name", packageName);
        map.put("app_name", appName);
        map.put("version", version);
        map.put("version_code", versionCode);
        map.put("system_app", systemApp);
        map.put("install_time", String.valueOf(installTime));
        map.put("update_time", String.valueOf(updateTime));
        return map;
    }
}
