package app.di

import io.brasazo.premiumparking.api.models.PartnerProduct
import sh.o_2

/**
 * Subclass fixes PartnerProduct as the type argument, readable through superType.
 */
class PartnerProductToken : o_2<PartnerProduct>() {
}
