/*
 * Registers the database and its DAOs in a Kodein dependency module. The database is created once
 * per container, and each DAO binding asks that shared instance for its accessor, so every DAO
 * comes from one database object.
 */
package app.di

import app.parking.dao.DestinationDao
import app.parking.dao.HistoryParkingDao
import app.parking.dao.LocationDao
import app.parking.dao.MarketDao
import app.parking.dao.ParkingTimeDao
import app.parking.dao.PaymentMethodDao
import app.parking.dao.ProductDao
import app.parking.dao.ProfileDao
import app.parking.dao.RateGroupDao
import app.parking.dao.StateDao
import app.parking.dao.SubscriptionDao
import app.parking.dao.VehicleDao
import app.parking.dao.VehicleParamsDao
import io.brasazo.premiumparking.api.room.AppDatabase
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The getter builds a new module object each time the property is read.
 */
val databaseModule: DI.Module
  get() = DI.Module("dbModule") {
    // As a singleton, this factory runs once per container, on first request.
    bindSingleton<AppDatabase> {
      AppDatabase.getInstance()
    }

    // A provider reruns its lambda on every retrieval, so each injection calls the accessor again
    // rather than reusing an earlier DAO.
    bindProvider<DestinationDao> {
      instance<AppDatabase>().destinationDao()
    }

    bindProvider<HistoryParkingDao> {
      // This DAO type is served by the accessor named historyParkingTimeDao.
      instance<AppDatabase>().historyParkingTimeDao()
    }

    bindProvider<LocationDao> {
      instance<AppDatabase>().locationDao()
    }

    bindProvider<MarketDao> {
      instance<AppDatabase>().marketDao()
    }

    bindProvider<ParkingTimeDao> {
      instance<AppDatabase>().parkingTimeDao()
    }

    bindProvider<ProfileDao> {
      instance<AppDatabase>().profileDao()
    }

    bindProvider<ProductDao> {
      instance<AppDatabase>().productDao()
    }

    bindProvider<PaymentMethodDao> {
      instance<AppDatabase>().paymentMethodDao()
    }

    bindProvider<RateGroupDao> {
      instance<AppDatabase>().rateGroupDao()
    }

    bindProvider<StateDao> {
      instance<AppDatabase>().stateDao()
    }

    bindProvider<SubscriptionDao> {
      instance<AppDatabase>().subscriptionDao()
    }

    bindProvider<VehicleDao> {
      instance<AppDatabase>().vehicleDao()
    }

    // Bindings are keyed by type, so each DAO type appears here only once.
    bindProvider<VehicleParamsDao> {
      instance<AppDatabase>().vehicleParamsDao()
    }
  }
