package app.parking.data

import io.brasazo.premiumparking.api.models.FilterFeature
import io.reactivex.rxjava3.core.Single

/**
 * The Single, the list and each element may all be null.
 */
interface FilterFeatureRepository {
    fun fetchFilterFeatures(): Single<List<FilterFeature?>?>?
}
