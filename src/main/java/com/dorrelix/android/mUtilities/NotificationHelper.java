/*
 * Posts app notifications and provides related helpers. showNotification maps the soundFile name
 * to one of three channels, each with its own sound. On Android O and later it creates that
 * channel when it does not yet exist, then posts a notification whose tap opens the given intent.
 * A process-wide counter gives each notification a new id, which also serves as the PendingIntent
 * request code. The NotificationManager is fetched lazily and cached, and cancelAll shares that
 * cache; isAppInBackground and playDefaultSound stand alone.
 */
package com.dorrelix.android.mUtilities;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.NotificationChannels;
import app.res.SelmeVioConfig;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * NotificationHelper for showing notifications
 */
public class NotificationHelper {
    /**
     * Static, so ids increase across every helper instance in the process; the first id is 1 and
     * counting restarts with the process.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);

    private final Context context;
    private NotificationManager notificationManager;


    public NotificationHelper(Context context) {
        this.context = context;
    }

    public static int nextNotificationId() {
        return notificationIdCounter.incrementAndGet();
    }

    /**
     * Helper method untuk cek apakah aplikasi foreground atau background
     *
     * @return boolean false jika aplikasi foreground, sebaliknya true
     */
    public boolean isAppInBackground() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns false as soon as any process with IMPORTANCE_FOREGROUND lists this package; any
        // other importance, such as visible, counts as background.
        for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                String[] pkgList = processInfo.pkgList;
                for (String s : pkgList) {
                    if (s.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Removes every notification this app has on screen.
     */
    public void cancelAll() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.cancelAll();
    }

    public void playDefaultSound() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            // getRingtone may return null when no ringtone can be resolved; the catch then absorbs
            // the resulting exception, so playback failures never reach callers.
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prosedur untuk menampilkan notifikasi
     *
     * @param title     String judul notifikasi
     * @param text      String pesan notifikasi
     * @param intent    Intent tujuan intent
     * @param soundFile String nama file suara, seperti "add_order.wav"
     */
    public void showNotification(String title, String text, Intent intent, String soundFile) throws IOException {
        int smallIcon = DrawableIds.notificationIcon;
        int color = ContextCompat.getColor(context, ColorIds.notificationAccent);

        String NOTIFICATION_CHANNEL_NAME = "Default";
        String NOTIFICATION_CHANNEL_ID = "default";
        String NOTIFICATION_CHANNEL_DESCRIPTION = "Default channel";
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + SelmeVioConfig.notificationSound);
        // Names must match exactly; null or any other name keeps the default channel and
        // notificationSound. For example, "direct_booking.wav" selects channel id "direct_booking"
        // with directBookingSound.
        if (soundFile != null) {
            if (soundFile.equals("add_order.wav")) {
                NOTIFICATION_CHANNEL_NAME = "Add order";
                NOTIFICATION_CHANNEL_ID = "add_order";
                NOTIFICATION_CHANNEL_DESCRIPTION = "Add new order channel";
                sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + SelmeVioConfig.addOrderSound);
            } else if (soundFile.equals("direct_booking.wav")) {
                NOTIFICATION_CHANNEL_NAME = "Direct booking";
                NOTIFICATION_CHANNEL_ID = "direct_booking";
                NOTIFICATION_CHANNEL_DESCRIPTION = "Direct booking channel";
                sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + SelmeVioConfig.directBookingSound);
            }
        }

        // jika notification manager null, buat dulu
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder builder;
        // The id is taken before branching because it serves both as the PendingIntent request
        // code and as the notify id.
        int notificationId = nextNotificationId();

        // membuat notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = NOTIFICATION_CHANNEL_ID;

            // jika belum ada notification channel, buat baru
            if (notificationManager.getNotificationChannel(channelId) == null) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                NotificationChannel channel = NotificationChannels.createNotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(NOTIFICATION_CHANNEL_DESCRIPTION);
                channel.enableVibration(true);
                channel.setSound(sound, audioAttributes);
                notificationManager.createNotificationChannel(channel);
            }

            // On O and later the channel's importance and sound decide how the notification
            // alerts, which is why this branch sets no priority.
            builder = new NotificationCompat.Builder(context, channelId);
            PendingIntent pendingIntent;
            // untuk android 12 keatas, FLAG_IMMUTABLE di set pada parameter ke 4
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The request code is the notification id, so each notification keeps its own
                // pending intent and extras.
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                // Before Android 12 no mutability flag is required, so FLAG_UPDATE_CURRENT alone
                // is passed; it replaces the extras of an existing matching PendingIntent.
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentTitle(title)
                    .setSmallIcon(smallIcon)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(title)
                    .setColor(color)
                    .setSound(sound);
        } else {
            // Before O there are no channels; the channel id is not used there, and PRIORITY_HIGH
            // with the builder sound decide how the notification alerts.
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            builder.setContentTitle(title)
                    .setSmallIcon(smallIcon)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(title)
                    .setColor(color)
                    .setSound(sound)
                    .setPriority(Notification.PRIORITY_HIGH);
        }

        Notification notification = builder.build();
        // Each call uses a new id, so notifications stack instead of replacing one another.
        notificationManager.notify(notificationId, notification);
    }



}
