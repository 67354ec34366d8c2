package tasks

/**
 * Logs [message] for [task] on [queue].
 */
fun logTask(task: Task, queue: TaskQueue, message: String) {
	logTaskMessage(task, queue, message)
}

/**
 * Formats a duration given in nanoseconds as rounded s, ms or µs, padded to six characters.
 */
fun formatDuration(ns: Long): String {
	// Rounds half away from zero. 999 499 ns gives 999 µs and 999 500 ns gives 1 ms. Negative
	// values subtract because Long division truncates toward zero.
	val str = when {
		ns <= -999500000 -> "${(ns - 500000000) / 1000000000} s "
		ns <= -999500 -> "${(ns - 500000) / 1000000} ms"
		ns <= 0 -> "${(ns - 500) / 1000} \u00b5s"

		ns < 999500 -> "${(ns + 500) / 1000} \u00b5s"
		ns < 999500000 -> "${(ns + 500000) / 1000000} ms"

		else -> "${(ns + 500000000) / 1000000000} s "
	}

	// Pads to a minimum width of six characters. Longer strings are not truncated.
	return String.format("%6s", str)
}

/**
 * Writes the queue name, the padded message and the task name at FINE level.
 */
private fun logTaskMessage(task: Task, queue: TaskQueue, message: String) {
	val logger = Logging.logger()
	logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
}
