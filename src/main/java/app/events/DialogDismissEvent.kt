package app.events

/** A parking dialog closed after changing the parking time; lists reload. */
class DialogDismissEvent
