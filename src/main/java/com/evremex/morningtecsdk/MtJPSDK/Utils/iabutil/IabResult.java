package com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil;

/**
 * The store's response code for a billing call, with a message.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
