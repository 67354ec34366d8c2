/*
 * Pins PartnerProduct as the TypeReference argument, and the suppressions allow extending this
 * less-visible Kodein type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.di

import io.brasazo.premiumparking.api.models.PartnerProduct
import org.kodein.type.TypeReference as o_2

class PartnerProductToken : o_2<PartnerProduct>() {
}
