/*
 * Stand-in for Firebase Performance's com.google.firebase.perf.session.SessionManager (the manager of Performance's sessions), which
 * the decompiled Performance module in app/perf/module hands out (the served 22.0.5 needs appcompat
 * 1.7.1 and core 1.13). A plain singleton that holds nothing.
 */
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
