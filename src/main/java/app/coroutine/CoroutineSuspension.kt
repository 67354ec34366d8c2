package app.coroutine

/**
 * Marker value returned by a suspending function when it has suspended.
 */
val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
