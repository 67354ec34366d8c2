/*
 * Loads a unit number for a location over GraphQL. The location id, promo code and mapped purchase
 * type go into a query, and the response is unwrapped and mapped to a UnitNumber. Missing data and
 * unsupported time types both surface as LocationNotFoundException.
 */
package app.parking.data

import app.extensions.unwrapGraphqlData
import com.apollographql.apollo.ApolloClient
import io.brasazo.premiumparking.api.mapper.api.CondoParkingMapper
import io.brasazo.premiumparking.api.models.UnitNumber
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.reactivex.rxjava3.core.Single
import api.model.PurchaseType
import app.tickets.AndroidGetUnitNumberV1Query
import com.apollographql.apollo.rx3.Rx3Apollo

class UnitNumberRepository2(
    private val graphqlApi: ApolloClient,
    private val condoParkingMapper: CondoParkingMapper
) : UnitNumberRepository {

    override fun fetchUnitNumber(
        locationId: Int,
        promoCode: String,
        parkingTimeType: ParkingTimeType
    ): Single<UnitNumber> {
        // singleOrError turns the Apollo stream into one result and fails if the stream emits no
        // value or more than one.
        val singleData = Rx3Apollo.from(
            graphqlApi.query(
                AndroidGetUnitNumberV1Query(locationId.toString(), promoCode, mapTimeType(parkingTimeType))
            )
        ).singleOrError()

        // An exception thrown by extractUnitNumber inside map becomes an error of the returned
        // Single.
        return singleData.unwrapGraphqlData().map { extractUnitNumber(it) }
    }

    private fun extractUnitNumber(data: AndroidGetUnitNumberV1Query.Data2): UnitNumber {
        // A null at any step of this chain yields null and leads to the exception below.
        val model = data.unitNumber?.fragments?.unitNumberGqlFragment
        val unitNumber = model?.let { condoParkingMapper.mapUnitNumberQuery(it) }

        if (unitNumber != null) {
            return unitNumber
        } else {
            throw LocationNotFoundException("Unit number should be enter")
        }
    }

    /**
     * This runs while the query is built, before any subscription, so an unsupported type throws
     * directly from fetchUnitNumber instead of arriving as an error of the Single.
     */
    private fun mapTimeType(type: ParkingTimeType): PurchaseType = when (type) {
        ParkingTimeType.SESSION -> PurchaseType.SESSION
        ParkingTimeType.RESERVATION -> PurchaseType.RESERVATION
        else -> throw LocationNotFoundException()
    }
}
