package app.di

import app.params.CreatePasswordParams
import sh.o_2

/**
 * Empty subclass adding only the CreatePasswordParams type argument.
 */
class ScreenParamsTypeToken : o_2<CreatePasswordParams>()
