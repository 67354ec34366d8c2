/*
 * Single method that every tracker in this package implements; callers may omit extendingType,
 * which then defaults to null.
 */
package app.analytics

import io.brasazo.premiumparking.api.models.enums.ExtendingType

interface EventSender {
    fun send(amix: Double, duration: Long, isExternal: Boolean, extendingType: ExtendingType? = null)
}
