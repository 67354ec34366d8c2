/*
 * Declares leveled logging that takes typed Tag and Message values with an optional throwable,
 * while the companion sends plain strings or throwables directly to Timber without a tag.
 */
package logging

import app.messages.Message
import app.messages.Tag
import timber.log.Timber

interface Logger2 {

    /**
     * tag has a default but message, which follows it, does not, so callers omitting tag must pass
     * message by name.
     */
    fun d(
            tag: Tag? = null,
            message: Message,
            throwable: Throwable? = null
    )

    fun e(
            tag: Tag? = null,
            message: Message,
            throwable: Throwable? = null
    )

    fun i(
            tag: Tag? = null,
            message: Message,
            throwable: Throwable? = null
    )

    fun w(
            tag: Tag? = null,
            message: Message,
            throwable: Throwable? = null
    )

    /**
     * The app's static log calls (Logger2.debug(..) and the like); they all go to Timber.
     */
    companion object {
        fun debug(message: String) = Timber.d(message)

        // args go to Timber as format arguments, so message acts as a format string.
        fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

        fun logMessage(message: String) = Timber.d(message)

        fun error(throwable: Throwable) = Timber.e(throwable)

        fun logException(throwable: Throwable) = Timber.e(throwable)
    }

}
