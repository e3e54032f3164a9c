/*
 * Handles incoming FCM messages. It reads a title and body from the notification payload or the
 * data map, then dispatches on the numeric "flag" data entry. Most branches parse the "data" JSON
 * string into an activity Intent and post it through a `NotificationHelper` created per message.
 * The chat, QR-payment and chat-topic branches can instead publish to `RxBus`. Flag 3 builds its
 * own notification on a fixed channel and id, optionally with a downloaded picture. New FCM tokens
 * are stored in `UserPreferences`.
 */
package com.dorrelix.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.answer.OrderRepository;
import app.answer.ServiceType;
import app.notify.NotificationDismisser;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.NotificationChannels;
import app.res.SelmeVioConfig;
import app.res.RxBus;

import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.NewsDetailActivity;
import com.dorrelix.android.mActivities.NotificationActivity;
import com.dorrelix.android.mActivities.OrderDetailActivity;
import com.dorrelix.android.mActivities.PurchaseDetailActivity;
import com.dorrelix.android.mActivities.ReviewActivity;
import com.dorrelix.android.mActivities.ServiceRequestDetailActivity;
import com.dorrelix.android.mModels.ChatTopicSetting;
import com.dorrelix.android.mModels.NewsDetailNotification;
import com.dorrelix.android.mModels.QrPaymentNotification;
import com.dorrelix.android.mUtilities.NotificationHelper;
import com.dorrelix.android.ui.order.activities.NewOrderDetailActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseComponentService {

    /**
     * Used only by `showNotification`. Posting with the same id each time replaces the previously
     * shown notification instead of stacking.
     */
    private final int notificationId = 435345;
    /**
     * Fetched lazily in `showNotification` and kept for later messages.
     */
    private NotificationManager notificationManager;


    /**
     * Requires "order_id" and "parent_service_id" in the data JSON. A missing key throws
     * `JSONException`, which is logged, and no notification is shown.
     */
    private void showNewOrderNotification(String title, String message, String jsonData) {
        try {
            JSONObject orderJson = new JSONObject(jsonData);
            String orderId = orderJson.getString("order_id");
            // Only a parent_service_id of "59" maps to SelmeVio. Any other number, e.g. "60",
            // maps to Medical. A non-numeric value throws NumberFormatException, which this catch
            // does not handle.
            ServiceType serviceType = Integer.parseInt(orderJson.getString("parent_service_id")) == 59 ? ServiceType.SelmeVio : ServiceType.Medical;

            Intent orderIntent = new Intent(this, NewOrderDetailActivity.class);
            // `Integer.valueOf` on a non-numeric id throws `NumberFormatException`, which is not
            // among the caught types.
            orderIntent.putExtra("orderId", Integer.valueOf(orderId));
            orderIntent.putExtra("serviceType", serviceType.name());
            notificationHelper.showNotification(title, message, orderIntent, null);

            notificationHandler.refresh();

        } catch (IOException | JSONException e) {
            Log.d("MyFirebaseMsgService", "No Json Data:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Requires "receiver_type" and "notification_type" and passes both through unchanged as extras
     * for `NotificationActivity`.
     */
    private void showGeneralNotification(String title, String message, String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String receiverType = jsonObject.getString("receiver_type");
            String notificationType = jsonObject.getString("notification_type");

            Intent intent1 = new Intent(this, NotificationActivity.class);
            intent1.putExtra("receiverType", receiverType);
            intent1.putExtra("notificationType", notificationType);
            // `CLEAR_TOP` brings an existing `NotificationActivity` in the task forward and
            // finishes the activities above it.
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationHelper.showNotification(title, message, intent1, null);

        } catch (JSONException | IOException e) {
            Log.d("MyFirebaseMsgService", "No Json Data:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Package-private so `FirebaseMessagingInjector` and the injection in
     * `FirebaseComponentService` can assign it.
     */
    @Inject
    NotificationDismisser chatHandler;

    /**
     * Requires "order_id"; the optional "sound" value is passed to the helper, or null when
     * absent.
     */
    private void showOrderDetailNotification(String title, String message,  String jsonData)  {

        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String orderId = jsonObject.getString("order_id");
            String sound = null;
            // Checking `has` first avoids the `JSONException` that `getString` throws for a
            // missing key.
            if(jsonObject.has("sound")) {
                sound = jsonObject.getString("sound");
            }
            Log.d("MyFirebaseMsgService","check sound:" + sound);
            Intent intent1 = new Intent(this, OrderDetailActivity.class);
            intent1.putExtra("orderId", Integer.parseInt(orderId));
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationHelper.showNotification(title, message, intent1, sound);
            if(notificationHandler != null)  notificationHandler.refresh();

        } catch (JSONException | IOException e) {
            Log.d("MyFirebaseMsgService", "No Json Data:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Needs no payload. Any exception is rethrown unchecked, so it propagates out of
     * `onMessageReceived`.
     */
    private void showReviewNotification(String title, String body)  {
        try {
            Intent intent1 = new Intent(this, ReviewActivity.class);
            notificationHelper.showNotification(title, body, intent1, null);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets a boolean "flag" extra of true for `MainActivity`. An `IOException` from the helper is
     * rethrown unchecked.
     */
    private void showMainNotification(String title, String body)  {
        try {
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.putExtra("flag", true);
            notificationHelper.showNotification(title, body, intent1, null);

        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void showPurchaseNotification(String title, String message,  String jsonData)  {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String purchaseId = jsonObject.getString("purchase_id");
            String sound = null;
            if(jsonObject.has("sound")) {
                sound = jsonObject.getString("sound");
            }
            Intent intent1 = new Intent(this, PurchaseDetailActivity.class);
            intent1.putExtra("purchaseId", Integer.parseInt(purchaseId));
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationHelper.showNotification(title, message, intent1, sound);

        } catch (JSONException | IOException e) {
            Log.d("MyFirebaseMsgService", "No Json Data:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Gson maps the data JSON onto `QrPaymentNotification`, which is published on `RxBus`. All of
     * the helper's notifications are then cancelled. Any exception is only logged.
     */
    private void handleQrPaymentNotification(String jsonData) {
        try {
            QrPaymentNotification notification = new Gson().fromJson(jsonData, QrPaymentNotification.class);
            RxBus.getSubject().onNext(notification);
            notificationHelper.cancelAll();

        } catch (Exception e) {
            Log.d("MyFirebaseMsgService", "No Json Data:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Requires "service_request_id" as an integer string. "sound" is optional, as in the
     * order-detail branch.
     */
    private void showServiceRequestNotification(String title, String message,  String jsonData)  {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String serviceRequestId = jsonObject.getString("service_request_id");
            String sound = null;
            if(jsonObject.has("sound")) {
                sound = jsonObject.getString("sound");
            }
            Intent intent1 = new Intent(this, ServiceRequestDetailActivity.class);
            intent1.putExtra("serviceRequestId", Integer.parseInt(serviceRequestId));
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationHelper.showNotification(title, message, intent1, sound);

        } catch (JSONException | IOException e) {
            Log.d("MyFirebaseMsgService", "No Json Data:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reads the data JSON only for the optional "sound". The Intent itself carries no payload.
     */
    private void showHomeNotification(String title, String message,  String jsonData)  {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String sound = null;
            if(jsonObject.has("sound")) {
                sound = jsonObject.getString("sound");
            }
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationHelper.showNotification(title, message, intent1, sound);

        } catch (JSONException | IOException e) {
            Log.d("MyFirebaseMsgService", "No Json Data:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reads user_chat.name and message.message from the data JSON. When the app is in the
     * background, it shows a notification. Otherwise it forwards the raw JSON string on `RxBus`
     * for in-app handling.
     */
    private void handleUserChatMessage(String title, String jsonData) {

        Log.d("MyFirebaseMsgService", "Flag IDX:" + jsonData);
        try {
            // Dismisses before parsing, so it runs even when the payload then fails to parse.
            chatHandler.dismiss();
            final JSONObject jsonObject = new JSONObject(jsonData);
            final JSONObject chat = jsonObject.getJSONObject("user_chat");
            final JSONObject msg = jsonObject.getJSONObject("message");
            final String to_name = chat.getString("name");
            String strMsg = msg.getString("message");
            boolean shouldNotify = notificationHelper.isAppInBackground();
            if(shouldNotify) {
                final Intent intent = new Intent(this, MainActivity.class);
                // `NEW_TASK` | `CLEAR_TASK` discards the existing task and starts `MainActivity`
                // fresh.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Splitting on a space keeps only the first word: a name of "Ana Lee" gives "Ana".
                // An empty name yields one empty element, so `temp[0]` still exists.
                String[] temp = to_name.split(" ");
                int messageType = msg.getInt("message_type_id");
                // With "Ana" and text "hi": type 1 gives "Ana: hi", type 2 gives "Ana sent a
                // photo.", and type 3 gives "Ana sent a location." Any other type leaves the raw
                // message text as the body.
                switch (messageType) {
                    case 1:
                        strMsg = temp[0] + ": " + strMsg;
                        break;
                    case 2:
                        strMsg = temp[0] + " sent a photo.";
                        break;
                    case 3:
                        strMsg = temp[0] + " sent a location.";
                        break;
                }
                notificationHelper.showNotification(title, strMsg, intent, null);

            } else RxBus.getSubject().onNext(jsonData);

        } catch (JSONException e) {
            Log.d("MyFirebaseMsgService","processUserMessage error1: " + e.getMessage());
        } catch (IOException e) {
            Log.d("MyFirebaseMsgService","processUserMessage error2: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The fallback keys here are "title" and "body", whereas `onMessageReceived` reads "message".
     * Every notification built here opens `NewsDetailActivity`.
     */
    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) throws IOException {
        String title;
        String message;
        // determine notification values
        if (notification != null) {
            title = notification.getTitle();
            message = notification.getBody();
        } else {
            title = data.get("title");
            message = data.get("body");
        }

        String jsonData = data.get("data");
        Integer newsId = null;
        if(jsonData != null) {
            Gson gson = new Gson();
            // Gson signals malformed JSON with an unchecked exception, which the `IOException`
            // catch in `handleShortLivedTask` does not handle.
            NewsDetailNotification detail = gson.fromJson(jsonData, NewsDetailNotification.class);
            newsId = detail.getId();
        }

        int color = ContextCompat.getColor(this.getBaseContext(), ColorIds.colorMu);

        String CHANNEL_ID = "my_package_channel_1";
        Uri notifySound = Uri.parse("android.resource://" + getPackageName() + "/" + SelmeVioConfig.idLowerC);

        String imageUrl = data.get("image_url");

        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder mBuilder;

        // From Android O, sound and importance come from the channel rather than the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when absent. Once it exists, Android keeps its sound and
            // importance, so later edits here have no effect on installed apps.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

                NotificationChannel notificationChannel = NotificationChannels.createNotificationChannel(CHANNEL_ID, "my_package_channel", NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription("my_package_first_channel");
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(notifySound, audioAttributes);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

            Intent intent = new Intent(this, NewsDetailActivity.class);
            if(newsId != null) intent.putExtra("newsId", newsId);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Request code 0 with `FLAG_UPDATE_CURRENT` reuses one `PendingIntent`,
                // overwriting its extras with the latest newsId. Android S and later require an
                // explicit mutability flag, hence `FLAG_IMMUTABLE`.
                resultPendingIntent = PendingIntent.getActivity(this, 0, intent,   PendingIntent.FLAG_UPDATE_CURRENT  | PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(this, 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT );
            }
            mBuilder.setContentTitle(title)
                .setSmallIcon(DrawableIds.notificationIcon)
                .setContentText(message)
                .setDefaults(-1)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setTicker(title)
                .setColor(color);
        } else {
            // Below O the channel id is ignored, so the sound and a priority of 1
            // (`PRIORITY_HIGH`) are set on the builder instead.
            mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

            Intent intent = new Intent(this, NewsDetailActivity.class);
            if (newsId != null) intent.putExtra("newsId", newsId);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT  | PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            mBuilder.setContentTitle(title)
                .setSmallIcon(DrawableIds.notificationIcon)
                .setContentText(message)
                .setDefaults(-1)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setTicker(title)
                .setColor(color)
                .setSound(notifySound)
                .setPriority(1);
        }


        // The image is downloaded synchronously on the calling thread. A failed connection throws
        // `IOException` out of this method. If `decodeStream` cannot decode the data, it returns
        // null, which is then handed to `bigPicture`.
        if (imageUrl != null && imageUrl.length() != 0) {
            URL url = new URL(imageUrl);
            Bitmap bitmap;
            try (InputStream in = url.openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(message));
        }

        Notification mNotification = mBuilder.build();
        notificationManager.notify(notificationId, mNotification);
    }

    /**
     * Flag 4 only logs the payload; nothing is shown or stored.
     */
    private void logLocationData(String jsonData) {
        Log.d("MyFirebaseMsgService", "Location Data:" + jsonData);
    }

    /**
     * Fed from the separate "chat_topic_setting" data key, not "data". The parsed object is
     * published on `RxBus`.
     */
    private void handleChatTopicSetting(String jsonData) {
        Gson gson = new Gson();
        ChatTopicSetting chatTopicSetting = gson.fromJson(jsonData, ChatTopicSetting.class);
        RxBus.getSubject().onNext(chatTopicSetting);
    }

    /**
     * Replaced at the start of every `onMessageReceived`. Every handler that uses it runs after
     * that assignment.
     */
    private NotificationHelper notificationHelper;

    /**
     * Only `IOException`, such as a failed image download, is caught and logged here.
     */
    private void handleShortLivedTask(RemoteMessage.Notification notification, Map<String, String> data) {

        Log.d("MyFirebaseMsgService", "Short lived task is done.");
        try {
            showNotification(notification, data);
        } catch (IOException e) {
            Log.e("MyFirebaseMsgService", String.valueOf(e));
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        // A fresh helper per message, assigned before any handler runs.
        notificationHelper = new NotificationHelper(this);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        // This default is used only when there is no notification payload. The body then falls
        // back to the data "message" entry.
        String title = "HomeTidy Staff";
        if(notification != null) {
            title = notification.getTitle();
        }
        String message = notification != null ? notification.getBody() : data.get("message");
        String jsonData = null;

        if (data.containsKey("data")) {
            jsonData = data.get("data");
        }

        String flagId = data.get("flag");
        Log.d("MyFirebaseMsgService","Flag ID:" + flagId);
        Log.d("MyFirebaseMsgService","Pay Load Data:" + jsonData);

        if (flagId != null) {
            // A non-numeric flag throws `NumberFormatException` out of this method. Numbers
            // without a case, such as 6, 10 or 13, do nothing.
            switch (Integer.parseInt(flagId)) {
                case 1:
                    handleUserChatMessage(title, jsonData);
                    break;
                case 2:
                    showOrderDetailNotification(title, message, jsonData);
                    break;
                case 3:
                    handleShortLivedTask(notification, data);
                    break;
                case 4:
                    logLocationData(jsonData);
                    break;
                case 5:
                    showGeneralNotification(title, message, jsonData);
                    break;
                case 900:
                    handleQrPaymentNotification(jsonData);
                    break;
                case 9:
                    // Does nothing when "chat_topic_setting" is absent.
                    if(data.get("chat_topic_setting") != null)  handleChatTopicSetting(data.get("chat_topic_setting"));
                    break;
                case 7:
                    showPurchaseNotification(title, message, jsonData);
                    break;
                case 8:
                    showServiceRequestNotification(title, message, jsonData);
                    break;
                case 11:
                    showHomeNotification(title, message, jsonData);
                    break;
                case 12:
                    showMainNotification(title, message);
                    break;
                case 15:
                    showReviewNotification(title, message);
                    break;
                case 14:
                    showNewOrderNotification(title,message, jsonData);
                    break;
            }
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Timber.tag("MyFirebaseMsgService").d("check firebase token:%s", token);
        // Stores each refreshed token, replacing the previous one through `setFcmToken`.
        new com.dorrelix.android.mUtilities.UserPreferences(this).setFcmToken(token);
    }

    @Inject
    OrderRepository notificationHandler;
}
