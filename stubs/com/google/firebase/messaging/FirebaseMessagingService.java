/*
 * Stand-in for FirebaseMessagingService of Firebase Cloud Messaging, which is not served here: a
 * plain Service; subclasses override onMessageReceived, which a test may call directly.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
