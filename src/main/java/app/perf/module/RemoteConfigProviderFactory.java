/*
 * Supplies, through Dagger's Factory interface, the RemoteConfigComponent Provider that
 * PerfComponentModule received at construction. get and the static provideRemoteConfigProvider
 * return that same stored Provider object on every call, or throw NullPointerException with the
 * stated message if the module holds null.
 */
package app.perf.module;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.inject.Provider;

/**
 * Factory that returns the Provider itself, not its value. This leaves the caller to decide when
 * RemoteConfigComponent is requested.
 */
public final class RemoteConfigProviderFactory implements Factory<Provider<RemoteConfigComponent>> {
    private final PerfComponentModule module;

    public RemoteConfigProviderFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfComponentModule module) {
        return new RemoteConfigProviderFactory(module);
    }

    public static Provider<RemoteConfigComponent> provideRemoteConfigProvider(PerfComponentModule module) {
        return Preconditions.checkNotNull(module.getRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider<RemoteConfigComponent> get() {
        return provideRemoteConfigProvider(this.module);
    }
}
