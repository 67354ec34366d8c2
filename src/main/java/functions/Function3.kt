/*
 * Three-argument callable with in parameters and an out result type.
 */
package functions

import kotlin.Function as FunctionBase

interface Function3<in P1, in P2, in P3, out R> : FunctionBase<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
