package app.di

import app.params.AddNewCardParams
import sh.TypeReference

/**
 * Subclassing keeps AddNewCardParams in the generic signature, which erasure would otherwise drop.
 */
class LocationTypeRef : TypeReference<AddNewCardParams>()
