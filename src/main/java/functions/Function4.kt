/*
 * Four-argument callable; implementers supply invoke, and callers use call syntax.
 */
package functions

import kotlin.Function as FunctionBase

interface Function4<in P1, in P2, in P3, in P4, out R> : FunctionBase<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R
}
