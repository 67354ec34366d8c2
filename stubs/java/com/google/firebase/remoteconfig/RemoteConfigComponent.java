/*
 * Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.RemoteConfigComponent, used only
 * as the type of a Provider in the decompiled Performance module (app/perf/module). The served Remote
 * Config comes with Performance's newer closure (see FirebasePerformance stand-in). Holds nothing.
 */
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}
