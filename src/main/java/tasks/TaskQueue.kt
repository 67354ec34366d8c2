package tasks

/** A named queue that tasks are bound to (Task.setQueue); the name labels its log lines. */
class TaskQueue(val name: String)
