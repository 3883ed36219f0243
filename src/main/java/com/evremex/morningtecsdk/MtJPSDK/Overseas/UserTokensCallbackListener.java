package com.evremex.morningtecsdk.MtJPSDK.Overseas;

import com.evremex.morningtecsdk.MtJPSDK.Utils.HttpCallbackListener;

/**
 * Answer of the billing server's token request (ik, lk, bk).
 */
public interface UserTokensCallbackListener extends HttpCallbackListener {
}
