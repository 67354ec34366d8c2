package app.events

/** The vehicle choice was confirmed; the selected vehicles go back to the caller. */
class ReturnSelectedVehiclesEvent
