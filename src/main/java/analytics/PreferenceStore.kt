package analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.api.room.entity.Profile

/**
 * The app's session and launch state: the token pair of the signed-in profile, which the HTTP
 * clients send and refresh, and the flags and choices kept between launches. It lives in the same
 * preferences file as app.parking.data.SharedPreferencesStore, so both see one set of values.
 */
class PreferenceStore(private val preferences: SharedPreferences) {

    var accessToken: String?
        get() = preferences.getString(ACCESS_TOKEN, null)
        set(value) = preferences.edit { putString(ACCESS_TOKEN, value) }

    /**
     * Non-empty while a profile is signed in (PreferenceChecker reads it that way).
     */
    var refreshToken: String?
        get() = preferences.getString(REFRESH_TOKEN, null)
        set(value) = preferences.edit { putString(REFRESH_TOKEN, value) }

    var userPhoneNumber: String
        get() = preferences.getString(USER_PHONE_NUMBER, "") ?: ""
        set(value) = preferences.edit { putString(USER_PHONE_NUMBER, value) }

    var lastSelectedMarketId: Long
        get() = preferences.getLong(LAST_SELECTED_MARKET_ID, 1L)
        set(value) = preferences.edit { putLong(LAST_SELECTED_MARKET_ID, value) }

    val lastMarketName: String
        get() = preferences.getString(LAST_MARKET_NAME, "") ?: ""

    var isFirstLaunch: Boolean
        get() = preferences.getBoolean(FIRST_LAUNCH, true)
        set(value) = preferences.edit { putBoolean(FIRST_LAUNCH, value) }

    val firstLaunch: Boolean
        get() = isFirstLaunch

    var isFirstTimeInSession: Boolean
        get() = preferences.getBoolean(FIRST_TIME_IN_SESSION, true)
        set(value) = preferences.edit { putBoolean(FIRST_TIME_IN_SESSION, value) }

    var isNearestMarketEnabled: Boolean
        get() = preferences.getBoolean(NEAREST_MARKET_ENABLED, false)
        set(value) = preferences.edit { putBoolean(NEAREST_MARKET_ENABLED, value) }

    /**
     * The search history as JSON (SearchHistoryStore writes and reads it); empty when cleared.
     */
    var recentSearch: String
        get() = preferences.getString(RECENT_SEARCH, "") ?: ""
        set(value) = preferences.edit { putString(RECENT_SEARCH, value) }

    fun getAppUpdateType(): Int = preferences.getInt(APP_UPDATE_TYPE, 0)

    fun setAppUpdateType(updateAvailability: Int) {
        preferences.edit { putInt(APP_UPDATE_TYPE, updateAvailability) }
    }

    /**
     * Keeps the token pair of a new sign-in and the id of its profile. commit(), not apply(): the
     * next request reads the tokens at once.
     */
    fun saveProfile(profile: Profile, accessToken: String, refreshToken: String) {
        preferences.edit(commit = true) {
            putString(ACCESS_TOKEN, accessToken)
            putString(REFRESH_TOKEN, refreshToken)
            putLong(PROFILE_ID, profile.profileID.toLong())
        }
    }

    /**
     * Drops the signed-in session: tokens and profile id. Launch state and choices stay.
     */
    fun clearSession() {
        preferences.edit(commit = true) {
            remove(ACCESS_TOKEN)
            remove(REFRESH_TOKEN)
            remove(PROFILE_ID)
        }
    }

    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val PROFILE_ID = "profile_id"
        private const val USER_PHONE_NUMBER = "user_phone_number"
        private const val LAST_SELECTED_MARKET_ID = "last_selected_market_id"
        private const val LAST_MARKET_NAME = "last_market_name"
        private const val FIRST_LAUNCH = "first_launch"
        private const val FIRST_TIME_IN_SESSION = "first_time_in_session"
        private const val NEAREST_MARKET_ENABLED = "nearest_market_enabled"
        private const val RECENT_SEARCH = "recent_search"
        private const val APP_UPDATE_TYPE = "app_update_type"

        /**
         * Opened on first use from App.appContext, in the file the default preferences use.
         */
        @get:JvmName("instance")
        @JvmStatic
        val instance: PreferenceStore by lazy {
            val context = App.appContext
            PreferenceStore(context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): PreferenceStore = instance
    }
}
