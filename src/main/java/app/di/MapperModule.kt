/*
 * Builds a Kodein module that binds the parking API and content mappers by their own types. Most
 * mappers are created with no arguments. ParkingMapper, ParkingCostMapper and
 * ParkingsHistoryMapper are built from other mappers, which they fetch from the container with
 * instance() when they are provided. The module must be imported into a DI container that can
 * resolve those inner lookups.
 */
package app.di

import io.brasazo.premiumparking.api.mapper.api.BlackoutMapper
import io.brasazo.premiumparking.api.mapper.api.BuyAgainParamMapper
import io.brasazo.premiumparking.api.mapper.api.CondoParkingMapper
import io.brasazo.premiumparking.api.mapper.api.LocationFeatureMapper
import io.brasazo.premiumparking.api.mapper.api.LocationMapper
import io.brasazo.premiumparking.api.mapper.api.MarketMapper
import io.brasazo.premiumparking.api.mapper.api.ParkingCostMapper
import io.brasazo.premiumparking.api.mapper.api.ParkingMapper
import io.brasazo.premiumparking.api.mapper.api.ParkingsHistoryMapper
import io.brasazo.premiumparking.api.mapper.api.PaymentMethodMapper
import io.brasazo.premiumparking.api.mapper.api.ProfileMapper
import io.brasazo.premiumparking.api.mapper.api.PurchaseDetailsMapper
import io.brasazo.premiumparking.api.mapper.api.RateGroupMapper
import io.brasazo.premiumparking.api.mapper.api.RateMapper
import io.brasazo.premiumparking.api.mapper.api.TicketMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleEnumsMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleParamsMapper
import io.brasazo.premiumparking.api.mapper.content.ContentGraphqlMapper
import io.brasazo.premiumparking.api.mapper.content.ContentSDKMapper

import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.instance

// Every mapper is bound as a provider, so each lookup creates a new instance.
fun createMapperModule() = DI.Module(name = "mapperModule") {
    bindProvider { BuyAgainParamMapper() }
    bindProvider { BlackoutMapper() }
    bindProvider { CondoParkingMapper() }
    bindProvider { ContentGraphqlMapper() }
    bindProvider { ContentSDKMapper() }
    bindProvider { LocationMapper() }
    bindProvider { LocationFeatureMapper() }
    bindProvider { MarketMapper() }
    // Both dependencies are resolved on every lookup, so each new ParkingMapper gets its own fresh
    // PurchaseDetailsMapper and PaymentMethodMapper from the bindings below.
    bindProvider {
        ParkingMapper(
            instance<PurchaseDetailsMapper>(),
            instance<PaymentMethodMapper>()
        )
    }
    // TicketMapper is bound further down; that order works because instance() runs only when this
    // provider lambda is invoked, not when the module is built.
    bindProvider { ParkingCostMapper(instance<TicketMapper>()) }
    bindProvider { ParkingsHistoryMapper(instance<VehicleMapper>()) }
    // PaymentMethodMapper, PurchaseDetailsMapper, TicketMapper and VehicleMapper also feed the
    // composite mappers above, so dropping one of their bindings makes those lookups fail at
    // runtime rather than at compile time.
    bindProvider { PaymentMethodMapper() }
    bindProvider { ProfileMapper() }
    bindProvider { PurchaseDetailsMapper() }
    bindProvider { RateGroupMapper() }
    bindProvider { RateMapper() }
    bindProvider { TicketMapper() }
    bindProvider { VehicleMapper() }
    bindProvider { VehicleEnumsMapper() }
    bindProvider { VehicleParamsMapper() }
}
