/*
 * Five-argument callable typed by five in parameters and one result.
 */
package functions

import kotlin.Function as FunctionBase

interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : FunctionBase<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5): R
}
