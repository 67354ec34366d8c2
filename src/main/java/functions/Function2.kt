/*
 * Two-argument callable; the invoke operator allows call syntax f(a, b).
 */
package functions

import kotlin.Function as FunctionBase

interface Function2<in P1, in P2, out R> : FunctionBase<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
