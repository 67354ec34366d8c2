package app.events

/** The main map tab was opened. */
class MainMapOpenEvent
