package app.events

/** The map duration filter was cleared. */
class FilterClearedEvent
