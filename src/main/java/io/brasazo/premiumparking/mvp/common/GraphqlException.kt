package io.brasazo.premiumparking.mvp.common

/**
 * An error the GraphQL server answered with: its message, and the HTTP-like status from the
 * error's extensions when it gave one (404 not found, 422 unprocessable, ...).
 */
class GraphqlException(message: String?, val errorCode: Int? = null) : RuntimeException(message)
