/*
 * Fetches the buy-again parameters for a ticket over GraphQL and converts them into the app's
 * BuyAgainParams model. getBuyAgainParams builds one Single chain: the query result is unwrapped,
 * parseParams picks the params of the first parking, and mapBuyAgain hands them to the injected
 * mapper.
 */
package app.parking.data

import app.extensions.unwrapGraphqlData
import app.tickets.CheckBuyAgainQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx3.rx
import io.brasazo.premiumparking.api.mapper.api.BuyAgainParamMapper
import io.brasazo.premiumparking.api.models.BuyAgainParams
import io.brasazo.premiumparking.mvp.common.LocationNotFoundException
import io.reactivex.rxjava3.core.Single

class BuyAgainRepositoryImpl(
    private val graphqlApi: ApolloClient,
    private val buyAgainParamMapper: BuyAgainParamMapper
) : BuyAgainRepository {
    override fun getBuyAgainParams(ticketNumber: Int): Single<BuyAgainParams> {
        return graphqlApi.query(CheckBuyAgainQuery(ticketNumber))
            .rx()
            .singleOrError()
            .unwrapGraphqlData()
            .map(::parseParams)
            .map(::mapBuyAgain)
    }

    /**
     * Only the first parking is read. A null user, an empty parkings list or null params all end
     * the Single with LocationNotFoundException.
     */
    private fun parseParams(data: CheckBuyAgainQuery.Data2): CheckBuyAgainQuery.BuyAgainParams =
        (data.me?.parkings?.firstOrNull()?.buy_again_params
            ?: throw LocationNotFoundException("Params should be enter"))

    private fun mapBuyAgain(
        apiParams: CheckBuyAgainQuery.BuyAgainParams
    ): BuyAgainParams {
        return buyAgainParamMapper.mapBuyAgain(apiParams)
    }
}
