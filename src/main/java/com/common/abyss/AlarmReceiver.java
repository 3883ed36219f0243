/*
 * Turns an alarm broadcast into a status-bar notification. When the action is "VIDEO_TIMER", it
 * reads the id, time, title, message, ticker and target activity from the extras packed by
 * SDKCommonMethod.registerLocalNotification. It then builds a notification on the "Alarm" channel
 * and posts it, and tapping it opens the named activity and dismisses the notification.
 */
package com.common.abyss;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Reassigned on every matching broadcast, so it holds the last NotificationManager fetched.
     */
    public static NotificationManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("VIDEO_TIMER")) {
            int tmpNoticeID = intent.getIntExtra("id", 0);
            long tmpTime = intent.getLongExtra("time", 0);
            String tmpMsg = intent.getStringExtra("msg");
            String tmpTitle = intent.getStringExtra("title");
            String tmpTicker = intent.getStringExtra("ticker");
            //添加包名路径
            String packageName = intent.getStringExtra("opkn");
            String className = intent.getStringExtra("cn");

            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // 创建 channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id must equal the one given to the builder below; creating a channel
                // that already exists does not duplicate it.
                NotificationChannel channel = new NotificationChannel("Alarm", "game notify", NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }

            // The tap target is an explicit intent for the package and class taken from the
            // extras. The PendingIntent below uses request code 0 with FLAG_UPDATE_CURRENT for
            // every notification.
            Intent resultIntent = new Intent();
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ComponentName cName = new ComponentName(packageName, className);
            resultIntent.setComponent(cName);
            //创建 PendingIntent
            PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(),0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext(),"Alarm");

            mBuilder.setContentTitle(tmpTitle)
                    .setContentText(tmpMsg)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setTicker(tmpTicker)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.icon_notify_small)
                    .setNumber(1)
                    .setWhen(tmpTime)
                    .setDefaults(Notification.DEFAULT_ALL);
            Notification mNotification = mBuilder.build();

            // Posting with an id that is already shown replaces that notification.
            manager.notify(tmpNoticeID, mNotification);
        }

    }

}
