/*
 * Empty subclass capturing ReservationRefundModel as TypeReference's type argument for runtime
 * lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.ReservationRefundModel
import org.kodein.type.TypeReference as o_2

public class CacheProviderTypeRefM : o_2<ReservationRefundModel>()
