/*
 * Implements the Room database behind AppDatabase. It creates, drops, validates and clears
 * thirteen SQLite tables, and it hands out one lazily built DAO instance for each of its thirteen
 * getters. createOpenHelper wires a RoomOpenHelper delegate with three jobs: on a fresh file it
 * builds every table and the nine unique primary-key indexes, on a destructive rebuild it drops
 * the tables, and on each open it compares the live schema against the table descriptions written
 * out in onValidateSchema. The CREATE statements, the DROP and DELETE lists, the validation maps
 * and the table names given to the invalidation tracker all describe the same thirteen tables, so
 * a change to any table must be made in every one of those places. The DAO getters share this
 * object as their lock and pass it to each DAO implementation they build.
 */
package io.brasazo.premiumparking.api.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.parking.dao.DestinationDao;
import app.parking.dao.DestinationDaoImpl;
import app.parking.dao.HistoryParkingDao;
import app.parking.dao.HistoryParkingTimeDaoImpl;
import app.parking.dao.LocationDao;
import app.parking.dao.LocationDaoImpl;
import app.parking.dao.MarketDao;
import app.parking.dao.MarketDaoImpl;
import app.parking.dao.ParkingTimeDao;
import app.parking.dao.ParkingTimeDaoImpl;
import app.parking.dao.PaymentMethodDao;
import app.parking.dao.PaymentMethodDaoImpl;
import app.parking.dao.ProductDao;
import app.parking.dao.ProductDaoImpl;
import app.parking.dao.ProfileDao;
import app.parking.dao.ProfileDaoImpl;
import app.parking.dao.RateGroupDao;
import app.parking.dao.RateGroupDaoImpl;
import app.parking.dao.StateDao;
import app.parking.dao.StateDaoImpl;
import app.parking.dao.SubscriptionDao;
import app.parking.dao.SubscriptionDaoImpl;
import app.parking.dao.VehicleDao;
import app.parking.dao.VehicleDaoImpl;
import app.parking.dao.VehicleParamsDao;
import app.parking.dao.VehicleParamsDaoImpl;

/**
 * Extends AppDatabase and implements its abstract DAO getters. It relies on state inherited from
 * RoomDatabase, chiefly mDatabase and mCallbacks, which the open-helper callbacks below read and
 * write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the thirteen DAO fields starts null and is filled at most once, by its getter.
  // volatile makes a filled reference visible to other threads without taking the lock, and the
  // getters' unsynchronized first check depends on that.
  private volatile ProfileDao _profileDao;

  // Filled by getPaymentMethodDao with a PaymentMethodDaoImpl bound to this database.
  private volatile PaymentMethodDao _paymentMethodDao;

  // Filled by getLocationDao with a LocationDaoImpl bound to this database.
  private volatile LocationDao _locationDao;

  // Filled by getMarketDao with a MarketDaoImpl bound to this database.
  private volatile MarketDao _marketDao;

  // Filled by getParkingTimeDao with a ParkingTimeDaoImpl bound to this database.
  private volatile ParkingTimeDao _parkingTimeDao;

  // Filled by getSubscriptionDao with a SubscriptionDaoImpl bound to this database.
  private volatile SubscriptionDao _subscriptionDao;

  // Filled by getVehicleDao with a VehicleDaoImpl bound to this database.
  private volatile VehicleDao _vehicleDao;

  // Filled by getProductDao with a ProductDaoImpl bound to this database.
  private volatile ProductDao _productDao;

  // Declared with the HistoryParkingDao interface but filled with a HistoryParkingTimeDaoImpl.
  // That is the same implementation whose converters are registered under HistoryParkingDao in
  // getRequiredTypeConverters.
  private volatile HistoryParkingDao _historyParkingDao;

  // Filled by getRateGroupDao with a RateGroupDaoImpl bound to this database.
  private volatile RateGroupDao _rateGroupDao;

  // Filled by getDestinationDao with a DestinationDaoImpl bound to this database.
  private volatile DestinationDao _destinationDao;

  // Filled by getStateDao with a StateDaoImpl bound to this database.
  private volatile StateDao _stateDao;

  // Filled by getVehicleParamsDao with a VehicleParamsDaoImpl bound to this database.
  private volatile VehicleParamsDao _vehicleParamsDao;

  // RoomDatabase calls this while initializing, with the builder's configuration. It returns the
  // helper through which every later connection is opened; the create, upgrade, validate and open
  // callbacks defined inside run only when that helper actually opens the file, not here.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(59) declares schema version 59. RoomOpenHelper compares this with the version
    // stored in the file to decide whether to create, upgrade or simply open. The first string
    // after the delegate is the identity hash, which must equal the value inserted into
    // room_master_table in createAllTables. The second is a legacy hash that RoomOpenHelper also
    // accepts when checking an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(59) {
      // Builds the whole schema on a fresh file, and again after dropAllTables on a destructive
      // rebuild. Every statement uses IF NOT EXISTS, so running it over tables that already exist
      // leaves them and their rows as they are rather than failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Profile has 18 columns keyed by profile_id. Every INTEGER column is NOT NULL, so an
        // insert must supply a value for each of them. Only the four TEXT columns (first_name,
        // last_name, email, phone) accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`profile_id` INTEGER NOT NULL, `is_authenticated` INTEGER NOT NULL, `session_start_emails` INTEGER NOT NULL, `session_start_pushes` INTEGER NOT NULL, `session_end_emails` INTEGER NOT NULL, `session_end_pushes` INTEGER NOT NULL, `session_expire_emails` INTEGER NOT NULL, `session_expire_pushes` INTEGER NOT NULL, `session_overnight_emails` INTEGER NOT NULL, `session_overnight_pushes` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `phone` TEXT, `phone_confirmation_required` INTEGER NOT NULL, `email_confirmation_required` INTEGER NOT NULL, `show_competitor_locations` INTEGER NOT NULL, `tickets_count` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))");
        // The unique index sits on the primary-key column. onValidateSchema expects it by this
        // exact name, unique and ascending, so renaming or dropping it here alone makes validation
        // fail on the next open.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Profile_profile_id` ON `Profile` (`profile_id`)");
        // `default` needs backticks because DEFAULT is an SQL keyword. Apart from entity_id it is
        // the only NOT NULL column, so balance, the expiry fields and both timestamps may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_method` (`entity_id` INTEGER NOT NULL, `entity_type` TEXT, `name` TEXT, `description` TEXT, `last4` TEXT, `balance` REAL, `exp_month` INTEGER, `exp_year` INTEGER, `created_at` INTEGER, `updated_at` INTEGER, `default` INTEGER NOT NULL, PRIMARY KEY(`entity_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_payment_method_entity_id` ON `payment_method` (`entity_id`)");
        // Location has 39 columns. latitude, longitude and message_text_multiplier are REAL NOT
        // NULL. Most flag-like INTEGER columns are NOT NULL, but allow_endless_sessions,
        // allow_rate_groups_for_parking, promo_code_purchase_required and grace_period allow null,
        // so for those a missing value is stored as NULL and stays distinct from 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Location` (`location_id` INTEGER NOT NULL, `dead_rate` INTEGER NOT NULL, `allows_reservations` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `reservation_instructions` TEXT, `message` TEXT, `latitude` REAL NOT NULL, `license_plate_purchase_required` INTEGER NOT NULL, `longitude` REAL NOT NULL, `market_id` INTEGER NOT NULL, `overlay_points` TEXT, `photo` TEXT, `overloaded` INTEGER NOT NULL, `allows_durations` INTEGER NOT NULL, `occupancy_survey_type` TEXT, `color_theme` TEXT, `floor_names` TEXT, `advertising_message` TEXT, `session_terms_of_purchase_link` TEXT, `reservation_terms_of_purchase_link` TEXT, `subscription_terms_of_purchase_link` TEXT, `reservation_cancellation_policy_link` TEXT, `subscription_cancellation_policy_link` TEXT, `section_features_count` INTEGER NOT NULL, `not_section_features_count` INTEGER NOT NULL, `allow_endless_sessions` INTEGER, `allow_rate_groups_for_parking` INTEGER, `destination_name` TEXT, `is_competitor` INTEGER NOT NULL, `is_demo` INTEGER NOT NULL, `edit_rates_url` TEXT, `edit_features_url` TEXT, `promo_code_purchase_required` INTEGER, `promo_code_prompt` TEXT, `grace_period` INTEGER, `vehicle_info` TEXT, `start_parking_info` TEXT, `message_text_multiplier` REAL NOT NULL, PRIMARY KEY(`location_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Location_location_id` ON `Location` (`location_id`)");
        // latitude, longitude and map_zoom are REAL NOT NULL, so every market row needs numeric
        // values for all three. The remaining TEXT columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Market` (`market_id` INTEGER NOT NULL, `name` TEXT, `tzinfo_name` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `map_zoom` REAL NOT NULL, `state` TEXT, `photo` TEXT, `default_home_screen ` TEXT, PRIMARY KEY(`market_id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Market_market_id` ON `Market` (`market_id`)");
        // The eleven payment_method-prefixed columns hold the fields of the payment_method table
        // inline in each parking-time row; no foreign key ties the two tables. Here every one of
        // them is nullable, including payment_methoddefault, so a row can carry no payment method
        // at all. order_number, order_total, location_id, profile_id, cancelled and
        // refunded_amount must be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Parking_times` (`parking_time_id` INTEGER NOT NULL, `type` TEXT, `created_at` INTEGER, `starts_at` INTEGER, `expires` INTEGER, `order_number` INTEGER NOT NULL, `order_total` REAL NOT NULL, `location_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `promo_code` TEXT, `promo_code_provided_by` TEXT, `vehicles` TEXT, `last_payment` TEXT, `cancelled` INTEGER NOT NULL, `location_market_time_zone` TEXT, `location_friendly_name` TEXT, `location_address` TEXT, `refunded_amount` REAL NOT NULL, `floor_name` TEXT, `validation_payer_name` TEXT, `rate_name` TEXT, `kind` TEXT, `rate_amount` REAL, `rate_group_id` INTEGER, `rate_kind` TEXT, `purchase_details` TEXT, `duration_text` TEXT, `payment_methodentity_id` INTEGER, `payment_methodentity_type` TEXT, `payment_methodname` TEXT, `payment_methoddescription` TEXT, `payment_methodlast4` TEXT, `payment_methodbalance` REAL, `payment_methodexp_month` INTEGER, `payment_methodexp_year` INTEGER, `payment_methodcreated_at` INTEGER, `payment_methodupdated_at` INTEGER, `payment_methoddefault` INTEGER, PRIMARY KEY(`parking_time_id`))");
        // Unique index on the primary key, which onValidateSchema expects by this name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Parking_times_parking_time_id` ON `Parking_times` (`parking_time_id`)");
        // Subscription has 39 columns: the core fields, an inline nullable payment_method group of
        // eleven columns, and an inline nullable group of seven upcoming_reoccurring_rate columns.
        // Unlike Parking_times, its created_at, starts_at and ends_at are NOT NULL, and so is
        // location_friendly_name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subscription` (`subscription_id` INTEGER NOT NULL, `location_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `starts_at` INTEGER NOT NULL, `ends_at` INTEGER NOT NULL, `auto_draft_enabled` INTEGER NOT NULL, `order_total` REAL NOT NULL, `last_order_number` INTEGER NOT NULL, `location_friendly_name` TEXT NOT NULL, `location_market_tzinfo_name` TEXT, `location_address` TEXT, `reoccurring_rate_name` TEXT, `reoccurring_rate_id` INTEGER NOT NULL, `duration_text` TEXT, `access_hours_info` TEXT, `vehicles` TEXT, `allow_parkers_to_change_subscription` INTEGER, `payments` TEXT, `reactivatable` INTEGER NOT NULL, `rate_name` TEXT, `rate_amount` REAL, `payment_methodentity_id` INTEGER, `payment_methodentity_type` TEXT, `payment_methodname` TEXT, `payment_methoddescription` TEXT, `payment_methodlast4` TEXT, `payment_methodbalance` REAL, `payment_methodexp_month` INTEGER, `payment_methodexp_year` INTEGER, `payment_methodcreated_at` INTEGER, `payment_methodupdated_at` INTEGER, `payment_methoddefault` INTEGER, `upcoming_reoccurring_rateid` INTEGER, `upcoming_reoccurring_ratename` TEXT, `upcoming_reoccurring_rateprice` REAL, `upcoming_reoccurring_ratedeleted_at` INTEGER, `upcoming_reoccurring_ratepre_tax_price` REAL, `upcoming_reoccurring_rateaccess_hours_info` TEXT, `upcoming_reoccurring_rateduration_text` TEXT, PRIMARY KEY(`subscription_id`))");
        // Unique index on subscription_id, matched by name in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Subscription_subscription_id` ON `Subscription` (`subscription_id`)");
        // Vehicle's key column is vehicleId, in camel case unlike the other tables' snake-case
        // keys, and its index name below spells it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`vehicleId` INTEGER NOT NULL, `color` TEXT, `make` TEXT, `license_plate` TEXT, `type` TEXT, `state` TEXT, `state_full_name` TEXT, `subscriptions` TEXT, PRIMARY KEY(`vehicleId`))");
        // Unique index on vehicleId; validation compares this name and column list exactly.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Vehicle_vehicleId` ON `Vehicle` (`vehicleId`)");
        // products declares no index, and the validation for products expects none. Most TEXT
        // columns here are NOT NULL, so inserting a row with a null group_name, location text or
        // reoccurring-rate text fails with a constraint error. Only start_date, end_date,
        // subscription_id and reoccurring_rate_deleted_at may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER NOT NULL, `start_date` INTEGER, `end_date` INTEGER, `customer_purchase_amount` REAL NOT NULL, `group_name` TEXT NOT NULL, `subscription_id` INTEGER, `location_id` INTEGER NOT NULL, `location_friendly_name` TEXT NOT NULL, `location_address` TEXT NOT NULL, `location_market_tzinfo_name` TEXT NOT NULL, `reoccurring_rate_id` INTEGER NOT NULL, `reoccurring_rate_name` TEXT NOT NULL, `reoccurring_rate_price` REAL NOT NULL, `reoccurring_rate_deleted_at` INTEGER, `reoccurring_rate_pre_tax_price` REAL NOT NULL, `reoccurring_rate_access_hours_info` TEXT NOT NULL, `reoccurring_rate_duration_text` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // history_parking is keyed by order_number_id. entity_id, entity_type, starts_at,
        // expires_at and indexInResponse are required. The location_ and rate_ groups are nullable
        // columns stored inline, so a history row may lack either group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_parking` (`order_number_id` INTEGER NOT NULL, `entity_id` INTEGER NOT NULL, `entity_type` TEXT NOT NULL, `starts_at` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `cancelled_at` INTEGER, `vehicles` TEXT, `kind` TEXT, `debt_amount` REAL, `duration_text` TEXT, `indexInResponse` INTEGER NOT NULL, `location_id` INTEGER, `location_friendly_name` TEXT, `location_address` TEXT, `location_market_tzinfo_name` TEXT, `location_update_vehicle_grace_period` INTEGER, `rate_id` INTEGER, `rate_name` TEXT, `rate_group_id` INTEGER, `rate_kind` TEXT, PRIMARY KEY(`order_number_id`))");
        // Unique index on order_number_id, matched by name in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_history_parking_order_number_id` ON `history_parking` (`order_number_id`)");
        // rate_group requires every column. sort_index is REAL, so it can hold fractional values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rate_group` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `sort_index` REAL NOT NULL, `location_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The index name is index_rate_group_id, built from the table and its id column;
        // validation expects exactly this spelling.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_rate_group_id` ON `rate_group` (`id`)");
        // destinations has no index. Its market column is named marketId, in camel case, and
        // cruise is a NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `destinations` (`id` INTEGER NOT NULL, `marketId` INTEGER NOT NULL, `name` TEXT, `address` TEXT, `photo` TEXT, `cruise` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // states requires all three columns, and it has no extra index beyond the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`id` INTEGER NOT NULL, `abbreviation` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // vehicle_params stores three NOT NULL TEXT columns per id, and it has no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vehicle_params` (`id` INTEGER NOT NULL, `vehicle_types` TEXT NOT NULL, `vehicle_makes` TEXT NOT NULL, `vehicle_colors` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table. It holds a single row at a fixed id
        // with the identity hash that RoomOpenHelper reads back on later opens to check that the
        // file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets createAllTables run again over an existing row: the row is
        // overwritten instead of the statement failing on the duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '603a9501e4ec8573a45a2436e4f5eceb')");
      }

      // The destructive path. It drops the thirteen entity tables in the same order they are
      // created; SQLite removes each table's indexes along with it. room_master_table is not
      // dropped here. Registered callbacks hear onDestructiveMigration only after every drop has
      // run, so at that point none of the entity tables exist.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_method`");
        _db.execSQL("DROP TABLE IF EXISTS `Location`");
        _db.execSQL("DROP TABLE IF EXISTS `Market`");
        _db.execSQL("DROP TABLE IF EXISTS `Parking_times`");
        _db.execSQL("DROP TABLE IF EXISTS `Subscription`");
        _db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        _db.execSQL("DROP TABLE IF EXISTS `history_parking`");
        _db.execSQL("DROP TABLE IF EXISTS `rate_group`");
        _db.execSQL("DROP TABLE IF EXISTS `destinations`");
        _db.execSQL("DROP TABLE IF EXISTS `states`");
        _db.execSQL("DROP TABLE IF EXISTS `vehicle_params`");
        // mCallbacks may be null when no callbacks were registered, which is why it is checked
        // first. The indexed loop then visits the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards the creation event to the
      // registered callbacks and adds no rows itself.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any creation, migration and validation for
      // that open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker is initialized and before the callbacks run, so
        // RoomDatabase code reached from either of them sees the opened database.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker; without it, observers of those tables would not be notified
        // of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration. DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync
      // triggers so migration statements can change tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: no work follows a migration for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the thirteen tables in a fixed order and returns at the first mismatch, so a
      // failure message names only the first differing table even when several differ. Each check
      // has three steps: build the expected TableInfo from maps of columns, foreign keys and
      // indexes; read the live table with TableInfo.read; compare the two. Only when all thirteen
      // match does it report a valid schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 18 equals Profile's column count. Each TableInfo.Column takes a
        // name, SQL type, not-null flag, primary-key position, default value and origin. Position
        // 1 marks profile_id as the first and only key column, 0 marks every other column, and a
        // null default means the SQL declares none.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(18);
        _columnsProfile.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("is_authenticated", new TableInfo.Column("is_authenticated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_start_emails", new TableInfo.Column("session_start_emails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_start_pushes", new TableInfo.Column("session_start_pushes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_end_emails", new TableInfo.Column("session_end_emails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_end_pushes", new TableInfo.Column("session_end_pushes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_expire_emails", new TableInfo.Column("session_expire_emails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_expire_pushes", new TableInfo.Column("session_expire_pushes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_overnight_emails", new TableInfo.Column("session_overnight_emails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_overnight_pushes", new TableInfo.Column("session_overnight_pushes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("phone_confirmation_required", new TableInfo.Column("phone_confirmation_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email_confirmation_required", new TableInfo.Column("email_confirmation_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("show_competitor_locations", new TableInfo.Column("show_competitor_locations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("tickets_count", new TableInfo.Column("tickets_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set, because Profile declares no foreign keys. A live table that had gained one
        // would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        // One index is expected: unique, on profile_id alone, ascending. This must agree in name
        // and columns with the CREATE UNIQUE INDEX statement for Profile.
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(1);
        _indicesProfile.add(new TableInfo.Index("index_Profile_profile_id", true, Arrays.asList("profile_id"), Arrays.asList("ASC")));
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // TableInfo.read inspects the Profile table as it exists in the open file: its columns,
        // foreign keys and indexes.
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        // Example: if the file's Profile table lacked tickets_count, it would read back 17 columns
        // against the expected 18 and equals would be false. The result would then carry false
        // plus text naming the table, the entity class and both descriptions, and the open is
        // rejected with that text.
        if (!_infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(io.brasazo.premiumparking.api.room.entity.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // Capacity 11 matches the payment_method CREATE statement. entity_id has key position 1,
        // and `default` is the one other column marked not null.
        final HashMap<String, TableInfo.Column> _columnsPaymentMethod = new HashMap<String, TableInfo.Column>(11);
        _columnsPaymentMethod.put("entity_id", new TableInfo.Column("entity_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("entity_type", new TableInfo.Column("entity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("last4", new TableInfo.Column("last4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("balance", new TableInfo.Column("balance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("exp_month", new TableInfo.Column("exp_month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("exp_year", new TableInfo.Column("exp_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentMethod.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the bare name default; the backticks belong only to the SQL text.
        _columnsPaymentMethod.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentMethod = new HashSet<TableInfo.Index>(1);
        // Unique ascending index on entity_id, matching the name used in createAllTables.
        _indicesPaymentMethod.add(new TableInfo.Index("index_payment_method_entity_id", true, Arrays.asList("entity_id"), Arrays.asList("ASC")));
        final TableInfo _infoPaymentMethod = new TableInfo("payment_method", _columnsPaymentMethod, _foreignKeysPaymentMethod, _indicesPaymentMethod);
        final TableInfo _existingPaymentMethod = TableInfo.read(_db, "payment_method");
        // On mismatch the message pairs the table name with the PaymentMethod entity class, so the
        // failing mapping can be located.
        if (!_infoPaymentMethod.equals(_existingPaymentMethod)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_method(io.brasazo.premiumparking.api.room.entity.PaymentMethod).\n"
                  + " Expected:\n" + _infoPaymentMethod + "\n"
                  + " Found:\n" + _existingPaymentMethod);
        }
        // Capacity 39 matches Location's column count. Only location_id has a nonzero key
        // position.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(39);
        _columnsLocation.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("dead_rate", new TableInfo.Column("dead_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("allows_reservations", new TableInfo.Column("allows_reservations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("reservation_instructions", new TableInfo.Column("reservation_instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("license_plate_purchase_required", new TableInfo.Column("license_plate_purchase_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("market_id", new TableInfo.Column("market_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("overlay_points", new TableInfo.Column("overlay_points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("overloaded", new TableInfo.Column("overloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("allows_durations", new TableInfo.Column("allows_durations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("occupancy_survey_type", new TableInfo.Column("occupancy_survey_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("color_theme", new TableInfo.Column("color_theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("floor_names", new TableInfo.Column("floor_names", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("advertising_message", new TableInfo.Column("advertising_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("session_terms_of_purchase_link", new TableInfo.Column("session_terms_of_purchase_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("reservation_terms_of_purchase_link", new TableInfo.Column("reservation_terms_of_purchase_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("subscription_terms_of_purchase_link", new TableInfo.Column("subscription_terms_of_purchase_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("reservation_cancellation_policy_link", new TableInfo.Column("reservation_cancellation_policy_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("subscription_cancellation_policy_link", new TableInfo.Column("subscription_cancellation_policy_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("section_features_count", new TableInfo.Column("section_features_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("not_section_features_count", new TableInfo.Column("not_section_features_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // allow_endless_sessions and allow_rate_groups_for_parking are expected nullable, so a
        // live table with NOT NULL on them would fail validation.
        _columnsLocation.put("allow_endless_sessions", new TableInfo.Column("allow_endless_sessions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("allow_rate_groups_for_parking", new TableInfo.Column("allow_rate_groups_for_parking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("destination_name", new TableInfo.Column("destination_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("is_competitor", new TableInfo.Column("is_competitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("is_demo", new TableInfo.Column("is_demo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("edit_rates_url", new TableInfo.Column("edit_rates_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("edit_features_url", new TableInfo.Column("edit_features_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("promo_code_purchase_required", new TableInfo.Column("promo_code_purchase_required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("promo_code_prompt", new TableInfo.Column("promo_code_prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("grace_period", new TableInfo.Column("grace_period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("vehicle_info", new TableInfo.Column("vehicle_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("start_parking_info", new TableInfo.Column("start_parking_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // message_text_multiplier is the last Location column and is REAL NOT NULL, like latitude
        // and longitude.
        _columnsLocation.put("message_text_multiplier", new TableInfo.Column("message_text_multiplier", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(1);
        // The single unique index on location_id, named as in the CREATE statement.
        _indicesLocation.add(new TableInfo.Index("index_Location_location_id", true, Arrays.asList("location_id"), Arrays.asList("ASC")));
        final TableInfo _infoLocation = new TableInfo("Location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "Location");
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "Location(io.brasazo.premiumparking.api.room.entity.Location).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        // Capacity 9 matches Market's columns. latitude, longitude and map_zoom are the only
        // non-key columns expected not null.
        final HashMap<String, TableInfo.Column> _columnsMarket = new HashMap<String, TableInfo.Column>(9);
        _columnsMarket.put("market_id", new TableInfo.Column("market_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("tzinfo_name", new TableInfo.Column("tzinfo_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("map_zoom", new TableInfo.Column("map_zoom", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarket.put("default_home_screen ", new TableInfo.Column("default_home_screen ", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarket = new HashSet<TableInfo.Index>(1);
        // Unique index on market_id, matching createAllTables.
        _indicesMarket.add(new TableInfo.Index("index_Market_market_id", true, Arrays.asList("market_id"), Arrays.asList("ASC")));
        final TableInfo _infoMarket = new TableInfo("Market", _columnsMarket, _foreignKeysMarket, _indicesMarket);
        final TableInfo _existingMarket = TableInfo.read(_db, "Market");
        if (!_infoMarket.equals(_existingMarket)) {
          return new RoomOpenHelper.ValidationResult(false, "Market(io.brasazo.premiumparking.api.room.entity.Market).\n"
                  + " Expected:\n" + _infoMarket + "\n"
                  + " Found:\n" + _existingMarket);
        }
        // The 38 entries are 27 core columns plus the eleven payment_method-prefixed ones.
        final HashMap<String, TableInfo.Column> _columnsParkingTime = new HashMap<String, TableInfo.Column>(38);
        _columnsParkingTime.put("parking_time_id", new TableInfo.Column("parking_time_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("starts_at", new TableInfo.Column("starts_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("order_total", new TableInfo.Column("order_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("promo_code", new TableInfo.Column("promo_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("promo_code_provided_by", new TableInfo.Column("promo_code_provided_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("vehicles", new TableInfo.Column("vehicles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("last_payment", new TableInfo.Column("last_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("cancelled", new TableInfo.Column("cancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("location_market_time_zone", new TableInfo.Column("location_market_time_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("location_friendly_name", new TableInfo.Column("location_friendly_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("refunded_amount", new TableInfo.Column("refunded_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("floor_name", new TableInfo.Column("floor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("validation_payer_name", new TableInfo.Column("validation_payer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("rate_name", new TableInfo.Column("rate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("rate_amount", new TableInfo.Column("rate_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("rate_group_id", new TableInfo.Column("rate_group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("rate_kind", new TableInfo.Column("rate_kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("purchase_details", new TableInfo.Column("purchase_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("duration_text", new TableInfo.Column("duration_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on the inline payment_method group is expected entirely nullable, including
        // payment_methoddefault, although the standalone payment_method table requires `default`.
        _columnsParkingTime.put("payment_methodentity_id", new TableInfo.Column("payment_methodentity_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodentity_type", new TableInfo.Column("payment_methodentity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodname", new TableInfo.Column("payment_methodname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methoddescription", new TableInfo.Column("payment_methoddescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodlast4", new TableInfo.Column("payment_methodlast4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodbalance", new TableInfo.Column("payment_methodbalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodexp_month", new TableInfo.Column("payment_methodexp_month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodexp_year", new TableInfo.Column("payment_methodexp_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodcreated_at", new TableInfo.Column("payment_methodcreated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methodupdated_at", new TableInfo.Column("payment_methodupdated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingTime.put("payment_methoddefault", new TableInfo.Column("payment_methoddefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkingTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkingTime = new HashSet<TableInfo.Index>(1);
        // Unique index on parking_time_id, matching createAllTables by name.
        _indicesParkingTime.add(new TableInfo.Index("index_Parking_times_parking_time_id", true, Arrays.asList("parking_time_id"), Arrays.asList("ASC")));
        final TableInfo _infoParkingTime = new TableInfo("Parking_times", _columnsParkingTime, _foreignKeysParkingTime, _indicesParkingTime);
        final TableInfo _existingParkingTime = TableInfo.read(_db, "Parking_times");
        if (!_infoParkingTime.equals(_existingParkingTime)) {
          return new RoomOpenHelper.ValidationResult(false, "Parking_times(io.brasazo.premiumparking.api.room.entity.ParkingTime).\n"
                  + " Expected:\n" + _infoParkingTime + "\n"
                  + " Found:\n" + _existingParkingTime);
        }
        // The 39 entries are 21 core columns, eleven payment_method-prefixed columns and seven
        // upcoming_reoccurring_rate columns.
        final HashMap<String, TableInfo.Column> _columnsSubscription = new HashMap<String, TableInfo.Column>(39);
        _columnsSubscription.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("starts_at", new TableInfo.Column("starts_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("ends_at", new TableInfo.Column("ends_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("auto_draft_enabled", new TableInfo.Column("auto_draft_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("order_total", new TableInfo.Column("order_total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("last_order_number", new TableInfo.Column("last_order_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // location_friendly_name is expected not null here, matching the TEXT NOT NULL in
        // Subscription's CREATE statement; Parking_times declares the same-named column nullable.
        _columnsSubscription.put("location_friendly_name", new TableInfo.Column("location_friendly_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("location_market_tzinfo_name", new TableInfo.Column("location_market_tzinfo_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("reoccurring_rate_name", new TableInfo.Column("reoccurring_rate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("reoccurring_rate_id", new TableInfo.Column("reoccurring_rate_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("duration_text", new TableInfo.Column("duration_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("access_hours_info", new TableInfo.Column("access_hours_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("vehicles", new TableInfo.Column("vehicles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("allow_parkers_to_change_subscription", new TableInfo.Column("allow_parkers_to_change_subscription", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payments", new TableInfo.Column("payments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("reactivatable", new TableInfo.Column("reactivatable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("rate_name", new TableInfo.Column("rate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("rate_amount", new TableInfo.Column("rate_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The inline payment_method group, all eleven columns nullable, in the same shape as in
        // Parking_times.
        _columnsSubscription.put("payment_methodentity_id", new TableInfo.Column("payment_methodentity_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodentity_type", new TableInfo.Column("payment_methodentity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodname", new TableInfo.Column("payment_methodname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methoddescription", new TableInfo.Column("payment_methoddescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodlast4", new TableInfo.Column("payment_methodlast4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodbalance", new TableInfo.Column("payment_methodbalance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodexp_month", new TableInfo.Column("payment_methodexp_month", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodexp_year", new TableInfo.Column("payment_methodexp_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodcreated_at", new TableInfo.Column("payment_methodcreated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methodupdated_at", new TableInfo.Column("payment_methodupdated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("payment_methoddefault", new TableInfo.Column("payment_methoddefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The seven upcoming_reoccurring_rate columns are all nullable, so a subscription row may
        // carry none of them.
        _columnsSubscription.put("upcoming_reoccurring_rateid", new TableInfo.Column("upcoming_reoccurring_rateid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("upcoming_reoccurring_ratename", new TableInfo.Column("upcoming_reoccurring_ratename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("upcoming_reoccurring_rateprice", new TableInfo.Column("upcoming_reoccurring_rateprice", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("upcoming_reoccurring_ratedeleted_at", new TableInfo.Column("upcoming_reoccurring_ratedeleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("upcoming_reoccurring_ratepre_tax_price", new TableInfo.Column("upcoming_reoccurring_ratepre_tax_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("upcoming_reoccurring_rateaccess_hours_info", new TableInfo.Column("upcoming_reoccurring_rateaccess_hours_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubscription.put("upcoming_reoccurring_rateduration_text", new TableInfo.Column("upcoming_reoccurring_rateduration_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscription = new HashSet<TableInfo.Index>(1);
        // Unique index on subscription_id, matching the name in createAllTables.
        _indicesSubscription.add(new TableInfo.Index("index_Subscription_subscription_id", true, Arrays.asList("subscription_id"), Arrays.asList("ASC")));
        final TableInfo _infoSubscription = new TableInfo("Subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        final TableInfo _existingSubscription = TableInfo.read(_db, "Subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "Subscription(io.brasazo.premiumparking.api.room.entity.Subscription).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        // Capacity 8 matches Vehicle's columns; the key is vehicleId at position 1.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(8);
        _columnsVehicle.put("vehicleId", new TableInfo.Column("vehicleId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("license_plate", new TableInfo.Column("license_plate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("state_full_name", new TableInfo.Column("state_full_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(1);
        // Unique index on vehicleId, spelled as in the CREATE statement.
        _indicesVehicle.add(new TableInfo.Index("index_Vehicle_vehicleId", true, Arrays.asList("vehicleId"), Arrays.asList("ASC")));
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(_db, "Vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(io.brasazo.premiumparking.api.room.entity.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // Capacity 17 matches products. Twelve of the columns are expected not null, the key
        // included.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(17);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("customer_purchase_amount", new TableInfo.Column("customer_purchase_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("location_friendly_name", new TableInfo.Column("location_friendly_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("location_address", new TableInfo.Column("location_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("location_market_tzinfo_name", new TableInfo.Column("location_market_tzinfo_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("reoccurring_rate_id", new TableInfo.Column("reoccurring_rate_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("reoccurring_rate_name", new TableInfo.Column("reoccurring_rate_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("reoccurring_rate_price", new TableInfo.Column("reoccurring_rate_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("reoccurring_rate_deleted_at", new TableInfo.Column("reoccurring_rate_deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("reoccurring_rate_pre_tax_price", new TableInfo.Column("reoccurring_rate_pre_tax_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("reoccurring_rate_access_hours_info", new TableInfo.Column("reoccurring_rate_access_hours_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("reoccurring_rate_duration_text", new TableInfo.Column("reoccurring_rate_duration_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set, because products is created without an index; adding an index in SQL
        // alone would make this comparison fail.
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("products", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "products");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "products(io.brasazo.premiumparking.api.room.entity.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Capacity 20 matches history_parking. The first five columns after the key, plus
        // indexInResponse, are expected not null.
        final HashMap<String, TableInfo.Column> _columnsHistoryParking = new HashMap<String, TableInfo.Column>(20);
        _columnsHistoryParking.put("order_number_id", new TableInfo.Column("order_number_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("entity_id", new TableInfo.Column("entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("starts_at", new TableInfo.Column("starts_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("expires_at", new TableInfo.Column("expires_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("cancelled_at", new TableInfo.Column("cancelled_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("vehicles", new TableInfo.Column("vehicles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("kind", new TableInfo.Column("kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("debt_amount", new TableInfo.Column("debt_amount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("duration_text", new TableInfo.Column("duration_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("indexInResponse", new TableInfo.Column("indexInResponse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("location_id", new TableInfo.Column("location_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("location_friendly_name", new TableInfo.Column("location_friendly_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("location_address", new TableInfo.Column("location_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("location_market_tzinfo_name", new TableInfo.Column("location_market_tzinfo_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("location_update_vehicle_grace_period", new TableInfo.Column("location_update_vehicle_grace_period", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("rate_id", new TableInfo.Column("rate_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("rate_name", new TableInfo.Column("rate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("rate_group_id", new TableInfo.Column("rate_group_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryParking.put("rate_kind", new TableInfo.Column("rate_kind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryParking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryParking = new HashSet<TableInfo.Index>(1);
        // Unique index on order_number_id, matching createAllTables.
        _indicesHistoryParking.add(new TableInfo.Index("index_history_parking_order_number_id", true, Arrays.asList("order_number_id"), Arrays.asList("ASC")));
        final TableInfo _infoHistoryParking = new TableInfo("history_parking", _columnsHistoryParking, _foreignKeysHistoryParking, _indicesHistoryParking);
        final TableInfo _existingHistoryParking = TableInfo.read(_db, "history_parking");
        if (!_infoHistoryParking.equals(_existingHistoryParking)) {
          return new RoomOpenHelper.ValidationResult(false, "history_parking(io.brasazo.premiumparking.api.room.entity.HistoryParkingTime).\n"
                  + " Expected:\n" + _infoHistoryParking + "\n"
                  + " Found:\n" + _existingHistoryParking);
        }
        // Capacity 4. All four rate_group columns are expected not null, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsRateGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsRateGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRateGroup.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRateGroup.put("sort_index", new TableInfo.Column("sort_index", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRateGroup.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRateGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRateGroup = new HashSet<TableInfo.Index>(1);
        // The index is expected on the id column under the name index_rate_group_id.
        _indicesRateGroup.add(new TableInfo.Index("index_rate_group_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoRateGroup = new TableInfo("rate_group", _columnsRateGroup, _foreignKeysRateGroup, _indicesRateGroup);
        final TableInfo _existingRateGroup = TableInfo.read(_db, "rate_group");
        if (!_infoRateGroup.equals(_existingRateGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "rate_group(io.brasazo.premiumparking.api.room.entity.RateGroup).\n"
                  + " Expected:\n" + _infoRateGroup + "\n"
                  + " Found:\n" + _existingRateGroup);
        }
        // Capacity 6 matches destinations, which, like products, states and vehicle_params,
        // expects no index.
        final HashMap<String, TableInfo.Column> _columnsDestinations = new HashMap<String, TableInfo.Column>(6);
        _columnsDestinations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinations.put("marketId", new TableInfo.Column("marketId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinations.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinations.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDestinations.put("cruise", new TableInfo.Column("cruise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDestinations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDestinations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDestinations = new TableInfo("destinations", _columnsDestinations, _foreignKeysDestinations, _indicesDestinations);
        final TableInfo _existingDestinations = TableInfo.read(_db, "destinations");
        if (!_infoDestinations.equals(_existingDestinations)) {
          return new RoomOpenHelper.ValidationResult(false, "destinations(io.brasazo.premiumparking.api.room.entity.DestinationEntity).\n"
                  + " Expected:\n" + _infoDestinations + "\n"
                  + " Found:\n" + _existingDestinations);
        }
        // Capacity 3 matches states. abbreviation and name are both expected not null.
        final HashMap<String, TableInfo.Column> _columnsStates = new HashMap<String, TableInfo.Column>(3);
        _columnsStates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStates = new TableInfo("states", _columnsStates, _foreignKeysStates, _indicesStates);
        final TableInfo _existingStates = TableInfo.read(_db, "states");
        if (!_infoStates.equals(_existingStates)) {
          return new RoomOpenHelper.ValidationResult(false, "states(io.brasazo.premiumparking.api.room.entity.State).\n"
                  + " Expected:\n" + _infoStates + "\n"
                  + " Found:\n" + _existingStates);
        }
        // Capacity 4 matches vehicle_params. All three TEXT columns are expected not null.
        final HashMap<String, TableInfo.Column> _columnsVehicleParams = new HashMap<String, TableInfo.Column>(4);
        _columnsVehicleParams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleParams.put("vehicle_types", new TableInfo.Column("vehicle_types", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleParams.put("vehicle_makes", new TableInfo.Column("vehicle_makes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleParams.put("vehicle_colors", new TableInfo.Column("vehicle_colors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleParams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleParams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleParams = new TableInfo("vehicle_params", _columnsVehicleParams, _foreignKeysVehicleParams, _indicesVehicleParams);
        final TableInfo _existingVehicleParams = TableInfo.read(_db, "vehicle_params");
        if (!_infoVehicleParams.equals(_existingVehicleParams)) {
          return new RoomOpenHelper.ValidationResult(false, "vehicle_params(io.brasazo.premiumparking.api.room.entity.VehicleParams).\n"
                  + " Expected:\n" + _infoVehicleParams + "\n"
                  + " Found:\n" + _existingVehicleParams);
        }
        // Reached only after all thirteen tables matched; a null message accompanies the valid
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "603a9501e4ec8573a45a2436e4f5eceb", "d5f53c88d063d17d94f339a8c45039c5");
    // The configuration carries the context, the file name from the builder and the RoomOpenHelper
    // callback above. A null name from the builder asks the helper for an in-memory database
    // rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the configuration decides which SQLite helper implementation is
    // used. No connection is opened yet: the callbacks run on the first readable or writable
    // access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes RoomDatabase tracks so that observers of those tables can be
  // notified.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so each tracked name
    // refers to a real table directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only be registered for the thirteen names listed here. They must match the
    // table names used in createAllTables, so a new table has to be added here too before it can
    // be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Profile","payment_method","Location","Market","Parking_times","Subscription","Vehicle","products","history_parking","rate_group","destinations","states","vehicle_params");
  }

  // Deletes every row from all thirteen entity tables, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM can take a noticeable time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which can run the
    // create, migrate and validate callbacks before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All thirteen deletes share one transaction. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls every table back, so either
      // every table is emptied or none is.
      super.beginTransaction();
      // room_master_table is not in this list, so the identity hash survives and the next open
      // still validates.
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `payment_method`");
      _db.execSQL("DELETE FROM `Location`");
      _db.execSQL("DELETE FROM `Market`");
      _db.execSQL("DELETE FROM `Parking_times`");
      _db.execSQL("DELETE FROM `Subscription`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `products`");
      _db.execSQL("DELETE FROM `history_parking`");
      _db.execSQL("DELETE FROM `rate_group`");
      _db.execSQL("DELETE FROM `destinations`");
      _db.execSQL("DELETE FROM `states`");
      _db.execSQL("DELETE FROM `vehicle_params`");
      // Marks the deletes for commit; they take effect only when endTransaction runs in the
      // finally block.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed before the
      // maintenance steps that follow.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes back into the main database file. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. This check skips it when an enclosing
      // transaction is still open on the connection, for instance when clearAllTables is itself
      // called inside another transaction.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that the pages freed by the deletes are released rather than
        // kept as free space.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares through its
  // static getRequiredConverters. RoomDatabase uses this map at initialization to check the
  // converter instances supplied to the builder against what the DAOs need.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry for each of the thirteen DAOs, keyed by the interface that the matching getter
    // below returns.
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaymentMethodDao.class, PaymentMethodDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MarketDao.class, MarketDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ParkingTimeDao.class, ParkingTimeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleDao.class, VehicleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDaoImpl.getRequiredConverters());
    // HistoryParkingDao is paired with HistoryParkingTimeDaoImpl, the class that
    // getHistoryParkingDao builds. The key and the built class must stay paired, or the wrong
    // converter list would be checked.
    _typeConvertersMap.put(HistoryParkingDao.class, HistoryParkingTimeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RateGroupDao.class, RateGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DestinationDao.class, DestinationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VehicleParamsDao.class, VehicleParamsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No automatic-migration specs are declared, so an empty set is returned and the builder need
  // not supply any spec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist for this schema. Reaching version 59 from an older file
  // therefore depends on Migration objects given to the builder, or on the destructive path
  // through dropAllTables where the builder allows that fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments gives a fixed-size empty list; callers cannot add migrations
    // to it.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the DAO once it is set. Otherwise the
  // second check, made under this object's monitor, ensures that two racing threads build only one
  // ProfileDaoImpl and both return that same instance.
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      // Locks on the database object itself, the same monitor every getter below uses, so creating
      // one DAO for the first time briefly blocks first-time creation of the others.
      synchronized(this) {
        if(_profileDao == null) {
          // The implementation receives this database and runs its queries through it, so every
          // DAO shares the same open helper and invalidation tracker.
          _profileDao = new ProfileDaoImpl(this);
        }
        return _profileDao;
      }
    }
  }

  // Same lazy, once-only construction as getProfileDao, here for the payment-method DAO; later
  // calls return the stored instance without locking.
  @Override
  public PaymentMethodDao getPaymentMethodDao() {
    if (_paymentMethodDao != null) {
      return _paymentMethodDao;
    } else {
      synchronized(this) {
        if(_paymentMethodDao == null) {
          _paymentMethodDao = new PaymentMethodDaoImpl(this);
        }
        return _paymentMethodDao;
      }
    }
  }

  // Builds the LocationDaoImpl on first call under the shared lock and returns the same instance
  // afterwards.
  @Override
  public LocationDao getLocationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }

  // Builds the MarketDaoImpl on first call; the recheck inside the lock keeps a second thread from
  // replacing an instance another thread has just stored.
  @Override
  public MarketDao getMarketDao() {
    if (_marketDao != null) {
      return _marketDao;
    } else {
      synchronized(this) {
        if(_marketDao == null) {
          _marketDao = new MarketDaoImpl(this);
        }
        return _marketDao;
      }
    }
  }

  // Builds the ParkingTimeDaoImpl at most once and caches it in the volatile field read on the
  // unlocked fast path.
  @Override
  public ParkingTimeDao getParkingTimeDao() {
    if (_parkingTimeDao != null) {
      return _parkingTimeDao;
    } else {
      synchronized(this) {
        if(_parkingTimeDao == null) {
          _parkingTimeDao = new ParkingTimeDaoImpl(this);
        }
        return _parkingTimeDao;
      }
    }
  }

  // Builds the SubscriptionDaoImpl at most once, locking only while the field is still null.
  @Override
  public SubscriptionDao getSubscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // Builds the VehicleDaoImpl at most once; after the first call every caller gets that one
  // instance.
  @Override
  public VehicleDao getVehicleDao() {
    if (_vehicleDao != null) {
      return _vehicleDao;
    } else {
      synchronized(this) {
        if(_vehicleDao == null) {
          _vehicleDao = new VehicleDaoImpl(this);
        }
        return _vehicleDao;
      }
    }
  }

  // Builds the ProductDaoImpl at most once, following the same double-checked pattern as the other
  // getters.
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }

  // Returns the HistoryParkingDao interface backed by a HistoryParkingTimeDaoImpl, created once
  // under the shared lock.
  @Override
  public HistoryParkingDao getHistoryParkingDao() {
    if (_historyParkingDao != null) {
      return _historyParkingDao;
    } else {
      synchronized(this) {
        if(_historyParkingDao == null) {
          _historyParkingDao = new HistoryParkingTimeDaoImpl(this);
        }
        return _historyParkingDao;
      }
    }
  }

  // Builds the RateGroupDaoImpl at most once and returns the cached instance afterwards.
  @Override
  public RateGroupDao getRateGroupDao() {
    if (_rateGroupDao != null) {
      return _rateGroupDao;
    } else {
      synchronized(this) {
        if(_rateGroupDao == null) {
          _rateGroupDao = new RateGroupDaoImpl(this);
        }
        return _rateGroupDao;
      }
    }
  }

  // Builds the DestinationDaoImpl at most once; the volatile field makes the stored instance
  // visible to later callers without locking.
  @Override
  public DestinationDao getDestinationDao() {
    if (_destinationDao != null) {
      return _destinationDao;
    } else {
      synchronized(this) {
        if(_destinationDao == null) {
          _destinationDao = new DestinationDaoImpl(this);
        }
        return _destinationDao;
      }
    }
  }

  // Builds the StateDaoImpl at most once under the shared lock.
  @Override
  public StateDao getStateDao() {
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new StateDaoImpl(this);
        }
        return _stateDao;
      }
    }
  }

  // Builds the VehicleParamsDaoImpl at most once; like every getter here, it never replaces an
  // instance once it has been stored.
  @Override
  public VehicleParamsDao getVehicleParamsDao() {
    if (_vehicleParamsDao != null) {
      return _vehicleParamsDao;
    } else {
      synchronized(this) {
        if(_vehicleParamsDao == null) {
          _vehicleParamsDao = new VehicleParamsDaoImpl(this);
        }
        return _vehicleParamsDao;
      }
    }
  }
}
