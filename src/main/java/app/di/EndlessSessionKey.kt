package app.di

import app.analytics.EventSender
import types.TypeReference

/**
 * Subclass fixes EventSender as the type argument, so superType keeps it past erasure.
 */
class EndlessSessionKey : TypeReference<EventSender>()
