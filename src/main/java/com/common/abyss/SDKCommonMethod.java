/*
 * Static bridge that Unity code calls into for device features, answering through
 * UnityPlayer.UnitySendMessage. Local notifications are scheduled as AlarmManager broadcasts to
 * AlarmReceiver, each keyed by notifyId, which is kept in SharedPreferences so clearAllNotify can
 * cancel every code handed out. Clipboard copying and the permission checks and requests all store
 * the Unity object and method to answer in the shared static fields cbObjName and copyCbFucName.
 * Scheduling, copying and permission requests run on the activity's UI thread, while
 * clearAllNotify and checkWriteAndReadPermission run on the caller's thread.
 */
package com.common.abyss;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class SDKCommonMethod {
    /**
     * Request codes passed to requestPermissions, which let a result handler tell a first request
     * (10) from a repeated one (11).
     */
    private static final int EXTERNAL_STORAGE_REQ_CODE = 10 ;
    private static final int EXTERNAL_STORAGE_AGAINREQ_CODE = 11 ;
    /**
     * Target Unity object and method for replies; each copy or permission call overwrites them,
     * and they are read when the reply is sent.
     */
    private static String cbObjName = "" ;
    private static String copyCbFucName = "" ;

    /**
     * Serves as both the notification id and the PendingIntent request code. It grows by one per
     * registration, and clearAllNotify resets it to 0. It is saved on the device, so that after the
     * app restarts it goes on from where it was while earlier alarms are still pending.
     */
    public static int notifyId = 0;

    /**
     * Private preferences file that holds the persisted notification counter under the key
     * "notifyId".
     */
    private static SharedPreferences notifyPrefs() {
        return UnityPlayer.currentActivity.getApplicationContext().getSharedPreferences("abyss_notify", Context.MODE_PRIVATE);
    }

    /**
     * Schedules a local notification broadcast for the given time.
     */
    public static void registerLocalNotification(final String ticker, final String title, final long time, final String msg ,final String openPackageName,final String className) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                // Reload the saved counter; the in-memory value is only the default when nothing
                // has been saved yet.
                notifyId = notifyPrefs().getInt("notifyId", notifyId);
                Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), AlarmReceiver.class);
                intent.setAction("VIDEO_TIMER");
                intent.putExtra("time", time);
                intent.putExtra("title", title);
                intent.putExtra("ticker", ticker);
                intent.putExtra("msg", msg);
                intent.putExtra("id", notifyId);
                intent.putExtra("opkn", openPackageName);
                intent.putExtra("cn", className);

                // Post-increment: with a saved counter of 3, this alarm gets request code and
                // notification id 3, and 4 is saved for the next call.
                PendingIntent sender = PendingIntent.getBroadcast(UnityPlayer.currentActivity.getApplicationContext(), notifyId++, intent, 0);
                notifyPrefs().edit().putInt("notifyId", notifyId).apply();

                AlarmManager alarmManager = (AlarmManager) UnityPlayer.currentActivity.getApplication().getSystemService(Context.ALARM_SERVICE);

                // RTC_WAKEUP treats time as wall-clock milliseconds since the epoch and wakes the
                // device; the same value becomes the notification's timestamp in AlarmReceiver.
                alarmManager.set(AlarmManager.RTC_WAKEUP, time, sender);

            }
        });
    }

    /**
     * Removes every notification this app shows, then cancels pending alarms and restarts
     * numbering at 0.
     */
    public static void clearAllNotify(){
        NotificationManager manager = (NotificationManager) UnityPlayer.currentActivity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        manager.cancelAll();

        Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), AlarmReceiver.class);
        intent.setAction("VIDEO_TIMER");

        AlarmManager alarmManager = (AlarmManager) UnityPlayer.currentActivity.getApplication().getSystemService(Context.ALARM_SERVICE);

        // Cancellation matches on action, component and request code, not extras, so this bare
        // intent finds each alarm. It covers 0 through notifyId, which is one past the last code
        // used, counting the codes used before the app last restarted.
        notifyId = notifyPrefs().getInt("notifyId", notifyId);
        // With a saved counter of 4, the loop cancels codes 4, 3, 2, 1 and 0, for five calls.
        for (int i=notifyId;i>=0;i-- ) {
            PendingIntent sender = PendingIntent.getBroadcast(UnityPlayer.currentActivity.getApplicationContext(), i, intent, 0);
            alarmManager.cancel(sender);
        }
        notifyId = 0;
        notifyPrefs().edit().putInt("notifyId", notifyId).apply();
    }

    //输出到粘贴板
    public static void copyTextMethod(String text, String objName, String _copyCbFucName) {
        // Stored before posting; the UI-thread task reads the static fields when it runs.
        cbObjName = objName;
        copyCbFucName = _copyCbFucName ;
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                ClipboardManager cmb = (ClipboardManager) UnityPlayer.currentActivity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // "playerId" is only the clip's label; the copied content is text.
                ClipData clip = ClipData.newPlainText("playerId", text);
                cmb.setPrimaryClip(clip);
                //copy 完成的回调
                copySuCallBack(copyCbFucName, "ok");
            }
        });
    }

    /**
     * Always addresses cbObjName, so the object name comes from the last copy or permission call.
     */
    public static void copySuCallBack(String cbFucName, String msg){
        UnityPlayer.UnitySendMessage(cbObjName, cbFucName, msg);
    }

      //安卓刷新拍照相册
    public static void SetCameraPicture(String path) {
        Log.e("SetCameraPicture >>>  ", path);
        // Asks the media scanner to index the file so it appears in gallery apps.
        UnityPlayer.currentActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(new File(path))));
    }

    //请求权限的方法
    public static void requestPermission(String objName , String cbFucName ){
        cbObjName = objName ;
        copyCbFucName = cbFucName ;

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String [] permissions = new String [] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE ,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                } ;
                // If both are already granted, the method answers "success" at once. Otherwise the
                // system dialog opens, this method sends nothing, and the outcome arrives through
                // the activity's permission result callback.
                boolean isPermission =  checkPermissionAllGranted(permissions) ;

                if (! isPermission) {
                    ActivityCompat.requestPermissions(UnityPlayer.currentActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            EXTERNAL_STORAGE_REQ_CODE);
                }else {
                    UnityPlayer.UnitySendMessage(cbObjName, copyCbFucName , "success");
                }
            }
        });
    }

    //重复请求权限的方法
    public static void requestAgainPermission(String objName , String cbFucName ){
        // Same flow as requestPermission, differing only in request code 11.
        cbObjName = objName ;
        copyCbFucName = cbFucName ;

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String [] permissions = new String [] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE ,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                } ;
                boolean isPermission =  checkPermissionAllGranted(permissions) ;

                if (! isPermission) {
                    ActivityCompat.requestPermissions(UnityPlayer.currentActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE},
                            EXTERNAL_STORAGE_AGAINREQ_CODE);
                }else {
                    UnityPlayer.UnitySendMessage(cbObjName, copyCbFucName , "success");
                }
            }
        });
    }
    //校验读写权限
    public static void checkWriteAndReadPermission(String objName , String cbFucName){
        cbObjName = objName ;
        copyCbFucName = cbFucName ;
        // Runs on the calling thread and replies "true" only when both permissions are granted; it
        // stops at the first one denied and replies "false".
        String tmpIsTrue = "true" ;
        String  permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        for (String str : permissions) {
            if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity.getApplicationContext(), str) != PackageManager.PERMISSION_GRANTED) {
                tmpIsTrue = "false" ;
                break;
            }
        }
        UnityPlayer.UnitySendMessage(cbObjName, copyCbFucName , tmpIsTrue);
    }
    // 获取机子唯一标识码
    public static String getUniqueId() {
        // Returns null when Unity has no current activity.
        if(UnityPlayer.currentActivity == null){
            return null;
        }
        return UniqueIdUtil.getUniqueId(UnityPlayer.currentActivity);
    }

    //验证权限
    private static boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }
}
