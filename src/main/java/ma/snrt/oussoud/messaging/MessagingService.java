/*
 * Receives Firebase Cloud Messaging messages and turns those that carry a data payload into a
 * system notification that opens MainActivity. onMessageReceived passes the optional notification
 * part and the data map to sendNotification. That method copies "id" and "category" into the
 * launch intent and, when "image_url" is set, downloads a picture for an expanded style. It then
 * registers the channel on Android 8.0+ and posts the notification. Both posting paths use
 * notification id 0, so each new notification replaces the one already shown.
 */
package ma.snrt.oussoud.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import ma.snrt.oussoud.R;
import ma.snrt.oussoud.ui.MainActivity;

public class MessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        // A message with an empty data map produces no notification here, even if it has a
        // notification part.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData());
            // getNotification() is null when the message has no notification part, which is why
            // the builder below checks for null before reading the title and body.
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Map<String, String> params = remoteMessage.getData();
            Log.e("FROM", remoteMessage.getFrom());
            sendNotification(notification, params);
        }

    }

    /**
     * Posts a fixed placeholder notification through the single-argument sendNotification.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
        String messageBody = " messageBody";
        sendNotification(messageBody);
    }


    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> params) {
        Bundle bundle = new Bundle();
        // A key missing from the data map yields null, which is stored in the Bundle as a null
        // extra.
        bundle.putString("id", params.get("id"));
        bundle.putString("category", params.get("category"));

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtras(bundle);
        // With the fixed request code 0 and FLAG_UPDATE_CURRENT, each new message overwrites the
        // extras of the existing PendingIntent instead of creating a separate one.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.push_title))
                .setContentText(notification != null ? notification.getTitle() : null)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(contentIntent)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification))
                .setColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(Notification.DEFAULT_VIBRATE)
        ;

        try {
            String url = params.get("image_url");
            // A missing or empty image_url skips the download, and the plain notification is
            // posted.
            if (url != null && !"".equals(url)) {
                URL url_value = new URL(url);
                // try-with-resources closes the stream. decodeStream returns null when the bytes
                // are not a decodable image.
                try (InputStream in = url_value.openConnection().getInputStream()) {
                    Bitmap bigPicture = BitmapFactory.decodeStream(in);
                    mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(notification != null ? notification.getBody() : null));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. Creating a channel whose id is already registered
        // does not recreate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 replaces any notification this service posted earlier.
        notificationManager.notify(0, mBuilder.build());
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are closed and it is
        // brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Uses a different channel id from the data-message path: the R.string.local_team
        // resource.
        String channelId = getString(R.string.local_team);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle("FCM Message")
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //from Android 8.0 (Oreo) on, a notification channel must be registered
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(0, notificationBuilder.build());
    }
}
