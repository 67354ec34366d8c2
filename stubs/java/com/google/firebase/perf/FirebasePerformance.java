/*
 * Stand-in for Firebase Performance's com.google.firebase.perf.FirebasePerformance. Only 22.0.5 is
 * served, and it needs appcompat 1.7.1 and core 1.13 (this app is pinned to 1.3.1 / 1.6.0). A plain
 * stand-in: traces start and stop and are reported nowhere.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private FirebasePerformance() {
    }

    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName);
        trace.start();
        return trace;
    }
}
