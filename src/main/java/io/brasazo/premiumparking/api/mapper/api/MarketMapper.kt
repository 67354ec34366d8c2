/*
 * Builds a Room Market entity from an optional GraphQL market fragment, copying its identity,
 * name, time zone, state, map position and zoom, photo and default home screen.
 */
package io.brasazo.premiumparking.api.mapper.api

import io.brasazo.premiumparking.api.models.Photo
import io.brasazo.premiumparking.api.room.entity.Market
import parking.MarketGqlFragment

class MarketMapper {

    fun mapMarket(marketFragment: MarketGqlFragment?): Market {
        val market = Market()
        // With a null fragment the block is skipped and a default Market() is returned; missing
        // coordinates become 0.0.
        marketFragment?.apply{
            market.marketID = marketFragment.id.toLong()
            market.name = marketFragment.name
            market.tzInfoName = marketFragment.tzinfoName
            market.state = marketFragment.state
            market.latitude = marketFragment.latitude ?: 0.0
            market.longitude = marketFragment.longitude ?: 0.0
            market.zoom = marketFragment.androidMapZoom.toFloat()
            market.photo = Photo(
                url = marketFragment.photo.url,
                photo = Photo(marketFragment.photo.medium?.url)
            )
            market.defaultHomeScreen = marketFragment.defaultHomeScreen
        }
        return market
    }
}
