package app.di

import ru.terrakok.cicerone.Router
import sh.o_2

/**
 * Empty subclass adding only the Router type argument.
 */
class ParkingHistoryRouterToken : o_2<Router>()
