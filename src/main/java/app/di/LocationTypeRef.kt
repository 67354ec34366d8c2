/*
 * Type token capturing AddNewCardParams for Kodein lookups, visibility checks suppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.params.AddNewCardParams
import org.kodein.type.TypeReference

class LocationTypeRef : TypeReference<AddNewCardParams>()
