package app.parking.data

/**
 * Typed wrapper around a key-value preferences store.
 */
interface PreferencesStore {

    fun getBoolean(key: String, default: Boolean): Boolean

    /**
     * Returns defaultValue when the key is missing and never returns null.
     */
    fun getString(key: String, defaultValue: String): String

    fun putBoolean(key: String, value: Boolean)

    fun putString(key: String, value: String)
}
