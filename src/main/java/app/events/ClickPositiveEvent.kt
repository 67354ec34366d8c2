/*
 * Event for a positive-button click, carrying a nullable request code and text.
 */
package app.events

data class ClickPositiveEvent(var requestCode: Int?, var text: String?)
