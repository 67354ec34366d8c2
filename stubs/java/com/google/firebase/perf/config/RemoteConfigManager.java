/*
 * Stand-in for Firebase Performance's com.google.firebase.perf.config.RemoteConfigManager (the source of Performance's remote configuration), which
 * the decompiled Performance module in app/perf/module hands out (the served 22.0.5 needs appcompat
 * 1.7.1 and core 1.13). A plain singleton that holds nothing.
 */
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }
}
