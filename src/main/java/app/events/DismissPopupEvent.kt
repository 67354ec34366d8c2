/*
 * Event marking a popup dismissal, identified by its request code.
 */
package app.events

data class DismissPopupEvent(var requestCode: Int)
