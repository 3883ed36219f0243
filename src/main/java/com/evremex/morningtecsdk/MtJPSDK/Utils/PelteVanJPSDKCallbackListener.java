package com.evremex.morningtecsdk.MtJPSDK.Utils;

import java.util.Map;

/**
 * Receives the result of an SDK call as a map of its JSON fields, "status" among them.
 */
public interface PelteVanJPSDKCallbackListener {
    void onResult(Map<String, String> params);
}
