/*
 * Conversions from milliseconds that truncate, for example 119999 ms gives 1 minute.
 */
package app.extensions

fun Long.millisToMinutes(): Long =
    this / 1000L / 60

fun Long.millisToSeconds(): Long =
    this / 1000L
