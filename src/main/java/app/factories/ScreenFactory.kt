package app.factories

import k.GraphqlOperation
import m.PromoCodeRequest

interface ScreenFactory{
    /**
     * Builds an Api from a promo code request and a GraphQL operation of any type.
     */
    fun create(results: PromoCodeRequest,operation: GraphqlOperation<*, *, *>):Api
}
