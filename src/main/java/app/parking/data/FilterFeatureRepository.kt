/*
 * Contract for loading filter features as one Rx result.
 */
package app.parking.data

import io.brasazo.premiumparking.api.models.FilterFeature
import io.reactivex.rxjava3.core.Single

interface FilterFeatureRepository {
    fun fetchFilterFeatures(): Single<List<FilterFeature>>
}
