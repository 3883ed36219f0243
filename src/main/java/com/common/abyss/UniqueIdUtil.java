package com.common.abyss;

import android.app.Activity;

import com.evremex.morningtecsdk.MtJPSDK.Utils.StringUtils;

/**
 * This device's id: the same one the SDK logs in with, stable across calls and logouts.
 */
public class UniqueIdUtil {
    public static String getUniqueId(Activity activity) {
        return StringUtils.getDeviceId(activity.getApplicationContext());
    }
}
