package com.evremex.morningtecsdk.MtJPSDK.Utils;

/**
 * Answer of one HttpUtil request: the response body, or the exception that stopped it.
 */
public interface HttpCallbackListener {
    void onFinish(String response);

    void onError(Exception e);
}
