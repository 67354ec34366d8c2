package app.di

import types.TypeReference

/**
 * Captures Boolean as a type argument, readable through superType.
 */
class AddNewCardBooleanKey : TypeReference<Boolean>()
