import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.common.abyss.SDKCommonMethod;
import com.evremex.morningtecsdk.MtJPSDK.Utils.HttpUtil;
import com.peltevan.abyss.MTSdkClass;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import standin.AppStore;
import standin.SdkServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the game's part, as Unity does on a device, with the stand-ins from stubs/.
 * Run it with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * The object name given to init; the SDK's messages are addressed to it, as in
     * SDKManager.OnInit({...}).
     */
    private static final String GAME = "SDKManager";

    @Test
    public void run() throws Exception {
        // Sends Robolectric's captured log, the game messages included, to the console.
        ShadowLog.stream = System.out;
        SdkServer server = SdkServer.start();
        System.setProperty(HttpUtil.SERVER_PROPERTY, server.address());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        // Set before init, so every SDK call below has an activity to work with.
        UnityPlayer.currentActivity = activity;

        MTSdkClass.init(GAME, "OnInit");
        await(1);
        MTSdkClass.onStart();
        MTSdkClass.onResume();
        MTSdkClass.login("OnLogin");
        await(2);
        String userId = MTSdkClass.getUserId("");
        System.out.println("getUserId: " + userId);
        MTSdkClass.getMigrateId("", "OnMigrateId");
        // Keeps only the digits of "migrateId"; on no match, replaceAll returns the whole message
        // unchanged.
        String migrateId = await(3).replaceAll(".*\"migrateId\":\"(\\d+)\".*", "$1");
        // The second call answers message 4 with the id saved by the first call.
        MTSdkClass.getMigrateId("", "OnMigrateId");
        await(4);
        // Needs the migrate id from above; without it the SDK answers 304 instead.
        MTSdkClass.setMigratePass("abc12345", "OnMigratePass");
        await(5);
        System.out.println("getPasswordIsSet: " + MTSdkClass.getPasswordIsSet(""));

        MTSdkClass.pay("{\"serverName\":\"S1\",\"productId\":\"gem_100\",\"playerId\":\"" + userId
                + "\",\"productName\":\"100 gems\",\"price\":120,\"tradeNo\":\"T1\"}", "OnPay");
        // getNextStartedActivityForResult removes the intent it returns, so each started screen is
        // seen once.
        ShadowActivity.IntentForResult store = awaitStore(activity);
        storeAnswers(store);
        await(6);
        // Base64.DEFAULT appends a newline to the encoded receipt key.
        System.out.println("GetReceipt: " + MTSdkClass.GetReceipt(
                Base64.encodeToString("{\"productId\":\"gem_100\"}".getBytes(), Base64.DEFAULT)));

        // The same account on a new device: logged out, another device id, then the migration.
        MTSdkClass.logout();
        // After logout, the saved user id reads back as an empty string.
        System.out.println("after logout getUserId: \"" + MTSdkClass.getUserId("") + "\"");
        // StringUtils.getDeviceId returns ANDROID_ID whenever it is set, so from here on the SDK
        // sees another device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "new-device");
        // Logout sends no message, so the migration's answer is message 7.
        MTSdkClass.ExtendLogin("{\"extendId\":\"" + migrateId + "\",\"password\":\"abc12345\"}", "OnExtendLogin");
        await(7);

        MTSdkClass.foxPlayerEvent("{\"foxEventName\":\"tutorial_end\",\"foxEventId\":101,\"playerId\":\"" + userId + "\"}");
        MTSdkClass.foxPlayerPurchasedItem("{\"playerId\":\"" + userId
                + "\",\"sku\":\"gem_100\",\"price\":\"120\",\"quantity\":\"1\",\"foxEventId\":11361}");
        MTSdkClass.OpenCSMail("{\"serverId\":\"1\",\"serverName\":\"S1\",\"playerId\":\"" + userId + "\"}");
        // The mail intent is started from the activity, while the two browser intents below are
        // started from the application, so each is read from a different shadow.
        System.out.println("mail: " + shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        MTSdkClass.OpenHomeUrl("");
        System.out.println("browser: " + shadowOf(app).getNextStartedActivity().getData());
        MTSdkClass.OpenTwitter("");
        System.out.println("browser: " + shadowOf(app).getNextStartedActivity().getData());

        MTSdkClass.CopyTextToClipboard(userId);
        SDKCommonMethod.copyTextMethod(userId, GAME, "OnCopy");
        System.out.println("getUniqueId: " + SDKCommonMethod.getUniqueId());
        MTSdkClass.SetCameraPicture("/sdcard/DCIM/shot1.png");
        SDKCommonMethod.SetCameraPicture("/sdcard/DCIM/shot2.png");
        // Each SetCameraPicture call leaves a broadcast on the application.
        for (Intent scan : shadowOf(app).getBroadcastIntents()) {
            System.out.println("media scan: " + scan.getData());
        }

        SDKCommonMethod.checkWriteAndReadPermission(GAME, "OnPermission");
        SDKCommonMethod.requestPermission(GAME, "OnPermission");
        // Only the request code is printed; Robolectric records the request without showing any
        // dialog.
        System.out.println("permission request: " + shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permissions were granted just before, so this request meets them already held.
        SDKCommonMethod.requestAgainPermission(GAME, "OnPermission");

        SDKCommonMethod.registerLocalNotification("ticker", "Stamina full", System.currentTimeMillis() + 60000,
                "Come back and play", app.getPackageName(), Activity.class.getName());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        System.out.println("alarm at: " + alarms.peekNextScheduledAlarm().triggerAtTime);
        // Firing delivers the alarm's intent, and idling the main looper runs the receiver that
        // posts notification 0.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("notification posted: " + shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE)).getNotification(0).extras.getCharSequence("android.title"));
        SDKCommonMethod.clearAllNotify();

        MTSdkClass.onPause();
        MTSdkClass.onStop();
        MTSdkClass.onDestroy();
        server.stop();
    }

    /** The host's part: the store's screen answers, and its result goes to MTSdkClass. */
    private static void storeAnswers(ShadowActivity.IntentForResult store) throws Exception {
        // AppStore builds the result a store would return for this purchase intent.
        Instrumentation.ActivityResult result = AppStore.answer(store.intent);
        MTSdkClass.onActivityResult(store.requestCode, result.getResultCode(), result.getResultData());
    }

    private static ShadowActivity.IntentForResult awaitStore(Activity activity) throws InterruptedException {
        // Polls 500 times at 20 ms, about 10 seconds, before failing.
        for (int i = 0; i < 500; i++) {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                return started;
            }
            Thread.sleep(20);
        }
        throw new IllegalStateException("the store was not started");
    }

    /** Waits for the game's count-th message and returns it. */
    private static String await(int count) throws InterruptedException {
        // Also gives up after about 10 seconds; if the message never came, get below throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag(UnityPlayer.TAG).size() < count; i++) {
            Thread.sleep(20);
        }
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).get(count - 1).msg;
    }
}
