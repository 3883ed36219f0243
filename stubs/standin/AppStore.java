package standin;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.util.Base64;

import com.evremex.morningtecsdk.MtJPSDK.Utils.EvreMexIabUtil;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app store's purchase screen, which cannot be had here. Given the request that
 * EvreMexIabUtil.purchase started, it gives the screen's activity result. It answers unpaid;
 * only a test's own call to setPaying makes it pay, and then the result carries purchase data
 * for the requested sku, with an order id and token made here, and a signature of that data
 * under a key made here.
 */
public class AppStore {
    private static boolean paying = false;
    private static KeyPair storeKey;

    /** For tests only. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static Instrumentation.ActivityResult answer(Intent request) throws GeneralSecurityException, JSONException {
        Intent data = new Intent();
        if (!paying) {
            data.putExtra(EvreMexIabUtil.RESPONSE_CODE, 1);
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED, data);
        }
        String purchaseData = new JSONObject()
                .put("orderId", "GPA." + UUID.randomUUID())
                .put("productId", request.getStringExtra(EvreMexIabUtil.EXTRA_ITEM_ID))
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0)
                .put("purchaseToken", UUID.randomUUID().toString())
                .toString();
        if (storeKey == null) {
            storeKey = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        }
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(storeKey.getPrivate());
        signer.update(purchaseData.getBytes());
        data.putExtra(EvreMexIabUtil.RESPONSE_CODE, EvreMexIabUtil.RESULT_OK)
                .putExtra(EvreMexIabUtil.RESPONSE_PURCHASE_DATA, purchaseData)
                .putExtra(EvreMexIabUtil.RESPONSE_SIGNATURE, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        return new Instrumentation.ActivityResult(Activity.RESULT_OK, data);
    }
}
