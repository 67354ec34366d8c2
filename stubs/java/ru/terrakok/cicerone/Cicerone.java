/*
 * Stand-in for Cicerone 5 (ru.terrakok.cicerone:cicerone:5.x), which no registry serves here (the served
 * com.github.terrakok 7.x has another package and API). Replaces ru.terrakok.cicerone.Cicerone: holds one
 * router and the navigator holder its commands go through.
 */
package ru.terrakok.cicerone;

public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }

    public static Cicerone<Router> create() {
        return create(new Router());
    }

    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }
}
