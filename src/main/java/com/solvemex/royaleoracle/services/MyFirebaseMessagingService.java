/*
 * Turns incoming push messages into a local notification that opens MainActivity.
 * onMessageReceived logs the sender and payloads. It calls showNotification for a non-empty data
 * map that has no "a4scontent" key, and again for a notification payload. showNotification builds
 * the notification on channel "message_id" and creates that channel on Android O and later. It
 * always posts under id 0, so each new message replaces the previous one.
 */
package com.solvemex.royaleoracle.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solvemex.royaleoracle.R;
import com.solvemex.royaleoracle.activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import logging.Logger;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMessagingService";

    public MyFirebaseMessagingService() {
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.getInstance().d(TAG,"From: " + remoteMessage.getFrom());

        if (remoteMessage.getNotification() != null) {
            Logger.getInstance().d(TAG,"Notification Message Body: " + remoteMessage.getNotification().getBody());
        }

        // A data map marked with "a4scontent" is only logged. Any other non-empty map shows a
        // notification from its "titre" and "message" entries, each null when absent.
        if (remoteMessage.getData().size() > 0) {
            Logger.getInstance().d(TAG,"Message data payload: " + remoteMessage.getData());
            if(remoteMessage.getData().containsKey("a4scontent")){
                Logger.getInstance().d(TAG,"a4scontent");
            } else {
                showNotification(remoteMessage.getData().getOrDefault("titre", null),remoteMessage.getData().getOrDefault("message", null));
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A message carrying both a qualifying data map and a notification payload reaches
            // showNotification twice. The second call replaces the first, because both use id 0.
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();
            Logger.getInstance().d(TAG,"Message Notification Title: " + title);
            Logger.getInstance().d(TAG,"Message Notification Body: " + message);

            showNotification(title,message);
        }

    }


    public final void showNotification(String title, String message) {

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and finishes the activities above it,
        // rather than stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once. FLAG_IMMUTABLE stops the receiver
        // from changing the intent, and recent Android targets require an explicit mutability
        // flag.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder;

        String pkgn = this.getApplication().getBaseContext().getPackageName();
        // The small icon is resolved by name at runtime. getIdentifier returns 0 if no drawable of
        // that name exists.
        int resIdm = this.getApplication().getBaseContext().getResources().getIdentifier("acp_notif_icon", "drawable", pkgn);
        this.getApplication().getBaseContext().getResources().getIdentifier("acp_notif_icon", "drawable", pkgn);
        mBuilder =
                new NotificationCompat.Builder(this, "message_id")
                        .setSmallIcon(resIdm)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(pIntent)
                        .setColor(getResources().getColor(R.color.colorAccent));


        NotificationManager manager;
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating a channel whose id already exists keeps its
        // current settings, so doing it on every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("message_id", "message_name", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Builds the notification and issues it.

        // Because the ID remains unchanged, the existing notification is updated.
        int notificationId = 0;
        manager.notify(notificationId, mBuilder.build());
    }

    @Override
    public final void onDeletedMessages() {
        // The system calls this when pending messages were dropped before delivery. Here it is
        // only logged.
        Logger.getInstance().d(TAG, "onDeletedMessages");
    }
}
