package io.brasazo.premiumparking.api.http_clients

import okhttp3.Request

/** The marker ParkingApi puts on endpoints that need the signed-in profile. */
const val NEED_AUTH = "Need-Auth"
const val AUTHORIZATION = "Authorization"

internal fun bearer(accessToken: String) = "Bearer $accessToken"

/**
 * The request with "Authorization: Bearer <token>"; unchanged when no token is stored.
 */
internal fun Request.withAccessToken(accessToken: String?): Request =
    if (accessToken.isNullOrEmpty()) this
    else newBuilder().header(AUTHORIZATION, bearer(accessToken)).build()
