/*
 * TypeReference subclass whose captured type is the Cicerone Router.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import ru.terrakok.cicerone.Router
import org.kodein.type.TypeReference as o_2

class ParkingHistoryRouterToken : o_2<Router>()
