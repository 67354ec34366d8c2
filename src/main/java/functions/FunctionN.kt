/*
 * Callable of any arity: arguments arrive as one vararg array of Any?, so their count and types
 * are checked only inside each implementation, which must also supply the arity required by
 * kotlin.jvm.internal.FunctionBase.
 */
package functions

import kotlin.Function as FunctionBase

interface FunctionN<out R> : FunctionBase<R>, kotlin.jvm.internal.FunctionBase<R> {
    operator fun invoke(vararg args: Any?): R
}
