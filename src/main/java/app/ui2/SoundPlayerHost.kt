package app.ui2

/**
 * A screen that plays the app's short raw sounds (playRawSound), such as the chime when a parking
 * session is confirmed.
 */
interface SoundPlayerHost
