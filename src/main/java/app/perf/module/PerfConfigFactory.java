/*
 * Dagger factory for the performance ConfigResolver. get delegates to providePerfConfig, which
 * asks PerfComponentModule for ConfigResolver.getInstance() and throws NullPointerException with
 * the stated message if that is null.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PerfConfigFactory implements Factory<com.google.firebase.perf.config.ConfigResolver> {
    private final PerfComponentModule module;

    public PerfConfigFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static PerfConfigFactory create(PerfComponentModule module) {
        return new PerfConfigFactory(module);
    }

    public static com.google.firebase.perf.config.ConfigResolver providePerfConfig(PerfComponentModule module) {
        return Preconditions.checkNotNull(module.getPerfConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.perf.config.ConfigResolver get() {
        return providePerfConfig(this.module);
    }
}
