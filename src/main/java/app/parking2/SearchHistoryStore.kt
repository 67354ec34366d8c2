/*
 * Keeps up to five recent search results as Gson JSON in PreferenceStore's recentSearch field.
 * Each add reads the whole deque, changes it, and writes it all back.
 */
package app.parking2

import analytics.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.brasazo.premiumparking.api.models.SearchResult
import java.util.ArrayDeque

class SearchHistoryStore : SearchHistory {

    override fun addResult(searchResult: SearchResult) {
        getResults().also {
            // A result already present, by equals, stays where it is and is not moved to the
            // front.
            if (!it.contains(searchResult)) {
                it.addFirst(searchResult)
            }
            // One add grows the deque by at most one, so dropping the oldest entry keeps the size
            // at five.
            if (it.size > 5) {
                it.removeLast()
            }
            saveHistory(it)
        }
    }

    override fun getResults(): ArrayDeque<SearchResult> {
        val type = object : TypeToken<ArrayDeque<SearchResult>>() {}.type
        val history = PreferenceStore.instance.recentSearch
        // A null parse result becomes an empty deque.
        return Gson().fromJson(history, type) ?: ArrayDeque(0)
    }

    override fun clear() {
        PreferenceStore.instance.recentSearch = ""
    }

    private fun saveHistory(results: ArrayDeque<SearchResult>) {
        PreferenceStore.instance.recentSearch = Gson().toJson(results)
    }
}
