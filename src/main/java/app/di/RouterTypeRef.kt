/*
 * Captures Cicerone's Router as a Kodein TypeReference type token.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import ru.terrakok.cicerone.Router
import org.kodein.type.TypeReference

class RouterTypeRef : TypeReference<Router>()
