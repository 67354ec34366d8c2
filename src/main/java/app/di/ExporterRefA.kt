/*
 * Type token for SubscriptionDao, carried solely by the type argument passed to TypeReference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.SubscriptionDao
import org.kodein.type.TypeReference as o_2

public class ExporterRefA : o_2<SubscriptionDao>()
