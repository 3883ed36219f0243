package com.evremex.morningtecsdk.MtJPSDK.Overseas;

import java.util.Map;

/**
 * Receives the result of a purchase as a map of its JSON fields, "status" among them.
 */
public interface UserPurchaseCallbackListener {
    void onUserPurchaseResult(Map<String, String> params);
}
