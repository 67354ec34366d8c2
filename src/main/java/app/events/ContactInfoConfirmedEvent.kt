package app.events

/** The contact info was saved; the screen that opened the form closes it. */
class ContactInfoConfirmedEvent
