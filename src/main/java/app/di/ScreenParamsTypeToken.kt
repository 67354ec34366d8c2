/*
 * Captures CreatePasswordParams as its TypeReference generic argument, for runtime keying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.params.CreatePasswordParams
import org.kodein.type.TypeReference as o_2

class ScreenParamsTypeToken : o_2<CreatePasswordParams>()
