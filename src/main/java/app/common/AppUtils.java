package app.common;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.cylanex.store.R;
import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import app.userdb.AppPreferences;

/**
 * Helpers that nearly every screen uses.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * The fragment's NavController, but only while the current destination is destId; a second
     * tap after the first one navigated away gets null.
     */
    public static NavController findNavControllerWithId(int destId, Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        return current != null && current.getId() == destId ? navController : null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /** Night mode is on unless "day" or "auto" was chosen; it is the default. */
    public static boolean isNightMode(AppPreferences preferences) {
        return preferences.getNightMode().equals("night");
    }

    /**
     * Dotted versions compared part by part as numbers, a missing part counting as 0: above 0 when
     * latest is newer, so "3.2.10" and "3.3" are above "3.2.6". parseInt throws on anything but
     * digits and dots.
     */
    public static int compareVersions(String latest, String current) {
        String[] latestParts = latest.split("\\.");
        String[] currentParts = current.split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(latestParts.length, currentParts.length); i++) {
            order = Integer.compare(i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0, i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0);
        }
        return order;
    }

    /** 150000 -> "150,000". */
    public static String formatWithCommas(int number) {
        return String.format(Locale.US, "%,d", number);
    }

    /** A server time "HH:mm:ss" in UTC, as "HH:mm" in this device's time zone. */
    public static String toLocalTime(String utcTime) {
        SimpleDateFormat utc = new SimpleDateFormat("HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat local = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            return local.format(utc.parse(utcTime));
        } catch (ParseException e) {
            return utcTime;
        }
    }

    /** The service icons: a word in a product's image address picks the icon shown for it. */
    public static LinkedHashMap<String, Integer> iconResourceMap() {
        LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
        map.put("store", R.drawable.store);
        map.put("support", R.drawable.headphone);
        map.put("history", R.drawable.history);
        map.put("profile", R.drawable.profile);
        return map;
    }
}
