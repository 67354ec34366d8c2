/*
 * Type token that keeps the Boolean generic argument available to Kodein at runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import org.kodein.type.TypeReference

class AddNewCardBooleanKey : TypeReference<Boolean>()
