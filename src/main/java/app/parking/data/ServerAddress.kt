package app.parking.data

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The one setting that points the REST and GraphQL clients at another server: its base address,
 * e.g. "http://127.0.0.1:8080/", kept under this key in the app's preferences (the file
 * SharedPreferencesStore and analytics.PreferenceStore use). Unset or empty, the addresses
 * NetworkModule fixes stay in force.
 */
const val SERVER_URL = "server_url"

/**
 * [defaultUrl] moved onto the server the SERVER_URL setting names: its path is resolved against
 * that base, so "https://api.service.example/graphql" becomes "http://127.0.0.1:8080/graphql".
 * Returns [defaultUrl] itself while the setting is unset or not an http(s) address.
 */
fun PreferencesStore.serverUrl(defaultUrl: String): String {
    val base = getString(SERVER_URL, "").trim().toHttpUrlOrNull() ?: return defaultUrl
    return base.resolve(defaultUrl.toHttpUrl().encodedPath.removePrefix("/"))?.toString() ?: defaultUrl
}
