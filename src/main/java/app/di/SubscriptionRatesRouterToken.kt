package app.di

import ru.terrakok.cicerone.Router
import sh.o_2

/**
 * Empty subclass adding only Router, used by SubscriptionRatesProvider.
 */
class SubscriptionRatesRouterToken : o_2<Router>()
