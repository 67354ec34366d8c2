/*
 * Loads the map filter features with one Apollo GraphQL query and turns each into a FilterFeature
 * that holds its id as an Int and its title.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.FilterFeature
import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx3.rx
import app.tickets.MapFilterFeaturesQuery

class FilterFeatureRepositoryImpl (private val apolloClient: ApolloClient) :
    FilterFeatureRepository {

    override fun fetchFilterFeatures(): Single<List<FilterFeature>>{
        // singleOrError fails the Single if the Apollo stream emits no response or more than one.
        return apolloClient.query(MapFilterFeaturesQuery()).rx()
            .map { extractFilterFeatures(it) }
            .map { toFilterFeatures(it) }
            .singleOrError()
    }

    private fun extractFilterFeatures(it: Response<MapFilterFeaturesQuery.Data2>): List<MapFilterFeaturesQuery.Feature> {
       // A response with no data, or with null features, yields an empty list rather than an
       // error.
       return it.data?.features ?: emptyList()
    }

    private fun toFilterFeatures(features: List<MapFilterFeaturesQuery.Feature>): List<FilterFeature> {
        return features.map{
            FilterFeature(it.id.toInt(), it.title)
        }

    }
}
