/*
 * Fetches one page of parking history over GraphQL and maps each entry to a HistoryParkingTime. It
 * numbers the entries to follow those already stored, caches them, and wraps the list in a success
 * ApiResponse. Any failure in the chain, including the caching step, becomes an error ApiResponse
 * that carries the cached page instead.
 */
package app.parking.data

import com.apollographql.apollo.rx3.Rx3Apollo
import io.brasazo.premiumparking.api.mapper.api.ParkingsHistoryMapper
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime
import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo.ApolloClient
import app.extensions.unwrapGraphqlData
import com.apollographql.apollo.api.Input
import network.ApiResponse
import app.tickets.ParkingHistoriesQuery
import app.parking.dao.HistoryParkingDao

public class ParkingsHistoryRepositoryImpl(
    private val graphqlApi: ApolloClient,
    private val dao: HistoryParkingDao,
    private val parkingsHistoryMapper: ParkingsHistoryMapper
) : ParkingHistoryApi {
    override fun getParkingHistory(page: Int): Single<ApiResponse<List<HistoryParkingTime>>> {
        return Rx3Apollo.from(graphqlApi.query(ParkingHistoriesQuery(Input.fromNullable(page))))
            .singleOrError()
            .unwrapGraphqlData()
            .map {
                // A null me or parkingsHistories yields an empty list, which is still cached and
                // returned as success.
                it.me?.parkingsHistories?.map { historyParking ->
                    parkingsHistoryMapper.mapParkingsHistory(historyParking.fragments.parkingsHistoryGqlFragment)
                } ?: listOf()
            }
            .map {
                // Items are numbered in place, so the emitted objects carry the same indexes as
                // the stored rows.
                setIndexesAndCache(it)
                return@map ApiResponse.success(it)
            }
            .onErrorResumeNext { error: Throwable ->
                // Fall back to the cached page when the request fails
                return@onErrorResumeNext Single.just(ApiResponse.error(dao.getPage(page - 1), error))
            }
    }

    private fun setIndexesAndCache(items: List<HistoryParkingTime>) {
        // Indexes continue from getNextIndex. If it returns 20, three items get 20, 21 and 22.
        val startIndex = dao.getNextIndex()
        items.forEachIndexed { index, historyParking ->
            historyParking.indexInResponse = index + startIndex
        }
        dao.insertAll(items)
    }
}
