/*
 * Reports whether a non-empty refresh token is stored in preferences.
 */
package app.parking

import analytics.PreferenceStore

class PreferenceChecker {

    fun hasStoredValue() = !PreferenceStore.getInstance().refreshToken.isNullOrEmpty()

}
