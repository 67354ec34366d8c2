/*
 * Dagger factory for RemoteConfigManager. Each get call asks PerfComponentModule, which fetches
 * RemoteConfigManager.getInstance(), and the static provideRemoteConfigManager throws
 * NullPointerException with the stated message instead of passing a null on.
 */
package app.perf.module;

import com.google.firebase.perf.config.RemoteConfigManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    private final PerfComponentModule module;

    public RemoteConfigManagerFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfComponentModule module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfComponentModule module) {
        return Preconditions.checkNotNull(module.getRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(this.module);
    }
}
