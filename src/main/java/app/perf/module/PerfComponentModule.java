package app.perf.module;

import androidx.annotation.NonNull;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import inject.Provider;
import installations.InstallationsApi;
import transport.TransportFactory;

/**
 * Keeps the objects passed in at construction and hands them, together with library singletons, to
 * the factories in this package. The getters are package-private, so only code in this package can
 * read them.
 */
public class PerfComponentModule {

    private final com.google.firebase.e_2 app;
    private final InstallationsApi installations;
    private final Provider<c_2> remoteConfigProvider;
    private final Provider<TransportFactory> transportProvider;

    public PerfComponentModule(
            @NonNull com.google.firebase.e_2 app,
            @NonNull InstallationsApi installations,
            @NonNull Provider<c_2> remoteConfigProvider,
            @NonNull Provider<TransportFactory> transportProvider) {
        this.app = app;
        this.installations = installations;
        this.remoteConfigProvider = remoteConfigProvider;
        this.transportProvider = transportProvider;
    }

    com.google.firebase.perf.config.a_2 getPerfConfig() {
        return com.google.firebase.perf.config.a_2.g();
    }

    com.google.firebase.e_2 getApp() {
        return app;
    }

    InstallationsApi getInstallations() {
        return installations;
    }

    Provider<c_2> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    /**
     * Not stored in a field. Every call asks RemoteConfigManager.getInstance(), so the module
     * never holds its own copy.
     */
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
