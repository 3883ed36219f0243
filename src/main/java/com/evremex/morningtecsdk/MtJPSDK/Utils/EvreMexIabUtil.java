package com.evremex.morningtecsdk.MtJPSDK.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil.IabResult;
import com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil.Inventory;
import com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil.Purchase;

import org.json.JSONException;

/**
 * The app store's purchase flow. purchase starts the store's purchase screen for result; the
 * host passes that result on to handleActivityResult, which tells the purchase listener.
 */
public class EvreMexIabUtil {
    public static final int PURCHASE_REQUEST_CODE = 10001;

    /** The store's purchase screen, its request and its answer. */
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final String EXTRA_ITEM_ID = "ITEM_ID";
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_SIGNATURE = "INAPP_DATA_SIGNATURE";

    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;

    public interface OnStartSetupFinishedListener {
        void onSetupSuccess();

        void onSetupFail(IabResult result);

        void onSetupError();
    }

    public interface OnQueryFinishedListener {
        void onQuerySuccess(Inventory inv);

        void onQueryFail(IabResult result);

        void onQueryError();
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseSuccess(Purchase info);

        void onPurchaseFail(IabResult result);

        void onPurchError();
    }

    private Context context;
    private OnPurchaseFinishedListener purchaseListener;

    /** The SDK starts no inventory query, so queryListener is never told anything. */
    public EvreMexIabUtil(Context context, OnQueryFinishedListener queryListener) {
        this.context = context;
    }

    /** Sets up the store and tells the listener whether the device has its purchase screen. */
    public void setOnStartSetupFinishedListener(OnStartSetupFinishedListener listener) {
        try {
            if (context.getPackageManager().resolveActivity(purchaseIntent(""), 0) != null) {
                listener.onSetupSuccess();
            } else {
                listener.onSetupFail(new IabResult(RESULT_BILLING_UNAVAILABLE, "no store on this device"));
            }
        } catch (RuntimeException e) {
            listener.onSetupError();
        }
    }

    public void purchase(Activity activity, String sku, OnPurchaseFinishedListener listener) {
        purchaseListener = listener;
        activity.startActivityForResult(purchaseIntent(sku), PURCHASE_REQUEST_CODE);
    }

    /**
     * Reads the store's answer to the purchase under way. Returns false when the result is not
     * the store's or no purchase is under way.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        OnPurchaseFinishedListener listener = purchaseListener;
        if (requestCode != PURCHASE_REQUEST_CODE || listener == null) {
            return false;
        }
        purchaseListener = null;
        if (data == null) {
            listener.onPurchError();
            return true;
        }
        int response = data.getIntExtra(RESPONSE_CODE, RESULT_OK);
        if (resultCode != Activity.RESULT_OK || response != RESULT_OK) {
            listener.onPurchaseFail(new IabResult(response, "purchase not paid"));
            return true;
        }
        String purchaseData = data.getStringExtra(RESPONSE_PURCHASE_DATA);
        String signature = data.getStringExtra(RESPONSE_SIGNATURE);
        try {
            if (purchaseData == null || signature == null) {
                listener.onPurchError();
            } else {
                listener.onPurchaseSuccess(new Purchase(purchaseData, signature));
            }
        } catch (JSONException e) {
            listener.onPurchError();
        }
        return true;
    }

    /** Drops the purchase listener; a store result that arrives later is not handled. */
    public void dispose() {
        purchaseListener = null;
    }

    private static Intent purchaseIntent(String sku) {
        return new Intent(ACTION_PURCHASE).setPackage(STORE_PACKAGE).putExtra(EXTRA_ITEM_ID, sku);
    }
}
