package app.factories

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ApolloLogger
import com.apollographql.apollo.interceptor.ApolloInterceptor

interface ScreenFactory{
    /**
     * Builds an ApolloInterceptor from a logger and a GraphQL operation of any type.
     */
    fun create(results: ApolloLogger,operation: Operation<*, *, *>):ApolloInterceptor
}
