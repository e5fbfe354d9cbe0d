/* Stand-in for the push SDK's app reader: an installed package's name, version and times, from the package manager. */
package appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.push.apps.AppInfo;
import app.push.json.PushMessage;

public class AppInfoProvider {
    private final Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    public PushMessage getAppInfo(String packageName) {
        AppInfo info = new AppInfo();
        info.packageName = packageName;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo pack = manager.getPackageInfo(packageName, 0);
            info.appName = String.valueOf(manager.getApplicationLabel(pack.applicationInfo));
            info.version = pack.versionName;
            info.versionCode = String.valueOf(pack.versionCode);
            info.systemApp = (pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            info.installTime = pack.firstInstallTime;
            info.updateTime = pack.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return info.toMap();
    }
}
