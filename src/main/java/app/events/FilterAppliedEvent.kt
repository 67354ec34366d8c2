package app.events

/** The map filters were changed and saved. */
class FilterAppliedEvent
