package io.brasazo.premiumparking.api.room

import androidx.room.Room
import androidx.room.RoomDatabase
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
import io.brasazo.premiumparking.App

/**
 * The app's cache database (schema 59, AppDatabase_Impl). Each DAO is the property the impl
 * overrides (getProfileDao(), ...) and also the function callers use (profileDao(), ...).
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val profileDao: ProfileDao
    abstract val paymentMethodDao: PaymentMethodDao
    abstract val locationDao: LocationDao
    abstract val marketDao: MarketDao
    abstract val parkingTimeDao: ParkingTimeDao
    abstract val subscriptionDao: SubscriptionDao
    abstract val vehicleDao: VehicleDao
    abstract val productDao: ProductDao
    abstract val historyParkingDao: HistoryParkingDao
    abstract val rateGroupDao: RateGroupDao
    abstract val destinationDao: DestinationDao
    abstract val stateDao: StateDao
    abstract val vehicleParamsDao: VehicleParamsDao

    fun profileDao() = profileDao
    fun paymentMethodDao() = paymentMethodDao
    fun locationDao() = locationDao
    fun marketDao() = marketDao
    fun parkingTimeDao() = parkingTimeDao
    fun subscriptionDao() = subscriptionDao
    fun vehicleDao() = vehicleDao
    fun productDao() = productDao
    fun historyParkingTimeDao() = historyParkingDao
    fun rateGroupDao() = rateGroupDao
    fun destinationDao() = destinationDao
    fun stateDao() = stateDao
    fun vehicleParamsDao() = vehicleParamsDao

    companion object {
        private const val DATABASE_NAME = "premium_parking.db"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The one database of the app, opened on first use on the app's context. Its DAOs may be
         * called from the main thread (the app reads the profile on start); a schema of another
         * version is dropped and rebuilt, since everything in it is a cache of the server.
         */
        @JvmStatic
        fun getInstance(): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(App.appContext, AppDatabase::class.java, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
