/*
 * Maps two custom GraphQL scalars for Apollo: ID to kotlin.String and JSON to kotlin.Any, with
 * each constant returning its schema name and class name.
 */
package app.scalars

import com.apollographql.apollo.api.ScalarType as ApolloScalarType

enum class ScalarType : ApolloScalarType {
    ID {
        override fun typeName(): String = "ID"
        override fun className(): String = "kotlin.String"
    },
    JSON {
        override fun typeName(): String = "JSON"
        override fun className(): String = "kotlin.Any"
    }
}
