package app.events

/** A new push token was stored. */
class FcmTokenReceivedEvent
