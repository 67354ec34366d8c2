package app.events

/** The user signed out. */
class SignedOutEvent
