package app.perf.module;

import di.Checks;
import di.Factory;

/**
 * Factory for the app passed to the module. Nothing is cached, so each get() reads the module
 * again.
 */
public final class FirebaseAppFactory implements Factory<com.google.firebase.e_2> {
    private final PerfComponentModule module;

    public FirebaseAppFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfComponentModule module) {
        return new FirebaseAppFactory(module);
    }

    public static com.google.firebase.e_2 provideApp(PerfComponentModule module) {
        // A null result is not allowed here. The check reports it with the fixed message.
        return Checks.checkNotNull(module.getApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.e_2 get() {
        return provideApp(this.module);
    }
}
