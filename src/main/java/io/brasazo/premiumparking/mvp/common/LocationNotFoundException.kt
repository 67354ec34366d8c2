package io.brasazo.premiumparking.mvp.common

/** Something a request needs (a location, market, profile, parameter) was not found or not given. */
class LocationNotFoundException(message: String? = null) : RuntimeException(message)
