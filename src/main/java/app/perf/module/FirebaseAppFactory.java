/*
 * Dagger factory that supplies the FirebaseApp held by PerfComponentModule. get and the static
 * provideApp both read it from the module on every call, and a null value raises
 * NullPointerException with the stated message instead of being returned.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FirebaseAppFactory implements Factory<com.google.firebase.FirebaseApp> {
    private final PerfComponentModule module;

    public FirebaseAppFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfComponentModule module) {
        return new FirebaseAppFactory(module);
    }

    public static com.google.firebase.FirebaseApp provideApp(PerfComponentModule module) {
        return Preconditions.checkNotNull(module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.FirebaseApp get() {
        return provideApp(this.module);
    }
}
