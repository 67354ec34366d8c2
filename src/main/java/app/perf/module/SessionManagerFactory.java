/*
 * Dagger factory for SessionManager. get passes the module to provideSessionManager, which returns
 * the result of SessionManager.getInstance() from PerfComponentModule, or throws
 * NullPointerException with the stated message when that is null.
 */
package app.perf.module;

import com.google.firebase.perf.session.SessionManager;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory<SessionManager> {
    private final PerfComponentModule module;

    public SessionManagerFactory(PerfComponentModule module) {
        this.module = module;
    }

    public static SessionManagerFactory create(PerfComponentModule module) {
        return new SessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(PerfComponentModule module) {
        return Preconditions.checkNotNull(module.getSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(this.module);
    }
}
