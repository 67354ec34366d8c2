/*
 * One-argument callable, contravariant in its parameter and covariant in its result.
 */
package functions

import kotlin.Function as FunctionBase

interface Function1<in P1, out R> : FunctionBase<R> {
    operator fun invoke(arg1: P1): R
}
