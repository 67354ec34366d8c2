/*
 * Event carrying the request code of a negative-button click.
 */
package app.events

data class ClickNegativeEvent(var requestCode: Int)
