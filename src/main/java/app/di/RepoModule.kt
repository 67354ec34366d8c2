/*
 * Wires the repository layer into Kodein by binding each interface or data type to a concrete
 * class. Each constructor argument is pulled from the container with instance(). Remote data comes
 * through two tagged GraphQL clients, "premium_api" and "contentful", and through ParkingApi,
 * while local data comes from DAO types. Every binding is a provider, so each lookup builds a new
 * object, and a binding that depends on another, such as subscriptions needing locations, builds
 * that dependency afresh. The instance() lookups only run inside the provider lambdas, so the
 * order of the bind calls does not matter.
 */
package app.di

import app.parking.data.GraphqlAuthRepository as DeviceRepository
import android.content.Context
import com.apollographql.apollo.ApolloClient as ApiClient
import app.parking.api.ParkingApi
import app.parking.dao.DestinationDao
import app.parking.dao.HistoryParkingDao
import app.parking.dao.LocationDao
import app.parking.dao.ParkingTimeDao
import app.parking.dao.ProductDao
import app.parking.dao.ProfileDao
import app.parking.dao.RateGroupDao
import app.parking.dao.StateDao
import app.parking.dao.VehicleParamsDao
import app.parking.data.*
import com.contentful.java.cda.CDAClient
import com.google.firebase.messaging.FirebaseMessaging
import io.brasazo.premiumparking.api.mapper.api.BlackoutMapper
import io.brasazo.premiumparking.api.mapper.api.BuyAgainParamMapper
import io.brasazo.premiumparking.api.mapper.api.CondoParkingMapper
import io.brasazo.premiumparking.api.mapper.api.LocationFeatureMapper
import io.brasazo.premiumparking.api.mapper.api.LocationMapper
import io.brasazo.premiumparking.api.mapper.api.MarketMapper
import io.brasazo.premiumparking.api.mapper.api.ParkingCostMapper
import io.brasazo.premiumparking.api.mapper.api.ParkingMapper
import io.brasazo.premiumparking.api.mapper.api.ParkingsHistoryMapper
import io.brasazo.premiumparking.api.mapper.api.ProfileMapper
import io.brasazo.premiumparking.api.mapper.api.RateGroupMapper
import io.brasazo.premiumparking.api.mapper.api.RateMapper
import io.brasazo.premiumparking.api.mapper.api.TicketMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleEnumsMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleMapper
import io.brasazo.premiumparking.api.mapper.api.VehicleParamsMapper
import io.brasazo.premiumparking.api.mapper.content.ContentGraphqlMapper
import io.brasazo.premiumparking.api.mapper.content.ContentSDKMapper
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

/**
 * Builds a new module named "repoModule" on every call. The result only describes bindings and
 * creates nothing until a DI container imports it and something requests one of these types.
 */
fun createModule(): DI.Module {
    return DI.Module("repoModule") {
        import(createMapperModule())
        // ContentRepository2 is given two content sources, the CDAClient and the
        // "contentful"-tagged client, each with its own mapper. Its StringResources comes from the
        // AndroidStringResources binding below, so building it also needs a Context in the
        // container.
        bind<ContentRepository>() with provider {
            ContentRepository2(
                instance<CDAClient>(),
                instance<ApiClient>("contentful"),
                instance<ContentGraphqlMapper>(),
                instance<ContentSDKMapper>(),
                instance<StringResources>()
            )
        }
        // The "premium_api" tag must match, character for character, the tag used where the
        // ApolloClient is bound. A different tag is a different key, and Kodein fails that lookup
        // only when this provider runs, not when the module is built.
        bind<BuyAgainRepository>() with provider {
            BuyAgainRepositoryImpl(
                instance<ApiClient>("premium_api"),
                instance<BuyAgainParamMapper>()
            )
        }
        bind<UnitNumberRepository>() with provider {
            UnitNumberRepository2(
                instance<ApiClient>("premium_api"),
                instance<CondoParkingMapper>()
            )
        }
        // PaymentDefaultsPreferences needs a PreferencesStore, which resolves through the
        // SharedPreferencesStore binding further down. Each request therefore builds a new
        // PaymentDefaultsPreferences and a new SharedPreferencesStore.
        bind<PaymentDefaultsStore>() with provider { PaymentDefaultsPreferences(instance<PreferencesStore>()) }
        // DeviceRepository is the local alias for GraphqlAuthRepository. It takes the same three
        // arguments as ProfileRepository2 below, but the two interfaces get separate objects.
        bind<ProfileService>() with provider {
            DeviceRepository(
                instance<ApiClient>("premium_api"),
                instance<ProfileDao>(),
                instance<ProfileMapper>()
            )
        }

        bind<FilterFeatureRepository>() with provider {
            FilterFeatureRepositoryImpl(instance<ApiClient>("premium_api"))
        }
        bind<ParkingHistoryApi>() with provider {
            ParkingsHistoryRepositoryImpl(
                instance<ApiClient>("premium_api"),
                instance<HistoryParkingDao>(),
                instance<ParkingsHistoryMapper>()
            )
        }
        bind<LocationRepository>() with provider {
            LocationRepositoryImpl(
                instance<LocationDao>(),
                instance<ApiClient>("premium_api"),
                instance<LocationMapper>(),
                instance<BlackoutMapper>(),
                instance<RateMapper>(),
                instance<LocationFeatureMapper>(),
            )
        }
        // The bound MarketDao is not imported from app.parking.dao, so it is a different Kodein
        // key from app.parking.dao.MarketDao. That is why this provider can take the dao version
        // as an argument without resolving to itself.
        bind<MarketDao>() with provider {
            MarketRepositoryImpl(
                instance<app.parking.dao.MarketDao>(),
                instance<DestinationDao>(),
                instance<ParkingApi>(),
                instance<ApiClient>("premium_api"),
                instance<MarketMapper>()
            )
        }
        bind<TokenProvider>() with provider {
            FcmTokenRepository(
                instance<FirebaseMessaging>()
            )
        }
        bind<ParkingTimeRepository>() with provider {
            ParkingTimeRepositoryImpl(instance<ParkingTimeDao>())
        }
        // This follows the same pattern as MarketDao: the unqualified PaymentMethodDao is the
        // bound key, and the fully qualified dao type is a separate dependency passed in.
        bind<PaymentMethodDao>() with provider {
            PaymentMethodRepository(
                instance<ParkingApi>(),
                instance<app.parking.dao.PaymentMethodDao>()
            )
        }
        bind<ProductRepository>() with provider {
            ProductRepositoryImpl(
                instance<ProductDao>(),
                instance<ParkingApi>(),
            )
        }
        bind<ProfileRepository>() with provider {
            ProfileRepository2(
                instance<ApiClient>("premium_api"),
                instance<ProfileDao>(),
                instance<ProfileMapper>()
            )
        }
        bind<ParkingCostApi>() with provider {
            GraphqlParkingCostRepository(
                instance<ApiClient>("premium_api"),
                instance<ParkingCostMapper>()
            )
        }
        bind<RateGroupRepository>() with provider {
            RateGroupRepositoryImpl(
                instance<RateGroupDao>(),
                instance<ApiClient>("premium_api"),
                instance<RateGroupMapper>()
            )
        }
        // Context is not bound in this module, so the container that imports it must supply one,
        // or this binding and the PreferencesStore binding fail at lookup.
        bind<StringResources>() with provider {
            AndroidStringResources(
                instance<Context>()
            )
        }
        bind<PreferencesStore>() with provider {
            SharedPreferencesStore(
                instance<Context>()
            )
        }
        bind<ParkingService>() with provider {
            ParkingRepository(
                instance<ApiClient>("premium_api"),
                instance<ParkingApi>(),
                instance<ParkingMapper>()
            )
        }
        bind<StateRepository>() with provider {
            StateRepositoryImpl(
                instance<StateDao>(),
                instance<ApiClient>("premium_api")
            )
        }
        // The LocationRepository argument goes through the provider above, so each
        // SubscriptionRepositoryImpl gets its own LocationRepositoryImpl rather than sharing one.
        bind<SubscriptionDao>() with provider {
            SubscriptionRepositoryImpl(
                instance<ParkingApi>(),
                instance<app.parking.dao.SubscriptionDao>(),
                instance<LocationRepository>()
            )
        }
        bind<TicketRepository>() with provider {
            GraphqlTicketRepository(
                instance<ApiClient>("premium_api"),
                instance<TicketMapper>()
            )
        }
        // As with MarketDao, the bound VehicleDao key differs from app.parking.dao.VehicleDao. The
        // implementation combines two local DAOs with the remote client and uses three mappers for
        // vehicles, their enums and their params.
        bind<VehicleDao>() with provider {
            VehicleRepositoryImpl(
                instance<app.parking.dao.VehicleDao>(),
                instance<VehicleParamsDao>(),
                instance<ApiClient>("premium_api"),
                instance<VehicleMapper>(),
                instance<VehicleEnumsMapper>(),
                instance<VehicleParamsMapper>(),
            )
        }
    }
}
