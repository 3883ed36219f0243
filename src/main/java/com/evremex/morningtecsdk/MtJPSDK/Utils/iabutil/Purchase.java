package com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One completed store purchase: the store's purchase data (JSON) and its signature, as sent.
 */
public class Purchase {
    private final String originalJson;
    private final String signature;

    /** Throws JSONException when the purchase data is not a JSON object. */
    public Purchase(String originalJson, String signature) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
