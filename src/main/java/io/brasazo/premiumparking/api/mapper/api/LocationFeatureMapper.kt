/*
 * Maps a GraphQL feature fragment to a Features model, keeping its title, descriptions, icon url
 * and button flag.
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.models.Features
import parking.FeatureGqlFragment

class LocationFeatureMapper {

    fun mapLocationFeature(featureGqlFragment: FeatureGqlFragment): Features
    {
        // An absent icon still yields an Icon object, just with a null url.
        val locationFeatures = Features(
            featureGqlFragment.title,
            featureGqlFragment.description,
            featureGqlFragment.description_as_full_html,
            Features.Icon(featureGqlFragment.icon?.url),
            featureGqlFragment.display_as_button
        )
        return locationFeatures
    }
}
