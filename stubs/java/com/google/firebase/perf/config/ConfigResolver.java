/*
 * Stand-in for Firebase Performance's com.google.firebase.perf.config.ConfigResolver (the resolver of Performance's configuration), which
 * the decompiled Performance module in app/perf/module hands out (the served 22.0.5 needs appcompat
 * 1.7.1 and core 1.13). A plain singleton that holds nothing.
 */
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    private ConfigResolver() {
    }

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }
}
