package com.peltevan.abyss;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.common.abyss.R;
import com.common.abyss.SDKCommonMethod;
import com.unity3d.player.UnityPlayer;

import co.cyberz.fox.Fox;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** FoX, support mail, web pages, clipboard, gallery, notifications, permissions, device id. */
public class GameServicesTest extends SdkTestCase {

    @Test
    public void foxEventsReachTheTrackerWithTheirFields() throws Exception {
        // result blocks until the init answer reaches the game, so the FoX calls below run only
        // after init has finished.
        result(() -> MTSdkClass.init(GAME, "OnInit"));
        MTSdkClass.foxPlayerEvent("{\"foxEventName\":\"tutorial_end\",\"foxEventId\":101,\"playerId\":\"p1\"}");
        MTSdkClass.foxPlayerPurchasedItem("{\"playerId\":\"p1\",\"sku\":\"gem_100\",\"price\":\"120\",\"quantity\":\"2\",\"foxEventId\":11361}");
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(Fox.TAG);
        assertTrue(events.get(0).msg.startsWith("event=tutorial_end ltvId=101 buid=p1 "));
        // The purchase is logged as _purchase. foxEventId becomes ltvId, the price string "120"
        // becomes the double 120.0, and currency is JPY, although the JSON names no currency.
        assertEquals("event=_purchase ltvId=11361 buid=p1 price=120.0 currency=JPY sku=gem_100 quantity=2", events.get(1).msg);
    }

    @Test
    public void supportMailCarriesDeviceServerUserAndVersion() throws Exception {
        result(() -> MTSdkClass.init(GAME, "OnInit"));
        MTSdkClass.OpenCSMail("{\"serverId\":\"1\",\"serverName\":\"S1\",\"playerId\":\"100001\"}");
        // The mail is started from the activity itself, whereas the web pages below are read from
        // the application's shadow.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@support.example", mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the failure message, so a mismatch shows the whole text.
        // serverName, not serverId, appears as the current server, and the app version reads 1.0.
        assertTrue(text, text.contains("【端末】" + Build.MODEL + "\n【OS】" + Build.VERSION.RELEASE
                + "\n【現在サーバー】S1\n【ユーザーID】100001\n【アプリバージョン】1.0"));
    }

    @Test
    public void webPagesOpenInTheBrowser() throws Exception {
        result(() -> MTSdkClass.init(GAME, "OnInit"));
        // The argument is empty, so the URL checked below does not come from the call's argument.
        MTSdkClass.OpenHomeUrl("");
        Intent home = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        assertEquals("https://www.game.example", home.getDataString());
        MTSdkClass.OpenTwitter("");
        assertEquals("https://twitter.com/example_official", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void clipboardTakesTheTextAndCopyTextMethodAnswersOk() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // This entry point sends the game no answer. copyTextMethod below both copies and answers
        // "ok" to the given object and method.
        MTSdkClass.CopyTextToClipboard("100001");
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("SDKManager.OnCopy(ok)", send(() -> SDKCommonMethod.copyTextMethod("100002", GAME, "OnCopy")));
        assertEquals("100002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cameraPictureAsksTheMediaScannerForTheFile() {
        MTSdkClass.SetCameraPicture("/sdcard/DCIM/a.png");
        SDKCommonMethod.SetCameraPicture("/sdcard/DCIM/b.png");
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(0).getAction());
        assertEquals(Uri.parse("file:///sdcard/DCIM/a.png"), broadcasts.get(0).getData());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(1).getAction());
        assertEquals(Uri.parse("file:///sdcard/DCIM/b.png"), broadcasts.get(1).getData());
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Title, ticker and text differ only by prefix, so each assertion below shows which argument
     * ended up in which notification field.
     */
    private void register(String title, long time) {
        SDKCommonMethod.registerLocalNotification("ticker " + title, title, time, "text " + title,
                activity.getPackageName(), "com.peltevan.abyss.GameActivity");
    }

    @Test
    public void localNotificationIsPostedWhenItsAlarmFires() {
        // One minute ahead, so the alarm is pending until the test fires it itself.
        long time = System.currentTimeMillis() + 60000;
        register("Stamina", time);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(time, alarm.triggerAtTime);
        alarms().fireAlarm(alarm);
        // Runs what the fired alarm queued on the main looper. Without this, the notification
        // would not yet be posted when it is read below.
        shadowOf(Looper.getMainLooper()).idle();

        // The notification is fetched by id 0 with no tag.
        Notification posted = notifications().getNotification(0);
        assertEquals("Stamina", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("text Stamina", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("ticker Stamina", posted.tickerText.toString());
        // The small icon must be the library's icon_notify_small resource.
        assertEquals(R.drawable.icon_notify_small, posted.getSmallIcon().getResId());
        // The tap intent must open the activity class that was passed to
        // registerLocalNotification.
        assertEquals("com.peltevan.abyss.GameActivity",
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void clearAllNotifyCancelsPostedAndPending() {
        register("first", System.currentTimeMillis() + 60000);
        register("second", System.currentTimeMillis() + 120000);
        // peekNextScheduledAlarm gives the earliest alarm, the one 60 seconds ahead, so after
        // firing it, one notification is posted and the 120-second alarm remains.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications().size());
        assertEquals(1, alarms().getScheduledAlarms().size());

        // One call must cancel both kinds: the posted notification and the alarm that has not
        // fired yet.
        SDKCommonMethod.clearAllNotify();
        assertEquals(0, notifications().size());
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void alarmsFromBeforeARestartStayApartAndAreCleared() {
        register("first", System.currentTimeMillis() + 60000);
        // Resetting the static counter imitates a restart. The second registration must still not
        // replace the first alarm, so two remain.
        SDKCommonMethod.notifyId = 0; // the app restarts
        register("second", System.currentTimeMillis() + 120000);
        assertEquals(2, alarms().getScheduledAlarms().size());

        // With the counter back at 0, as after another restart, clearAllNotify must still cancel
        // both alarms.
        SDKCommonMethod.notifyId = 0;
        SDKCommonMethod.clearAllNotify();
        assertEquals(0, alarms().getScheduledAlarms().size());
    }

    @Test
    public void storagePermissionsAreCheckedAndRequested() throws Exception {
        // A fresh Robolectric application holds neither storage permission, so the check answers
        // false.
        assertEquals("SDKManager.OnPermission(false)", send(() -> SDKCommonMethod.checkWriteAndReadPermission(GAME, "OnPermission")));
        // This count is a baseline. Neither request call may send the game a message while
        // permissions are still missing, which is checked at 155.
        int sent = messages().size();
        SDKCommonMethod.requestPermission(GAME, "OnPermission");
        // The first request uses code 10 and the repeated one uses 11, so the two can be told
        // apart in the result callback.
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        SDKCommonMethod.requestAgainPermission(GAME, "OnPermission");
        assertEquals(11, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(sent, messages().size());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals("SDKManager.OnPermission(true)", send(() -> SDKCommonMethod.checkWriteAndReadPermission(GAME, "OnPermission")));
        // Once both permissions are granted, requestPermission answers success at once.
        assertEquals("SDKManager.OnPermission(success)", send(() -> SDKCommonMethod.requestPermission(GAME, "OnPermission")));
    }

    @Test
    public void uniqueIdIsStableAndNullWithoutAnActivity() {
        String id = SDKCommonMethod.getUniqueId();
        assertFalse(id.isEmpty());
        // A second call must give the same id.
        assertEquals(id, SDKCommonMethod.getUniqueId());
        // Without a current activity there is no context, and the id is null.
        UnityPlayer.currentActivity = null;
        assertNull(SDKCommonMethod.getUniqueId());
    }
}
