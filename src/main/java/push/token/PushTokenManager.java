/*
 * Process-wide holder for a push service's identifiers. getInstance keeps one instance and points
 * it at the application context. The getters read the sender id, token, token state and instance
 * id from PrefsStore under fixed keys. getSenderId prefers the stored sender id; otherwise it
 * parses one from manifest metadata, stores it and reads it back. getLogLevel maps a manifest
 * metadata string to a LogLevel kept in a static field.
 */
package push.token;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import errors.TokenException;
import logging.LogField;
import logging.LogLevel;
import logging.Logger;
import prefs.PrefsStore;

public final class PushTokenManager {
    /**
     * volatile so the unlocked check in getInstance sees a fully built instance.
     */
    public static volatile PushTokenManager instance;
    /**
     * Shared by all instances; it keeps its previous value when the manifest level is missing or
     * unrecognised.
     */
    public static LogLevel logLevel;
    public Context context;

    public PushTokenManager(Context context) throws NullPointerException {
        this.context = context;
    }

    public static PushTokenManager getInstance(final Context context) {
        if (instance == null) {
            synchronized (PushTokenManager.class) {
                if (instance == null) {
                    instance = new PushTokenManager(context);
                }
            }
        }

        // Each call replaces the context with the caller's application context, so the raw context
        // given to the constructor lasts only until here. A null context throws
        // NullPointerException.
        instance.context = context.getApplicationContext();
        return instance;
    }

    // The sender id is the numeric part after '_' in the manifest token
    public static String readSenderIdFromManifest(Context context) throws TokenException {
        String token;
        try {
            // If the application has no meta-data, metaData is null and this throws
            // NullPointerException, which is not caught.
            token = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("com.pushpole.sdk.token");
        } catch (PackageManager.NameNotFoundException ignored) {
            throw new TokenException("packageName " + context.getPackageName() + " can not be found");
        }

        if (token == null) {
            throw new TokenException("provided token is null");
        }
        if (token.isEmpty()) {
            throw new TokenException("provided token is empty");
        }

        String senderId;
        try {
            // split takes the text between the first and second underscore, so "abc_123_x" gives
            // "123". A token like "abc_" splits to one element, and the index error becomes a
            // TokenException.
            senderId = token.contains("_") ? token.split("_")[1] : null;
        } catch (Exception e) {
            throw new TokenException("provided token problem - bad token - " + e.getLocalizedMessage());
        }

        if (senderId == null) {
            throw new TokenException("provided senderId is null");
        }
        if (senderId.isEmpty()) {
            throw new TokenException("provided senderId is empty");
        }

        // Whitespace is removed after the empty check, so an all-space sender id becomes empty
        // here and then fails parseLong.
        senderId = senderId.replaceAll("\\s+", "");

        try {
            // parseLong only validates; the string is returned, so leading zeros are kept. Values
            // beyond the long range are rejected as non-integers.
            Long.parseLong(senderId);
        } catch (NumberFormatException e) {
            throw new TokenException("provided senderId is not a valid integer");
        }

        return senderId;
    }

    public final String getSenderId() throws TokenException {
        // A stored value takes priority over the manifest. A TokenException from reading the
        // manifest passes to the caller, and nothing is stored.
        String senderId = PrefsStore.of(context).getString("$sender_id", null);
        if (senderId == null || senderId.isEmpty()) {
            String senderIdFromManifest = readSenderIdFromManifest(context);
            PrefsStore.of(context).putString("$sender_id", senderIdFromManifest);

            senderId = PrefsStore.of(context).getString("$sender_id", null);
            // The stored value is read back. If it is still null or empty, a warning is logged and
            // the manifest value is returned directly.
            if (senderId == null || senderId.isEmpty()) {
                Logger.warn("Check format of senderId from sharedPref failed - senderId is: " + senderId + " - set senderId with senderIdFromManifest", new LogField("senderIdFromManifest", senderIdFromManifest));
                return senderIdFromManifest;
            } else {
                Logger.debug("senderId successfully retrieved from manifest and sharedPref");
            }
        }

        return senderId;
    }

    public final String getToken() {
        return PrefsStore.of(context).getString("$token", null);
    }

    public final int getTokenState() {
        return PrefsStore.of(context).getInt("$token_state", 0);
    }

    public final String getInstanceId() {
        return PrefsStore.of(context).getString("$instance_id", null);
    }

    public final LogLevel getLogLevel() {
        ApplicationInfo ai;

        try {
            ai = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup returns null, not the last level stored in the static field.
            return null;
        }

        // A missing key gives the empty string, which matches no case and leaves logLevel
        // unchanged.
        final String level = ai.metaData.getString("pushpole_log_level", "").toLowerCase();

        if ("debug".equals(level)) {
            logLevel = LogLevel.DEBUG;
        } else if ("info".equals(level)) {
            logLevel = LogLevel.INFO;
        } else if ("warning".equals(level)) {
            // The manifest spelling "warning" maps to WARN; matching happens after lowercasing, so
            // "DEBUG" also matches.
            logLevel = LogLevel.WARN;
        } else if ("error".equals(level)) {
            logLevel = LogLevel.ERROR;
        } else if ("fatal".equals(level)) {
            logLevel = LogLevel.FATAL;
        }

        return logLevel;
    }
}
