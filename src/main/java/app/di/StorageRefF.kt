/*
 * Type token for SubscriptionDao, like ExporterRefA and FactoryRefA.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.data.SubscriptionDao
import org.kodein.type.TypeReference as o_2

public class StorageRefF : o_2<SubscriptionDao>()
