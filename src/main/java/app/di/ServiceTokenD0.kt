/*
 * Subclass fixes PartnerProductPurchaseModel as the generic argument, kept past erasure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import app.parking.PartnerProductPurchaseModel
import org.kodein.type.TypeReference as o_2

class ServiceTokenD0 : o_2<PartnerProductPurchaseModel>() {
}
