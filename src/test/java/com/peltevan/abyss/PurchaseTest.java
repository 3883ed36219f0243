package com.peltevan.abyss;

import android.app.Instrumentation;

import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserUtil;

import co.cyberz.fox.Fox;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import standin.AppStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase, and the lifecycle calls it rests on. */
public class PurchaseTest extends SdkTestCase {
    /**
     * Item JSON for pay: sku gem_100, price 120, trade number T1, for player p1 on server S1.
     */
    private static final String ITEM = "{\"serverName\":\"S1\",\"productId\":\"gem_100\",\"playerId\":\"p1\","
            + "\"productName\":\"100 gems\",\"price\":120,\"tradeNo\":\"T1\"}";

    /** pay, and the store's answer to the purchase screen that it started for result. */
    private Instrumentation.ActivityResult payAtTheStore() throws Exception {
        MTSdkClass.pay(ITEM, "OnPay");
        // A one-element array, so the lambda in waitUntil can store the intent it finds.
        final ShadowActivity.IntentForResult[] store = new ShadowActivity.IntentForResult[1];
        // pay opens the store screen only after its server round-trip, so this polls until a
        // started-for-result intent appears.
        waitUntil(() -> (store[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        // 10001 is the request code the store screen is started with; handOn must pass the same
        // code back.
        assertEquals(10001, store[0].requestCode);
        return AppStore.answer(store[0].intent);
    }

    /** The host hands the store's result on, as the game's activity does. */
    private static Runnable handOn(Instrumentation.ActivityResult answer) {
        // Wrapped in a Runnable so the test decides when, and in what SDK state, the result is
        // delivered.
        return () -> MTSdkClass.onActivityResult(10001, answer.getResultCode(), answer.getResultData());
    }

    @Test
    public void paidPurchaseAnswersItsReceiptAndIsTracked() throws Exception {
        initAndLogin();
        AppStore.setPaying(true);
        Instrumentation.ActivityResult answer = payAtTheStore();
        // result waits for the OnPay message and parses its JSON.
        JSONObject paid = result(handOn(answer));
        assertEquals(200, paid.getInt("status"));
        assertTrue(paid.getString("orderNumber").length() > 0);
        // The signature must be the store's own, passed through unchanged.
        assertEquals(answer.getResultData().getStringExtra("INAPP_DATA_SIGNATURE"), paid.getString("signature"));
        // lk is the billing token that login stored.
        assertEquals(UserUtil.getInstance().getLk(), paid.getString("lk"));
        // GetReceipt turns the answer's receipt field back into the store's purchase data string.
        String purchaseData = MTSdkClass.GetReceipt(paid.getString("receipt"));
        assertEquals(answer.getResultData().getStringExtra("INAPP_PURCHASE_DATA"), purchaseData);
        assertEquals("gem_100", new JSONObject(purchaseData).getString("productId"));
        String event = ShadowLog.getLogsForTag(Fox.TAG).get(0).msg;
        // quantity=1, and ltvId 11361, the same id the direct FoX purchase test passes.
        assertTrue(event, event.contains("event=_purchase ltvId=11361 buid=p1 price=120.0 currency=JPY sku=gem_100 quantity=1"));
    }

    @Test
    public void unpaidPurchaseAnswersFailure() throws Exception {
        initAndLogin();
        // AppStore answers unpaid by default, so the result is a cancel: status 300, and no FoX
        // event is sent.
        assertEquals(300, result(handOn(payAtTheStore())).getInt("status"));
        assertTrue(ShadowLog.getLogsForTag(Fox.TAG).isEmpty());
    }

    @Test
    public void billingServerFailuresAnswerFailure() throws Exception {
        initAndLogin();
        // An lk the server does not know makes createOrder answer code 2, which the SDK reports as
        // 300.
        UserUtil.getInstance().setLk("unknown");
        assertEquals(300, result(() -> MTSdkClass.pay(ITEM, "OnPay")).getInt("status"));
        // With the server stopped, a failed connection must also give 300.
        server.stop();
        assertEquals(300, result(() -> MTSdkClass.pay(ITEM, "OnPay")).getInt("status"));
    }

    @Test
    public void purchaseBeforeLoginAnswers304() throws Exception {
        result(() -> MTSdkClass.init(GAME, "OnInit"));
        // Init without login: the purchase is refused with 304 before any store screen starts.
        assertEquals(304, result(() -> MTSdkClass.pay(ITEM, "OnPay")).getInt("status"));
    }

    @Test
    public void storeResultsReachTheSdkOnlyAfterInitAndBeforeDestroy() throws Exception {
        initAndLogin();
        AppStore.setPaying(true);
        Runnable storeResult = handOn(payAtTheStore());
        // Baseline; neither delivery below may send the game a message.
        int sent = messages().size();
        // With init marked undone, the store result must be dropped.
        MTSdkClass._initDone = false;
        storeResult.run();
        MTSdkClass._initDone = true;
        // After onDestroy, even a completed init must not pass results on.
        MTSdkClass.onDestroy();
        storeResult.run();
        assertEquals(sent, messages().size());
    }
}
