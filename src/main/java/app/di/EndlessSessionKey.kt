/*
 * Type token for EventSender, read by Kodein through its generic superclass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.analytics.EventSender
import org.kodein.type.TypeReference

class EndlessSessionKey : TypeReference<EventSender>()
