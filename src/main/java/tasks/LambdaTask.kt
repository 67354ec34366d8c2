package tasks

/**
 * Task that invokes [action] whenever it is executed.
 */
internal class LambdaTask(
	private val action: () -> Unit,
	private val label: String,
	private val keepAlive: Boolean,
	name: String,
	daemon: Boolean,
) : Task(name, daemon) {

	/**
	 * Invokes [action] and returns `-1`.
	 */
	override fun execute(): Long {
		action()
		// Always -1. An exception thrown by action propagates to the caller.
		return -1
	}

}
