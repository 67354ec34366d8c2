/*
 * Stand-in for Firebase Crashlytics' com.google.firebase.crashlytics.FirebaseCrashlytics. The served
 * Crashlytics (18.4.3 and newer) pulls in datastore, firebase-sessions and Kotlin 2 libraries, which do
 * not go with this app's library set. A plain stand-in that records and sends nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    public void setUserId(String identifier) {
    }

    public void recordException(Throwable throwable) {
    }

    public void log(String message) {
    }
}
