/*
 * Loads a location's rate groups over GraphQL, stores them in the rate-group table and returns
 * them ordered by sortIndex. Along the chain the response is reduced to the fragment's
 * rate_groups, each one is mapped with the location id, and sortRateGroups saves the list before
 * sorting it. observeRateGroups reads only the table, so it reflects the last fetch or
 * saveRateGroups call.
 */
package app.parking.data

import app.parking.dao.RateGroupDao
import app.tickets.AndroidGetLocationRateGroupsV1Query
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.rx
import io.brasazo.premiumparking.api.mapper.api.RateGroupMapper
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.reactivex.rxjava3.core.Single
import parking.RateGroupFragment

class RateGroupRepositoryImpl(
    private val rateGroupDao: RateGroupDao,
    private val api: ApolloClient,
    private val rateGroupMapper: RateGroupMapper
): RateGroupRepository {

    /**
     * The Int id is sent as a string. A null anywhere along the location path yields an empty
     * list, which is still saved and so clears that location's stored groups.
     */
    override fun getRateGroups(locationId: Int): Single<List<RateGroup>> {
        return api.query(
            AndroidGetLocationRateGroupsV1Query(
                locationId.toString()
            )
        )
            .rx()
            .map(::extractRateGroups)
            .map { apiFragment ->
                mapRateGroups(
                    locationId,
                    apiFragment
                )
            }
            .map { rateGroups ->
                sortRateGroups(
                    locationId,
                    rateGroups
                )
            }
            .firstOrError()
    }

    private fun extractRateGroups(response: Response<AndroidGetLocationRateGroupsV1Query.Data>): List<RateGroupFragment.RateGroup2> =
        response.data?.location?.fragments?.rateGroupFragment?.rate_groups ?: mutableListOf()

    private fun mapRateGroups(locationId: Int, apiRateGroups: List<RateGroupFragment.RateGroup2>) =
        apiRateGroups.map { apiRateGroupFragment ->
            rateGroupMapper.mapRateGroupQuery(apiRateGroupFragment, locationId)
        }

    private fun sortRateGroups(locationId: Int, rateGroups: List<RateGroup>): List<RateGroup> {
        // Saving uses the unsorted list. The caller gets a new sorted list, so sortIndex 3, 1, 2
        // is returned as 1, 2, 3.
        saveRateGroups(rateGroups, locationId)
        return rateGroups.sortedBy { rateGroup ->
            rateGroup.sortIndex
        }
    }

    override fun observeRateGroups(locationId: Int): Single<List<RateGroup>> {
        return rateGroupDao.getByLocationIdSingle(locationId)
    }

    override fun saveRateGroups(
        rateGroups: List<RateGroup>,
        locationId: Int
    ) {
        // Overwrites each group's locationId in place, so the stored rows use the id passed here
        // whatever the mapper set.
        rateGroups.forEach { rateGroup ->
            rateGroup.locationId = locationId
        }
        // Delete runs before insert, even for an empty list. Only this location's groups are
        // replaced.
        rateGroupDao.deleteByLocationId(locationId)
        rateGroupDao.insertAll(rateGroups)
    }
}
