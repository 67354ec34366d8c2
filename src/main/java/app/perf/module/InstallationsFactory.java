/*
 * Dagger factory for the module's FirebaseInstallationsApi. Every get call goes through
 * provideInstallations, which reads the value from PerfComponentModule and throws
 * NullPointerException with the stated message when it is null, so callers never receive null.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.installations.FirebaseInstallationsApi;

public final class InstallationsFactory implements Factory<FirebaseInstallationsApi> {
    private final PerfComponentModule module;

    public InstallationsFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static InstallationsFactory create(PerfComponentModule module) {
        return new InstallationsFactory(module);
    }

    public static FirebaseInstallationsApi provideInstallations(PerfComponentModule module) {
        return Preconditions.checkNotNull(module.getInstallations(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FirebaseInstallationsApi get() {
        return provideInstallations(this.module);
    }
}
