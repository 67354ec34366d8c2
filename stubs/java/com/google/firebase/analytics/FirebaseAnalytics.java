/*
 * Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics. The served 17.4.0
 * keeps the class in play-services-measurement-api, whose closure (measurement, ads-identifier,
 * measurement-sdk ...) is not part of this app's library set. A plain stand-in that records and sends
 * nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
    }

    public void logEvent(String name, Bundle params) {
    }
}
