/*
 * Fetches the filter features and the competitor-account flag together and zips them into one
 * pair; if either Single fails, the zipped result fails.
 */
package app.parking

import app.extensions.singleIoToMainThread
import app.parking.data.FilterFeatureRepository
import app.parking.data.ProfileRepository
import io.brasazo.premiumparking.api.models.FilterFeature
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.zipWith

class FilterFeatureLoader(
        private val featureRepository: FilterFeatureRepository, private val profileRepository: ProfileRepository
) {

    fun loadFeaturesAndProfile(): Single<Pair<List<FilterFeature>, Boolean>> {
        return featureRepository.fetchFilterFeatures()
                .zipWith(profileRepository.isCompetitorAccount())
                .singleIoToMainThread()
    }
}
