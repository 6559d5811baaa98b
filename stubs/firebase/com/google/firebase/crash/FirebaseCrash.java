/*
 * Stand-in for Firebase Crash Reporting, which no registry here serves: a plain replacement that
 * lets the app's code run. log() writes the message to the device log and reports nothing.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void log(String message) {
        Log.i("FirebaseCrash", message);
    }
}
