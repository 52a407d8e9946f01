/*
 * Stand-in for Parse's FCM push module (com.parse.fcm.ParseFCM of the Parse Android SDK's "fcm" artifact, which no
 * registry here serves): registers this device's Firebase Cloud Messaging token with the current Parse installation
 * and logs the result of saving it.
 */
package com.parse.fcm;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.parse.ParseException;
import com.parse.ParseInstallation;

public final class ParseFCM {
    private static final String TAG = "ParseFCM";

    private ParseFCM() {
    }

    /** Asks Firebase Messaging for the device token and hands it to the current installation. */
    public static void register(Context context) {
        FirebaseMessaging.getInstance().getToken()
            .addOnSuccessListener(ParseFCM::register)
            .addOnFailureListener(e -> Log.w(TAG, "No FCM token", e));
    }

    /** Saves the token as the current installation's device token for FCM pushes. */
    public static void register(String token) {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.setDeviceToken(token);
        installation.setPushType("gcm");
        installation.saveInBackground(ParseFCM::a);
    }

    /** The result of saving the installation: null when the save succeeded. */
    public static void a(ParseException e) {
        if (e == null) {
            Log.d(TAG, "FCM token registered");
        } else {
            Log.e(TAG, "FCM token not registered", e);
        }
    }
}
