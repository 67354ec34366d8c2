/*
 * Reads a string value and returns an empty string when getString throws.
 */
package app.extensions

import org.json.JSONException
import org.json.JSONObject

internal fun JSONObject.getStringOrEmpty(key: String): String =
    try {
        getString(key)
    } catch (e: JSONException) {
        ""
    }
