/*
 * Zero-argument callable whose invoke operator lets an instance be called as f().
 */
package functions

import kotlin.Function as FunctionBase

interface Function0<out R> : FunctionBase<R> {
    operator fun invoke(): R
}
