package app.events

/** The account changed (e.g. in a web page); account-dependent data reloads. */
class AccountChangedEvent
