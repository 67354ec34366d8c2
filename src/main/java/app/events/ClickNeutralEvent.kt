/*
 * Event for a neutral-button click, with a request code that may be null.
 */
package app.events

data class ClickNeutralEvent(var requestCode: Int?)
