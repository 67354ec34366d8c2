/*
 * One shared empty continuation array, the type that freeLocked returns.
 */
package app.flow

import kotlin.coroutines.Continuation

@JvmField
val EMPTY_RESUMES = arrayOfNulls<Continuation<Unit>>(0)
