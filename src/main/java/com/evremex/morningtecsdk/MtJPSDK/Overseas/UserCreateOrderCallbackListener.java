package com.evremex.morningtecsdk.MtJPSDK.Overseas;

/**
 * Answer of the billing server's order request, as a JSON string with "status" and "out_trade_no".
 */
public interface UserCreateOrderCallbackListener {
    void onCreateOrderSuccess(String response);

    void onCreateOrderFailed(String response);
}
