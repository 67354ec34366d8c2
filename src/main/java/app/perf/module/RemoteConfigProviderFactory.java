package app.perf.module;

import com.google.firebase.remoteconfig.c_2;

import di.Checks;
import di.Factory;

import inject.Provider;

/**
 * Factory that returns the Provider itself, not its value. This leaves the caller to decide when
 * c_2 is requested.
 */
public final class RemoteConfigProviderFactory implements Factory<Provider<c_2>> {
    private final PerfComponentModule module;

    public RemoteConfigProviderFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfComponentModule module) {
        return new RemoteConfigProviderFactory(module);
    }

    /**
     * Only the Provider is checked for null here. Whatever it later yields is not checked.
     */
    public static Provider<c_2> provideRemoteConfigProvider(PerfComponentModule module) {
        return Checks.checkNotNull(module.getRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider<c_2> get() {
        return provideRemoteConfigProvider(this.module);
    }
}
