/*
 * Contract for keeping recent search results as a deque that can be added to, read and cleared.
 */
package app.parking2

import io.brasazo.premiumparking.api.models.SearchResult
import java.util.ArrayDeque

interface SearchHistory {

    fun addResult(searchResult: SearchResult)

    fun getResults(): ArrayDeque<SearchResult>

    fun clear()
}
