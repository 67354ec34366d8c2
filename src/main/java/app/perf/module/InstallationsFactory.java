package app.perf.module;

import di.Checks;
import di.Factory;

import installations.InstallationsApi;

/**
 * Factory for the installations object held by the module. Each get() reads the module again.
 */
public final class InstallationsFactory implements Factory<InstallationsApi> {
    private final PerfComponentModule module;

    public InstallationsFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static InstallationsFactory create(PerfComponentModule module) {
        return new InstallationsFactory(module);
    }

    /**
     * Static, so callers can get the value without creating a factory. Null is rejected with the
     * fixed message.
     */
    public static InstallationsApi provideInstallations(PerfComponentModule module) {
        return Checks.checkNotNull(module.getInstallations(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InstallationsApi get() {
        return provideInstallations(this.module);
    }
}
