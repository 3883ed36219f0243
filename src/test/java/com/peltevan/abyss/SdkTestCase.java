package com.peltevan.abyss;

import android.app.Activity;

import com.common.abyss.SDKCommonMethod;
import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserUtil;
import com.evremex.morningtecsdk.MtJPSDK.Utils.HttpUtil;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

import standin.AppStore;
import standin.SdkServer;

import static org.junit.Assert.assertTrue;

/**
 * Runs each test as the game does: a fresh activity as UnityPlayer.currentActivity, the SDK
 * pointed at a fresh server stand-in, and MTSdkClass's static state as at the game's start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
    protected static final String GAME = "SDKManager";
    protected SdkServer server;
    protected Activity activity;

    @Before
    public void startGame() throws Exception {
        server = SdkServer.start();
        System.setProperty(HttpUtil.SERVER_PROPERTY, server.address());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        MTSdkClass.mTecJPSDK = null;
        MTSdkClass._initDone = false;
        MTSdkClass.m_uid = "";
        SDKCommonMethod.notifyId = 0;
        UserUtil.getInstance().setLk(null);
    }

    @After
    public void stopServer() {
        server.stop();
        AppStore.setPaying(false);
    }

    protected static List<ShadowLog.LogItem> messages() {
        return ShadowLog.getLogsForTag(UnityPlayer.TAG);
    }

    /** Runs the call and returns the next message sent to the game, "object.method(text)". */
    protected static String send(Runnable call) throws Exception {
        final int before = messages().size();
        call.run();
        waitUntil(() -> messages().size() > before);
        return messages().get(before).msg;
    }

    /** Runs the call and returns the JSON of the next message sent to the game. */
    protected static JSONObject result(Runnable call) throws Exception {
        String message = send(call);
        return new JSONObject(message.substring(message.indexOf('(') + 1, message.length() - 1));
    }

    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        boolean met = condition.call();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(20);
            met = condition.call();
        }
        assertTrue("timed out", met);
    }

    /** init and guest login, and waits for the billing tokens that the login fetches. */
    protected static String initAndLogin() throws Exception {
        result(() -> MTSdkClass.init(GAME, "OnInit"));
        String userId = result(() -> MTSdkClass.login("OnLogin")).getString("userId");
        waitUntil(() -> UserUtil.getInstance().getLk() != null);
        return userId;
    }
}
