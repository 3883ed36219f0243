package com.evremex.morningtecsdk.MtJPSDK.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * What the SDK saves on the device: the user id, the migrate id (with the user it was issued to)
 * and whether a migrate password is set. The device id is kept apart, so that a logout keeps it.
 */
public class StringUtils {
    private static final String PREFS_USER = "mtjpsdk_user";
    private static final String PREFS_DEVICE = "mtjpsdk_device";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MIGRATE_ID = "migrateId";
    private static final String KEY_MIGRATE_USER_ID = "migrateUserId";
    private static final String KEY_PASSWORD_SET = "passwordSet";
    private static final String KEY_DEVICE_ID = "deviceId";

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
    }

    public static void saveUserId(Context context, String userId) {
        user(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    public static String getUserId(Context context) {
        return user(context).getString(KEY_USER_ID, "");
    }

    /** Saves the migrate id for the user saved now. */
    public static void saveMigrateId(Context context, String migrateId) {
        user(context).edit().putString(KEY_MIGRATE_ID, migrateId)
                .putString(KEY_MIGRATE_USER_ID, getUserId(context)).apply();
    }

    public static String getMigrateId(Context context) {
        return user(context).getString(KEY_MIGRATE_ID, "");
    }

    /** True when a migrate id is saved and it was issued to the user saved now. */
    public static boolean isTheSameUser(Context context) {
        String userId = getUserId(context);
        return getMigrateId(context).length() > 0 && userId.length() > 0
                && userId.equals(user(context).getString(KEY_MIGRATE_USER_ID, ""));
    }

    public static void savePasswordSetted(Context context, Boolean passwordSet) {
        user(context).edit().putBoolean(KEY_PASSWORD_SET, passwordSet).apply();
    }

    public static Boolean getIsPasswordSetted(Context context) {
        return user(context).getBoolean(KEY_PASSWORD_SET, false);
    }

    /** Removes the user id, migrate id and password flag. */
    public static void clearAllSavedInfo(Context context) {
        user(context).edit().clear().apply();
    }

    /**
     * The system's ANDROID_ID; where there is none, an id made once and kept on the device.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && androidId.length() > 0) {
            return androidId;
        }
        SharedPreferences device = context.getSharedPreferences(PREFS_DEVICE, Context.MODE_PRIVATE);
        String deviceId = device.getString(KEY_DEVICE_ID, "");
        if (deviceId.length() == 0) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            device.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /** The device's first IPv4 address that is not a loopback one, else "127.0.0.1". */
    public static String getIpAddressString() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}
