/*
 * Dagger factory that returns the TransportFactory Provider stored in PerfComponentModule instead
 * of a TransportFactory, so nothing is requested from the provider here. get and
 * provideTransportProvider both read it on every call and throw NullPointerException with the
 * stated message if it is null.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.firebase.inject.Provider;

import com.google.android.datatransport.TransportFactory;

public final class TransportProviderFactory implements Factory<Provider<TransportFactory>> {
    private final PerfComponentModule module;

    public TransportProviderFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static TransportProviderFactory create(PerfComponentModule module) {
        return new TransportProviderFactory(module);
    }

    public static Provider<TransportFactory> provideTransportProvider(PerfComponentModule module) {
        return Preconditions.checkNotNull(module.getTransportProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Provider<TransportFactory> get() {
        return provideTransportProvider(this.module);
    }
}
