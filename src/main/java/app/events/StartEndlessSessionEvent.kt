/*
 * Event to start an endless session for the given order number.
 */
package app.events

data class StartEndlessSessionEvent(val orderNumber: Int)
