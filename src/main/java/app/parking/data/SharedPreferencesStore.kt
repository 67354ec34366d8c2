/*
 * Implements PreferencesStore on a single private SharedPreferences file named after the app
 * package.
 */
package app.parking.data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferencesStore(context: Context) : PreferencesStore {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return preferences.getBoolean(key, default)
    }

    override fun getString(key: String, defaultValue: String): String {
        // A stored null makes getString return null, and the default is used in its place.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        // The core-ktx edit block applies asynchronously by default, so the value may not be on
        // disk when this returns.
        preferences.edit { putBoolean(key, value) }
    }

    override fun putString(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }
}
