package app.di

import app.parking.PartnerProductPurchaseModel
import sh.o_2

/**
 * Subclass fixes PartnerProductPurchaseModel as the type argument, readable through superType.
 */
class ServiceTokenD0 : o_2<PartnerProductPurchaseModel>() {
}
