/*
 * Captures the Cicerone Router type as a TypeReference runtime key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import ru.terrakok.cicerone.Router
import org.kodein.type.TypeReference as o_2

class SubscriptionRatesRouterToken : o_2<Router>()
