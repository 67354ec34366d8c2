/*
 * Holds the Firebase objects the performance component is built from and exposes them to the
 * factories in this package. The app, the installations API and the two providers are fixed at
 * construction. The config resolver, remote config manager and session manager are instead fetched
 * from their getInstance singletons on each call, so each factory gets whatever those singletons
 * currently return. The getters are package-private, so only code in this package can reach them.
 */
package app.perf.module;

import androidx.annotation.NonNull;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.android.datatransport.TransportFactory;

public class PerfComponentModule {

    private final com.google.firebase.FirebaseApp app;
    private final FirebaseInstallationsApi installations;
    /**
     * Providers are stored instead of resolved values, so nothing is requested from them here.
     */
    private final Provider<RemoteConfigComponent> remoteConfigProvider;
    private final Provider<TransportFactory> transportProvider;

    /**
     * The factories throw NullPointerException for any of these that is null when it is read back.
     */
    public PerfComponentModule(
            @NonNull com.google.firebase.FirebaseApp app,
            @NonNull FirebaseInstallationsApi installations,
            @NonNull Provider<RemoteConfigComponent> remoteConfigProvider,
            @NonNull Provider<TransportFactory> transportProvider) {
        this.app = app;
        this.installations = installations;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportProvider = transportProvider;
    }

    com.google.firebase.perf.config.ConfigResolver getPerfConfig() {
        return com.google.firebase.perf.config.ConfigResolver.getInstance();
    }

    com.google.firebase.FirebaseApp getApp() {
        return app;
    }

    FirebaseInstallationsApi getInstallations() {
        return installations;
    }

    Provider<RemoteConfigComponent> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    Provider<TransportFactory> getTransportProvider() {
        return transportProvider;
    }
}
