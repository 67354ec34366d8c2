package app.events

/** Asks the main screen to open the search. */
class SearchRequestEvent
