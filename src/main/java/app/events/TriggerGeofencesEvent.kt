/*
 * Event to trigger geofences for the location with the given id.
 */
package app.events

data class TriggerGeofencesEvent(val locationId: Int)
