package logging

import app.messages.Message
import app.messages.Tag

/**
 * Overrides cannot redeclare defaults, so tag and throwable default to null for every
 * implementation.
 */
interface Logger2 {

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

}
