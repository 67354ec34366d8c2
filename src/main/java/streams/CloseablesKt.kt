/*
 * Closes a possibly null Closeable without letting a close failure hide an earlier exception.
 */
package streams

import java.io.Closeable

internal fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
