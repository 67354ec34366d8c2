package io.brasazo.premiumparking.mvp.common

/** A failure of the app's own logic that ends a flow without crashing the app. */
class CustomNonFatalError(message: String? = null) : RuntimeException(message)
