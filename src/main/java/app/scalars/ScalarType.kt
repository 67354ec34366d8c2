package app.scalars

import graphql.GraphQlScalar

/**
 * Maps each GraphQL scalar name to the Kotlin type used for it.
 */
enum class ScalarType : GraphQlScalar {
    ID {
        override fun getGraphQlName(): String = "ID"
        override fun getKotlinTypeName(): String = "kotlin.String"
    },
    JSON {
        override fun getGraphQlName(): String = "JSON"
        override fun getKotlinTypeName(): String = "kotlin.Any"
    }
}
