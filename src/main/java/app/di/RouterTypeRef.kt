package app.di

import ru.terrakok.cicerone.Router
import sh.TypeReference

/**
 * Subclassing keeps Router in the generic signature, which erasure would otherwise drop.
 */
class RouterTypeRef : TypeReference<Router>()
