package app.events

/** A parking session was started. */
class ParkingStartedEvent
