/*
 * Captures SubscriptionVehicleManager as TypeReference's type argument, with no body of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.SubscriptionVehicleManager
import org.kodein.type.TypeReference as o_2

public class WriterTypeRefI : o_2<SubscriptionVehicleManager>()
