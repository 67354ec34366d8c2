package app.events

/** Asks the main screen to show the map. */
class MapOpenEvent
