package tasks

/**
 * A named task that can be bound to a single [TaskQueue].
 *
 * @property name the task's name, also returned by [toString]
 */
abstract class Task(val name: String, val daemon: Boolean = true) {

	/**
	 * The queue this task is bound to, or `null` while unbound.
	 */
	var queue: TaskQueue? = null
		/**
		 * Only setQueue assigns this, which keeps a task bound to at most one queue.
		 */
		private set

	/**
	 * The time this task is scheduled for; `-1` until set.
	 */
	var scheduledTime = -1L

	/**
	 * Binds this task to [queue]. Binding it again to the same queue does nothing.
	 *
	 * @throws IllegalStateException When this task is already bound to a different queue.
	 */
	internal fun setQueue(queue: TaskQueue) {
		if (this.queue === queue)
			return

		// Nothing here unbinds a task, so once bound it stays with that queue.
		if (this.queue != null)
			throw IllegalStateException("task is in multiple queues")

		this.queue = queue
	}

	/**
	 * Executes the current task.
	 */
	abstract fun execute(): Long

	/**
	 * @return returns the tasks name
	 */
	override fun toString() = name

}
