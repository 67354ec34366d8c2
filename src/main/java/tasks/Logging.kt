package tasks

import java.util.logging.Logger

/** The logger the task log lines (logTask) go to. */
object Logging {
    private val LOGGER: Logger = Logger.getLogger(TaskQueue::class.java.name)

    fun logger(): Logger = LOGGER
}
