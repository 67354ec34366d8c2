/*
 * Stores and reads parking time records in the Parking_times table of a Room database, and looks
 * up the Location row that a parking time points to through its location_id. Writes go through
 * three entity adapters and three shared statements built once in the constructor, and each write
 * runs inside its own transaction on the calling thread. Reads bind their arguments into a pooled
 * RoomSQLiteQuery and map each cursor row into a ParkingTime, rebuilding an embedded PaymentMethod
 * from eleven payment_method columns. Dates, lists and JSON-backed values pass through the
 * converter fields in both directions, so a value must be read with the same converter that wrote
 * it. Plain methods query at once and release their query object before returning, while the
 * Single and Flowable methods defer the query until subscription and keep the query object until
 * the callable is finalized.
 */
package app.parking.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.room.converter.ColorThemeConverter;
import app.room.converter.DateConverter;
import app.room.converter.FloorsListConverter;
import app.room.converter.OverlayPointsListConverter;
import app.room.converter.PaymentConverter;
import app.room.converter.PaymentEntityTypeConverter;
import app.room.converter.PhotoConverter;
import app.room.converter.PurchaseDetailsListConverter;
import app.room.converter.VehicleListConverter;
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation for ParkingTime entities: converters, the insert, delete and update
// adapters and the shared statements.
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  /**
   * Database that every query, transaction and shared statement here runs against. The same
   * instance is passed to each adapter and shared statement in the constructor, so their compiled
   * statements come from this database and their writes join the transactions opened on it by the
   * write methods below.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole ParkingTime as one row using INSERT OR REPLACE. Both insert and insertAll go
   * through it, so a change to its column list or bind order changes what both of them store.
   */
  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

  /**
   * Deletes one row chosen only by parking_time_id. The delete method is its only user here, and
   * no other field of the passed entity takes part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<ParkingTime> __deletionAdapterOfParkingTime;

  /**
   * Rewrites all 38 columns of the row whose parking_time_id equals the entity's id. The update
   * method is its only user here; it binds the same 38 values as the insertion adapter plus the id
   * again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<ParkingTime> __updateAdapterOfParkingTime;

  /**
   * Compiled once and reused by updateExpiry to change only the expires column of every row that
   * carries a given order number.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderExpiry;

  /**
   * Holds a DELETE that removes the rows whose type equals one bound value, leaving rows of other
   * types in place.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Holds an unconditional DELETE used by deleteAll to empty Parking_times in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns Date values into Long timestamps for binding and turns stored Long values back into Date
   * when reading. Every date column here goes through it, including the payment method's created
   * and updated times, so the long `now` arguments taken by the query methods must be in the same
   * units that this converter stores.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Turns the vehicle list into one JSON text for the vehicles column and parses that text back
   * into a list when a row is read.
   */
  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  /**
   * Turns the payment value into JSON text for the last_payment column and parses it back when a
   * row is read.
   */
  private final PaymentConverter __paymentConverter = new PaymentConverter();

  /**
   * Turns the purchase details list into JSON text for the purchase_details column and back again
   * on read.
   */
  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  /**
   * Maps a PaymentEntityType to the name string stored in payment_methodentity_type, and maps that
   * stored string back to the type when a row is read.
   */
  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  /**
   * Parses the overlay_points JSON text of a Location row into its list; only the Location lookups
   * use it.
   */
  private final OverlayPointsListConverter __overlayPointsListConverter = new OverlayPointsListConverter();

  /**
   * Parses the photo JSON text of a Location row; only the Location lookups use it.
   */
  private final PhotoConverter __photoConverter = new PhotoConverter();

  /**
   * Parses the color_theme JSON text of a Location row; only the Location lookups use it.
   */
  private final ColorThemeConverter __colorThemeConverter = new ColorThemeConverter();

  /**
   * Parses the floor_names JSON text of a Location row into its list; only the Location lookups
   * use it.
   */
  private final FloorsListConverter __floorsListConverter = new FloorsListConverter();

  /**
   * Builds the three entity adapters and the three shared statements over the given database. Each
   * one only supplies its SQL through createQuery; no statement runs here, so constructing the DAO
   * does no database work, and the SQL is compiled when a statement is first acquired.
   */
  public ParkingTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose bind method copies one ParkingTime into the 38 placeholders of its
    // INSERT, in exactly the order of the column list in createQuery.
    this.__insertionAdapterOfParkingTime = new EntityInsertionAdapter<ParkingTime>(__db) {
      @Override
      public String createQuery() {
        // Lists 38 columns in a fixed order; bind fills placeholder N with the Nth column here, so
        // adding or moving a column means changing this list, the placeholder count and every
        // later bind index together. OR REPLACE means that an insert clashing with an existing row
        // on a unique constraint deletes the old row instead of failing.
        return "INSERT OR REPLACE INTO `Parking_times` (`parking_time_id`,`type`,`created_at`,`starts_at`,`expires`,`order_number`,`order_total`,`location_id`,`profile_id`,`promo_code`,`promo_code_provided_by`,`vehicles`,`last_payment`,`cancelled`,`location_market_time_zone`,`location_friendly_name`,`location_address`,`refunded_amount`,`floor_name`,`validation_payer_name`,`rate_name`,`kind`,`rate_amount`,`rate_group_id`,`rate_kind`,`purchase_details`,`duration_text`,`payment_methodentity_id`,`payment_methodentity_type`,`payment_methodname`,`payment_methoddescription`,`payment_methodlast4`,`payment_methodbalance`,`payment_methodexp_month`,`payment_methodexp_year`,`payment_methodcreated_at`,`payment_methodupdated_at`,`payment_methoddefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParkingTime value) {
        // Placeholder 1 takes parking_time_id and is bound directly with no null check, unlike the
        // nullable text columns that follow it.
        statement.bindLong(1, value.getParkingTimeId());
        // Nullable text follows one pattern: a null getter result binds SQL NULL, anything else
        // binds the text itself, so a missing type is stored as NULL and not as an empty string.
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        final Long _tmp;
        // Date columns pass through __dateConverter first; a null result is stored as NULL. A row
        // whose created_at, starts_at or expires is NULL is never returned by the active-time
        // queries, because a comparison with NULL is never true in SQL.
        _tmp = __dateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        // starts_at goes into placeholder 4 the same way; it is the column the started-and-active
        // queries compare against `now`.
        _tmp_1 = __dateConverter.toTimestamp(value.getStartsAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        // expires goes into placeholder 5; updateExpiry later overwrites only this column for
        // every row of an order number.
        _tmp_2 = __dateConverter.toTimestamp(value.getExpires());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // Order number, order total, location id and profile id are bound without null checks, in
        // placeholders 6 to 9. location_id is the value the Location lookups and the per-location
        // queries match on.
        statement.bindLong(6, value.getOrderNumber());
        statement.bindDouble(7, value.getOrderTotal());
        statement.bindLong(8, value.getLocationId());
        statement.bindLong(9, value.getProfileId());
        // Promo code and its provider are optional text; each binds NULL when absent.
        if (value.getPromoCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPromoCode());
        }
        if (value.getPromoCodeProvider() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPromoCodeProvider());
        }
        final String _tmp_3;
        // The vehicle list is stored as one JSON text column; when the converter returns null the
        // column is stored as NULL, and the readers hand that null back to the converter.
        _tmp_3 = __vehicleListConverter.toJson(value.getVehicles());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        // The payment value goes into last_payment as JSON text; it is separate from the embedded
        // payment method written into placeholders 28 to 38.
        _tmp_4 = __paymentConverter.toJson(value.getPayment());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        final int _tmp_5;
        // Booleans are stored as integers, true as 1 and false as 0. The readers turn any non-zero
        // value back into true, and the active-time queries test cancelled = 0 directly.
        _tmp_5 = value.isCancelled() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        // Market time zone, location name and address are copied into the row as nullable text, so
        // a parking time keeps them even without a joined Location row.
        if (value.getMarketTimeZone() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMarketTimeZone());
        }
        if (value.getLocationName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLocationName());
        }
        if (value.getLocationAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLocationAddress());
        }
        // refunded_amount is stored as a REAL through bindDouble with no null check.
        statement.bindDouble(18, value.getRefundedAmount());
        // The next four nullable text fields, floor name, validation payer name, rate name and
        // kind, use the same null-to-NULL pattern in placeholders 19 to 22.
        if (value.getFloorName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getFloorName());
        }
        if (value.getValidationPayerName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getValidationPayerName());
        }
        if (value.getRateName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getRateName());
        }
        if (value.getKind() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getKind());
        }
        // Boxed numeric fields such as rate amount and rate group id may be null and then bind
        // NULL; a non-null value is unboxed into bindDouble or bindLong.
        if (value.getRateAmount() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, value.getRateAmount());
        }
        if (value.getRateGroupId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getRateGroupId());
        }
        if (value.getRateKind() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getRateKind());
        }
        final String _tmp_6;
        // Purchase details are stored as JSON text; a null from the converter stores NULL.
        _tmp_6 = __purchaseDetailsListConverter.toJson(value.getPurchaseDetails());
        if (_tmp_6 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_6);
        }
        // duration_text is plain optional text in placeholder 27, the last column stored directly
        // on the entity.
        if (value.getDurationText() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getDurationText());
        }
        final PaymentMethod _tmp_7;
        // The embedded PaymentMethod fills placeholders 28 to 38. Reading it once into _tmp_7
        // means all eleven columns come from the same object.
        _tmp_7 = value.getPaymentMethod();
        if (_tmp_7 != null) {
          // When a payment method is present, its entity id and its default flag are always bound
          // non-null, so a stored method never has all eleven columns NULL. That is what lets the
          // readers tell "method present" from "no method" by testing for all-NULL.
          statement.bindLong(28, _tmp_7.getEntityId());
          final String _tmp_8;
          // The entity type is stored as its name string through the converter; a null name stores
          // NULL.
          _tmp_8 = __paymentEntityTypeConverter.toName(_tmp_7.getEntityType());
          if (_tmp_8 == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmp_8);
          }
          // Name, description and last4 are optional text in placeholders 30 to 32.
          if (_tmp_7.getName() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmp_7.getName());
          }
          if (_tmp_7.getDescription() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmp_7.getDescription());
          }
          if (_tmp_7.getLast4() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmp_7.getLast4());
          }
          // Balance, expiry month and expiry year are boxed values; each null one binds NULL
          // rather than 0, so the readers can return it as null again.
          if (_tmp_7.getBalance() == null) {
            statement.bindNull(33);
          } else {
            statement.bindDouble(33, _tmp_7.getBalance());
          }
          if (_tmp_7.getExpMonth() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, _tmp_7.getExpMonth());
          }
          if (_tmp_7.getExpYear() == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_7.getExpYear());
          }
          final Long _tmp_9;
          // The payment method's created and updated dates use the same date converter as the
          // parking time's own dates, in placeholders 36 and 37.
          _tmp_9 = __dateConverter.toTimestamp(_tmp_7.getCreatedAt());
          if (_tmp_9 == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmp_9);
          }
          final Long _tmp_10;
          _tmp_10 = __dateConverter.toTimestamp(_tmp_7.getUpdatedAt());
          if (_tmp_10 == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmp_10);
          }
          final int _tmp_11;
          // The default flag is stored as 1 or 0 in placeholder 38, the last placeholder of the
          // insert.
          _tmp_11 = _tmp_7.isDefault() ? 1 : 0;
          statement.bindLong(38, _tmp_11);
        } else {
          // No payment method: all eleven embedded columns are set to NULL. Binding them
          // explicitly matters because insertAll reuses one statement for every entity, and a
          // placeholder must not keep the previous entity's card details; the readers then see
          // all-NULL and return a null payment method.
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
      }
    };
    // Deletion adapter: binds only the id, so two entities with the same parking_time_id delete
    // the same row whatever their other fields are.
    this.__deletionAdapterOfParkingTime = new EntityDeletionOrUpdateAdapter<ParkingTime>(__db) {
      @Override
      public String createQuery() {
        // If no row has the bound id, nothing is deleted and no error is raised; the caller in
        // delete ignores the affected row count.
        return "DELETE FROM `Parking_times` WHERE `parking_time_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParkingTime value) {
        // The id is the only placeholder of the DELETE.
        statement.bindLong(1, value.getParkingTimeId());
      }
    };
    // Update adapter: binds the same 38 values as the insertion adapter, then the id once more for
    // the WHERE clause.
    this.__updateAdapterOfParkingTime = new EntityDeletionOrUpdateAdapter<ParkingTime>(__db) {
      @Override
      public String createQuery() {
        // SET lists every column in the insert's order and a 39th placeholder feeds WHERE. The row
        // is found by parking_time_id and that same id is written back into placeholder 1, so an
        // update cannot move a row to another id. OR REPLACE resolves a unique-constraint clash by
        // deleting the other row.
        return "UPDATE OR REPLACE `Parking_times` SET `parking_time_id` = ?,`type` = ?,`created_at` = ?,`starts_at` = ?,`expires` = ?,`order_number` = ?,`order_total` = ?,`location_id` = ?,`profile_id` = ?,`promo_code` = ?,`promo_code_provided_by` = ?,`vehicles` = ?,`last_payment` = ?,`cancelled` = ?,`location_market_time_zone` = ?,`location_friendly_name` = ?,`location_address` = ?,`refunded_amount` = ?,`floor_name` = ?,`validation_payer_name` = ?,`rate_name` = ?,`kind` = ?,`rate_amount` = ?,`rate_group_id` = ?,`rate_kind` = ?,`purchase_details` = ?,`duration_text` = ?,`payment_methodentity_id` = ?,`payment_methodentity_type` = ?,`payment_methodname` = ?,`payment_methoddescription` = ?,`payment_methodlast4` = ?,`payment_methodbalance` = ?,`payment_methodexp_month` = ?,`payment_methodexp_year` = ?,`payment_methodcreated_at` = ?,`payment_methodupdated_at` = ?,`payment_methoddefault` = ? WHERE `parking_time_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParkingTime value) {
        // Placeholders 1 to 38 mirror the insertion adapter one for one; a change to either bind
        // method must be made in both, or updated rows would differ from inserted ones.
        statement.bindLong(1, value.getParkingTimeId());
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        // Dates are converted the same way as on insert, so an entity whose created date is now
        // null clears created_at in the stored row.
        final Long _tmp;
        _tmp = __dateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.toTimestamp(value.getStartsAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.toTimestamp(value.getExpires());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        statement.bindLong(6, value.getOrderNumber());
        statement.bindDouble(7, value.getOrderTotal());
        statement.bindLong(8, value.getLocationId());
        statement.bindLong(9, value.getProfileId());
        // Text columns are overwritten, not merged: a null promo code on the entity erases the
        // stored promo code.
        if (value.getPromoCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPromoCode());
        }
        if (value.getPromoCodeProvider() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPromoCodeProvider());
        }
        final String _tmp_3;
        // The whole vehicles JSON text is replaced; nothing is merged with the list already
        // stored.
        _tmp_3 = __vehicleListConverter.toJson(value.getVehicles());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __paymentConverter.toJson(value.getPayment());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        // cancelled is rewritten as 1 or 0, which decides whether the started-and-active queries
        // still include the row after this update.
        final int _tmp_5;
        _tmp_5 = value.isCancelled() ? 1 : 0;
        statement.bindLong(14, _tmp_5);
        if (value.getMarketTimeZone() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getMarketTimeZone());
        }
        if (value.getLocationName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getLocationName());
        }
        if (value.getLocationAddress() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getLocationAddress());
        }
        // refunded_amount is overwritten with the entity's value on every update.
        statement.bindDouble(18, value.getRefundedAmount());
        if (value.getFloorName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getFloorName());
        }
        if (value.getValidationPayerName() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getValidationPayerName());
        }
        if (value.getRateName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getRateName());
        }
        if (value.getKind() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getKind());
        }
        // A null rate amount or rate group id on the entity writes NULL over the stored value.
        if (value.getRateAmount() == null) {
          statement.bindNull(23);
        } else {
          statement.bindDouble(23, value.getRateAmount());
        }
        if (value.getRateGroupId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, value.getRateGroupId());
        }
        if (value.getRateKind() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getRateKind());
        }
        final String _tmp_6;
        _tmp_6 = __purchaseDetailsListConverter.toJson(value.getPurchaseDetails());
        if (_tmp_6 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_6);
        }
        if (value.getDurationText() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, value.getDurationText());
        }
        // The embedded payment method is rewritten as a whole in placeholders 28 to 38.
        final PaymentMethod _tmp_7;
        _tmp_7 = value.getPaymentMethod();
        if (_tmp_7 != null) {
          // A present method writes its entity id and default flag non-null, exactly as on insert,
          // so readers rebuild it after the update.
          statement.bindLong(28, _tmp_7.getEntityId());
          final String _tmp_8;
          // Entity type name via the same converter the readers use to map it back.
          _tmp_8 = __paymentEntityTypeConverter.toName(_tmp_7.getEntityType());
          if (_tmp_8 == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmp_8);
          }
          if (_tmp_7.getName() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmp_7.getName());
          }
          if (_tmp_7.getDescription() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmp_7.getDescription());
          }
          if (_tmp_7.getLast4() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmp_7.getLast4());
          }
          if (_tmp_7.getBalance() == null) {
            statement.bindNull(33);
          } else {
            statement.bindDouble(33, _tmp_7.getBalance());
          }
          if (_tmp_7.getExpMonth() == null) {
            statement.bindNull(34);
          } else {
            statement.bindLong(34, _tmp_7.getExpMonth());
          }
          if (_tmp_7.getExpYear() == null) {
            statement.bindNull(35);
          } else {
            statement.bindLong(35, _tmp_7.getExpYear());
          }
          final Long _tmp_9;
          _tmp_9 = __dateConverter.toTimestamp(_tmp_7.getCreatedAt());
          if (_tmp_9 == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmp_9);
          }
          final Long _tmp_10;
          _tmp_10 = __dateConverter.toTimestamp(_tmp_7.getUpdatedAt());
          if (_tmp_10 == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmp_10);
          }
          final int _tmp_11;
          // The default flag is rewritten as 1 or 0.
          _tmp_11 = _tmp_7.isDefault() ? 1 : 0;
          statement.bindLong(38, _tmp_11);
        } else {
          // When the entity's payment method is null, all eleven embedded columns are overwritten
          // with NULL, so a card stored earlier is erased from the row rather than kept.
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
        }
        // Placeholder 39 feeds the WHERE clause with the same id bound in placeholder 1; an entity
        // whose id matches no row updates nothing.
        statement.bindLong(39, value.getParkingTimeId());
      }
    };
    // Shared statement for updateExpiry; placeholder 1 is the new expiry timestamp and placeholder
    // 2 is the order number.
    this.__preparedStmtOfUpdateOrderExpiry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by order_number, not by parking_time_id, so every row carrying that order number
        // receives the new expiry.
        final String _query = "UPDATE Parking_times SET `expires` = ? WHERE `order_number` = ?";
        return _query;
      }
    };
    // Shared statement that deletes by type.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose type equals the bound value. Binding NULL would match no row,
        // since type = NULL is never true in SQL.
        final String _query = "DELETE FROM Parking_times WHERE type = ?";
        return _query;
      }
    };
    // Shared statement used by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause and no placeholders, so it removes every row of Parking_times in one
        // statement.
        final String _query = "DELETE FROM Parking_times";
        return _query;
      }
    };
  }
  /**
   * Reports that no converter instances need to be supplied from outside; every converter this
   * class uses is created as one of its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }


  /**
   * Returns, on the calling thread, rows of one type that were created before `now` and expire
   * after it, newest created first. It does not test starts_at or cancelled, so cancelled and
   * not-yet-started rows of that type are included. Example with now = 1000: created 900 and
   * expiring 1200 matches; created exactly at 1000, or expiring exactly at 1000, does not, since
   * both comparisons are strict.
   */
  @Override
  public List<ParkingTime> findActiveByType(String type, long now) {
    // type == ? is SQLite equality; a null type binds NULL and type == NULL is never true, so a
    // null argument yields an empty list rather than the rows with no type.
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND type == ? ORDER BY created_at DESC";
    // Takes a pooled query object sized for three arguments; it goes back to the pool in the
    // finally block below, so nothing may hold it after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same `now` fills the created_at placeholder and the expires placeholder.
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Room rejects blocking calls made from within a suspending transaction; this check throws
    // before any query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query on this thread without copying the cursor and without a cancellation signal;
    // the finally block closes the cursor even when mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // IllegalArgumentException, so a schema without one of these names fails before any row is
      // mapped.
      final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
      final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
      final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
      final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
      final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
      final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
      final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
      final int _cursorIndexOfPaymentMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
      final int _cursorIndexOfPaymentMethodType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
      final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
      final int _cursorIndexOfPaymentMethodDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
      final int _cursorIndexOfPaymentMethodLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
      final int _cursorIndexOfPaymentMethodBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
      final int _cursorIndexOfPaymentMethodExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
      final int _cursorIndexOfPaymentMethodExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
      final int _cursorIndexOfPaymentMethodCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
      final int _cursorIndexOfPaymentMethodUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
      final int _cursorIndexOfPaymentMethodDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
      // Sized to the row count so the list need not grow during the loop; an empty cursor yields
      // an empty list, never null.
      final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentMethod _tmpPaymentMethod;
        // The eleven embedded columns are tested together: a row gets a null PaymentMethod only
        // when every one is NULL. A single non-null column, for example just the name, is enough
        // to build an object, with its boxed fields left null where their columns are NULL.
        if (!(_cursor.isNull(_cursorIndexOfPaymentMethodId) && _cursor.isNull(_cursorIndexOfPaymentMethodType) && _cursor.isNull(_cursorIndexOfPaymentMethodName) && _cursor.isNull(_cursorIndexOfPaymentMethodDescription) && _cursor.isNull(_cursorIndexOfPaymentMethodLast4) && _cursor.isNull(_cursorIndexOfPaymentMethodBalance) && _cursor.isNull(_cursorIndexOfPaymentMethodExpMonth) && _cursor.isNull(_cursorIndexOfPaymentMethodExpYear) && _cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodDefault))) {
          final long _tmpEntityId;
          // The entity id is read as a primitive long.
          _tmpEntityId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
          final PaymentEntityType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPaymentMethodType);
          }
          // The stored name string, or null, becomes a PaymentEntityType through the same
          // converter that wrote it.
          _tmpType = __paymentEntityTypeConverter.fromName(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfPaymentMethodName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfPaymentMethodDescription);
          }
          final String _tmpLast4;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodLast4)) {
            _tmpLast4 = null;
          } else {
            _tmpLast4 = _cursor.getString(_cursorIndexOfPaymentMethodLast4);
          }
          final Double _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodBalance)) {
            _tmpBalance = null;
          } else {
            // Balance, expiry month and expiry year are kept boxed so a NULL column stays null
            // instead of turning into 0.
            _tmpBalance = _cursor.getDouble(_cursorIndexOfPaymentMethodBalance);
          }
          final Integer _tmpExp_month;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodExpMonth)) {
            _tmpExp_month = null;
          } else {
            _tmpExp_month = _cursor.getInt(_cursorIndexOfPaymentMethodExpMonth);
          }
          final Integer _tmpExp_year;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodExpYear)) {
            _tmpExp_year = null;
          } else {
            _tmpExp_year = _cursor.getInt(_cursorIndexOfPaymentMethodExpYear);
          }
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfPaymentMethodCreatedAt);
          }
          final Date _tmpCreatedAt;
          // Stored timestamps, null or not, become Date objects through __dateConverter; the
          // converter alone decides what a null becomes.
          _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPaymentMethodUpdatedAt);
          }
          final Date _tmpUpdatedAt;
          _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
          final boolean _tmpDefault;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentMethodDefault);
          // Any non-zero integer reads as true; the writers only ever store 0 or 1.
          _tmpDefault = _tmp_3 != 0;
          // The eleven values go to the constructor in column order: entity id, type, name,
          // description, last4, balance, expiry month, expiry year, created, updated, default.
          _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExp_month,_tmpExp_year,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
        }  else  {
          _tmpPaymentMethod = null;
        }
        final ParkingTime _item;
        // Each row gets a fresh ParkingTime filled through setters; the payment method built above
        // is attached only after the flat columns.
        _item = new ParkingTime();
        final int _tmpParkingTimeId;
        // parking_time_id is read back with getInt.
        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
        _item.setParkingTimeId(_tmpParkingTimeId);
        final String _tmpType_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_1 = null;
        } else {
          _tmpType_1 = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType_1);
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt_1;
        // created_at, starts_at and expires are each read as a boxed Long so NULL stays null
        // before conversion to a Date.
        _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_4);
        _item.setCreatedAt(_tmpCreatedAt_1);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        final Date _tmpStartsAt;
        _tmpStartsAt = __dateConverter.toDate(_tmp_5);
        _item.setStartsAt(_tmpStartsAt);
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfExpires);
        }
        final Date _tmpExpires;
        _tmpExpires = __dateConverter.toDate(_tmp_6);
        _item.setExpires(_tmpExpires);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _item.setOrderNumber(_tmpOrderNumber);
        final double _tmpOrderTotal;
        _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
        _item.setOrderTotal(_tmpOrderTotal);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _item.setProfileId(_tmpProfileId);
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        _item.setPromoCode(_tmpPromoCode);
        final String _tmpPromoCodeProvider;
        if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
          _tmpPromoCodeProvider = null;
        } else {
          _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
        }
        _item.setPromoCodeProvider(_tmpPromoCodeProvider);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVehicles);
        }
        // The vehicles JSON text, or null, is parsed back into a list by the converter that
        // produced it.
        _item.setVehicles(__vehicleListConverter.fromJson(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
        }
        // last_payment JSON text is parsed back into the payment value.
        _item.setPayment(__paymentConverter.fromJson(_tmp_8));
        final boolean _tmpCancelled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
        // cancelled becomes true for any non-zero value; rows from this query can be cancelled
        // ones, since the SQL does not filter on it.
        _tmpCancelled = _tmp_9 != 0;
        _item.setCancelled(_tmpCancelled);
        final String _tmpMarketTimeZone;
        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
          _tmpMarketTimeZone = null;
        } else {
          _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
        }
        _item.setMarketTimeZone(_tmpMarketTimeZone);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _item.setLocationAddress(_tmpLocationAddress);
        final double _tmpRefundedAmount;
        _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
        _item.setRefundedAmount(_tmpRefundedAmount);
        final String _tmpFloorName;
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _tmpFloorName = null;
        } else {
          _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        }
        _item.setFloorName(_tmpFloorName);
        final String _tmpValidationPayerName;
        if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
          _tmpValidationPayerName = null;
        } else {
          _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
        }
        _item.setValidationPayerName(_tmpValidationPayerName);
        final String _tmpRateName;
        if (_cursor.isNull(_cursorIndexOfRateName)) {
          _tmpRateName = null;
        } else {
          _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
        }
        _item.setRateName(_tmpRateName);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Float _tmpRateAmount;
        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
          _tmpRateAmount = null;
        } else {
          _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
        }
        _item.setRateAmount(_tmpRateAmount);
        final Integer _tmpRateGroupId;
        if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
          _tmpRateGroupId = null;
        } else {
          // rate_group_id is read as a boxed Integer, so a NULL stays null instead of 0.
          _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
        }
        _item.setRateGroupId(_tmpRateGroupId);
        final String _tmpRateKind;
        if (_cursor.isNull(_cursorIndexOfRateKind)) {
          _tmpRateKind = null;
        } else {
          _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
        }
        _item.setRateKind(_tmpRateKind);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPurchaseDetails);
        }
        // Purchase details JSON is parsed back into its list.
        _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_10));
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        _item.setDurationText(_tmpDurationText);
        // The payment method, possibly null, is attached last, then the finished row joins the
        // result in cursor order, newest created first.
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query to the pool both happen here, so the pooled
      // query may be handed to another call once this method returns.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Same filter as findActiveByType with an added location_id match, delivered as a Single.
     * Arguments are bound now, when the method is called, but the query runs only when the Single
     * is subscribed, and again on each further subscription with the same bound values. No match
     * emits an empty list, not an error.
     */
    @Override
    public Single<List<ParkingTime>> findActiveByTypeAndLocation(String type, long now, int locationId) {
        final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND type == ? AND location_id == ? ORDER BY created_at DESC";
        // Four placeholders: now for created_at, now for expires, the type, then the location id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, now);
        _argIndex = 2;
        _statement.bindLong(_argIndex, now);
        _argIndex = 3;
        // A null type binds NULL and matches nothing, so the Single then emits an empty list.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 4;
        // The int location id is bound as a long; the comparison happens in SQLite.
        _statement.bindLong(_argIndex, locationId);
        // RxRoom.createSingle wraps the callable so each subscriber triggers one run of the query;
        // no scheduler is chosen here, so the thread it runs on is decided by the subscriber.
        return RxRoom.createSingle(new Callable<List<ParkingTime>>() {
            @Override
            public List<ParkingTime> call() throws Exception {
                // The cursor is opened per subscription and closed in finally below; the query
                // object is not released here, because a later subscription runs it again.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are resolved by name on each run; a missing name makes the Single
                    // fail with IllegalArgumentException.
                    final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
                    final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
                    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
                    final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
                    final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
                    final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
                    final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
                    final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
                    final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
                    final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
                    final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
                    final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
                    final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
                    final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
                    final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
                    final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
                    final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
                    final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
                    final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
                    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
                    final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
                    final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
                    final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
                    final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
                    final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
                    // Empty results give an empty list, which the Single emits as a normal value.
                    final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The embedded payment method is absent when all of its columns are null
                        final PaymentMethod _tmpPaymentMethod;
                        // Example: a row with only payment_methodname set passes this test, so the
                        // rebuilt PaymentMethod has that name and null in its boxed fields whose
                        // columns are NULL.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault))) {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final PaymentEntityType _tmpEntityType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfEntityType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfEntityType);
                            }
                            // The type name goes back through the converter used when writing.
                            _tmpEntityType = __paymentEntityTypeConverter.fromName(_tmp);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpLast4;
                            if (_cursor.isNull(_cursorIndexOfLast4)) {
                                _tmpLast4 = null;
                            } else {
                                _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
                            }
                            final Double _tmpBalance;
                            if (_cursor.isNull(_cursorIndexOfBalance)) {
                                _tmpBalance = null;
                            } else {
                                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                            }
                            final Integer _tmpExpMonth;
                            if (_cursor.isNull(_cursorIndexOfExpMonth)) {
                                _tmpExpMonth = null;
                            } else {
                                _tmpExpMonth = _cursor.getInt(_cursorIndexOfExpMonth);
                            }
                            final Integer _tmpExpYear;
                            if (_cursor.isNull(_cursorIndexOfExpYear)) {
                                _tmpExpYear = null;
                            } else {
                                _tmpExpYear = _cursor.getInt(_cursorIndexOfExpYear);
                            }
                            final Date _tmpCreatedAt;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
                            }
                            // Payment method dates are converted with the same date converter as
                            // the entity's own dates.
                            _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
                            final Date _tmpUpdatedAt;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
                            final boolean _tmpDefault;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfDefault);
                            // Default flag: 0 reads false, any other value true.
                            _tmpDefault = _tmp_3 != 0;
                            _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
                        } else  {
                            _tmpPaymentMethod = null;
                        }
                        final ParkingTime _item;
                        // A new ParkingTime is filled per row through setters.
                        _item = new ParkingTime();
                        final int _tmpParkingTimeId;
                        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
                        _item.setParkingTimeId(_tmpParkingTimeId);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item.setType(_tmpType);
                        final Date _tmpCreatedAt_1;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_4);
                        _item.setCreatedAt(_tmpCreatedAt_1);
                        final Date _tmpStartsAt;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfStartsAt);
                        }
                        _tmpStartsAt = __dateConverter.toDate(_tmp_5);
                        _item.setStartsAt(_tmpStartsAt);
                        final Date _tmpExpires;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfExpires)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfExpires);
                        }
                        _tmpExpires = __dateConverter.toDate(_tmp_6);
                        _item.setExpires(_tmpExpires);
                        final int _tmpOrderNumber;
                        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
                        _item.setOrderNumber(_tmpOrderNumber);
                        final double _tmpOrderTotal;
                        _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
                        _item.setOrderTotal(_tmpOrderTotal);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        _item.setLocationId(_tmpLocationId);
                        final int _tmpProfileId;
                        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                        _item.setProfileId(_tmpProfileId);
                        final String _tmpPromoCode;
                        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                            _tmpPromoCode = null;
                        } else {
                            _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                        }
                        _item.setPromoCode(_tmpPromoCode);
                        final String _tmpPromoCodeProvider;
                        if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
                            _tmpPromoCodeProvider = null;
                        } else {
                            _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
                        }
                        _item.setPromoCodeProvider(_tmpPromoCodeProvider);
                        final String _tmpVehicles;
                        if (_cursor.isNull(_cursorIndexOfVehicles)) {
                            _tmpVehicles = null;
                        } else {
                            _tmpVehicles = _cursor.getString(_cursorIndexOfVehicles);
                        }
                        // The vehicle list is parsed from JSON for every row on every run, so each
                        // subscription receives fresh list objects.
                        _item.setVehicles(__vehicleListConverter.fromJson(_tmpVehicles));
                        final String _tmpPayment;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmpPayment = null;
                        } else {
                            _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
                        }
                        _item.setPayment(__paymentConverter.fromJson(_tmpPayment));
                        final boolean _tmpCancelled;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfCancelled);
                        // cancelled is not part of this query's filter, so cancelled rows of the
                        // type and location can appear.
                        _tmpCancelled = _tmp_7 != 0;
                        _item.setCancelled(_tmpCancelled);
                        final String _tmpMarketTimeZone;
                        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
                            _tmpMarketTimeZone = null;
                        } else {
                            _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
                        }
                        _item.setMarketTimeZone(_tmpMarketTimeZone);
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        _item.setLocationName(_tmpLocationName);
                        final String _tmpLocationAddress;
                        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                            _tmpLocationAddress = null;
                        } else {
                            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                        }
                        _item.setLocationAddress(_tmpLocationAddress);
                        final double _tmpRefundedAmount;
                        _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
                        _item.setRefundedAmount(_tmpRefundedAmount);
                        final String _tmpFloorName;
                        if (_cursor.isNull(_cursorIndexOfFloorName)) {
                            _tmpFloorName = null;
                        } else {
                            _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
                        }
                        _item.setFloorName(_tmpFloorName);
                        final String _tmpValidationPayerName;
                        if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
                            _tmpValidationPayerName = null;
                        } else {
                            _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
                        }
                        _item.setValidationPayerName(_tmpValidationPayerName);
                        final String _tmpRateName;
                        if (_cursor.isNull(_cursorIndexOfRateName)) {
                            _tmpRateName = null;
                        } else {
                            _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
                        }
                        _item.setRateName(_tmpRateName);
                        final String _tmpKind;
                        if (_cursor.isNull(_cursorIndexOfKind)) {
                            _tmpKind = null;
                        } else {
                            _tmpKind = _cursor.getString(_cursorIndexOfKind);
                        }
                        _item.setKind(_tmpKind);
                        final Float _tmpRateAmount;
                        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
                            _tmpRateAmount = null;
                        } else {
                            _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
                        }
                        _item.setRateAmount(_tmpRateAmount);
                        final Integer _tmpRateGroupId;
                        if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
                            _tmpRateGroupId = null;
                        } else {
                            _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
                        }
                        _item.setRateGroupId(_tmpRateGroupId);
                        final String _tmpRateKind;
                        if (_cursor.isNull(_cursorIndexOfRateKind)) {
                            _tmpRateKind = null;
                        } else {
                            _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
                        }
                        _item.setRateKind(_tmpRateKind);
                        final String _tmpPurchaseDetails;
                        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
                            _tmpPurchaseDetails = null;
                        } else {
                            _tmpPurchaseDetails = _cursor.getString(_cursorIndexOfPurchaseDetails);
                        }
                        _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmpPurchaseDetails));
                        final String _tmpDurationText;
                        if (_cursor.isNull(_cursorIndexOfDurationText)) {
                            _tmpDurationText = null;
                        } else {
                            _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
                        }
                        _item.setDurationText(_tmpDurationText);
                        // The payment method built at the top of the loop is attached last.
                        _item.setPaymentMethod(_tmpPaymentMethod);
                        _result.add(_item);
                    }
                    // Rows are returned in created_at descending order, as the SQL asks.
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the bound query stays ready for
                    // another subscription.
                    _cursor.close();
                }
            }

            // The query object returns to the pool only when this callable is garbage-collected,
            // since the Single may be subscribed any number of times before that.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes one parking time with INSERT OR REPLACE inside a transaction on the calling thread.
     * If binding or the insert throws, setTransactionSuccessful is never reached and ending the
     * transaction rolls the write back.
     */
    @Override
    public void insert(ParkingTime parkingTime) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds the 38 columns and executes the
            // insert.
            __insertionAdapterOfParkingTime.insert(parkingTime);
            __db.setTransactionSuccessful();
        } finally {
            // Runs even after a failure; without the success mark, ending the transaction discards
            // the insert.
            __db.endTransaction();
        }
    }

  /**
   * Emits non-cancelled rows created before `now`, expiring after it and started at or before it,
   * soonest expiry first, re-querying whenever Room reports a change to Parking_times. The
   * starts_at test is <= here, while listCurrentlyActive and observeCurrentlyActive use <, so a
   * row starting exactly at `now` appears only in this query.
   */
  @Override
  public Flowable<List<ParkingTime>> observeStartedActive(final long now) {
    // ORDER BY expires ASC puts the parking time that runs out first at the head of the list.
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND starts_at <= ? AND cancelled = 0 ORDER BY expires ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // `now` is bound once, here; every later re-run reuses these three values and compares against
    // this fixed instant, not the clock at re-run time. Example: subscribed with now = 1000, a row
    // expiring at 1500 still appears in an emission caused by a write made after 1500.
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    // The table array tells Room which changes trigger a re-query, so a write to Parking_times
    // through insert, update, delete or deleteAll causes a fresh emission. The false flag means
    // each run is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Parking_times"}, new Callable<List<ParkingTime>>() {
      @Override
      public List<ParkingTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run, so each emission reflects the
          // table's current columns.
          final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
          final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
          final int _cursorIndexOfPromoCodePromoCodeProvidedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
          final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
          final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
          final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
          final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
          final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
          final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
          final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
          final int _cursorIndexOfPurposeEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
          final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
          final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
          final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
          final int _cursorIndexOfCreatedAtPaymentMethodCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
          // Each emission is a new list; an empty table or no match emits an empty list rather
          // than completing.
          final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParkingTime _item;
            final PaymentMethod _tmpPaymentMethod;
            // This reader tests the all-NULL case first and builds the PaymentMethod in the else
            // branch, which gives the same result as the negated test used in the other readers.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPurposeEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAtPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault)) {
              _tmpPaymentMethod = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final PaymentEntityType _tmpPurposeEntityType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfPurposeEntityType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfPurposeEntityType);
              }
              // Type name to PaymentEntityType through the shared converter.
              _tmpPurposeEntityType = __paymentEntityTypeConverter.fromName(_tmp);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLast4;
              if (_cursor.isNull(_cursorIndexOfLast4)) {
                _tmpLast4 = null;
              } else {
                _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
              }
              final Double _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
              }
              final Integer _tmpExpMonth;
              if (_cursor.isNull(_cursorIndexOfExpMonth)) {
                _tmpExpMonth = null;
              } else {
                _tmpExpMonth = _cursor.getInt(_cursorIndexOfExpMonth);
              }
              final Integer _tmpExpYear;
              if (_cursor.isNull(_cursorIndexOfExpYear)) {
                _tmpExpYear = null;
              } else {
                _tmpExpYear = _cursor.getInt(_cursorIndexOfExpYear);
              }
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAtPaymentMethodCreatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAtPaymentMethodCreatedAt);
              }
              final Date _tmpCreatedAt;
              _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Date _tmpUpdatedAt;
              _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
              final boolean _tmpDefault;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDefault);
              // Stored 1 reads as true, 0 as false.
              _tmpDefault = _tmp_3 != 0;
              _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpPurposeEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
            }
            // The entity is created only after the payment method is settled, then filled through
            // setters.
            _item = new ParkingTime();
            final int _tmpParkingTimeId;
            _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
            _item.setParkingTimeId(_tmpParkingTimeId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt_1;
            _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_4);
            _item.setCreatedAt(_tmpCreatedAt_1);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            final Date _tmpStartsAt;
            _tmpStartsAt = __dateConverter.toDate(_tmp_5);
            _item.setStartsAt(_tmpStartsAt);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpires)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfExpires);
            }
            final Date _tmpExpires;
            _tmpExpires = __dateConverter.toDate(_tmp_6);
            _item.setExpires(_tmpExpires);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _item.setOrderNumber(_tmpOrderNumber);
            final double _tmpOrderTotal;
            _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
            _item.setOrderTotal(_tmpOrderTotal);
            final int _tmpLocationId;
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.setLocationId(_tmpLocationId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            _item.setProfileId(_tmpProfileId);
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            _item.setPromoCode(_tmpPromoCode);
            final String _tmpPromoCodeProvider;
            if (_cursor.isNull(_cursorIndexOfPromoCodePromoCodeProvidedBy)) {
              _tmpPromoCodeProvider = null;
            } else {
              _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodePromoCodeProvidedBy);
            }
            _item.setPromoCodeProvider(_tmpPromoCodeProvider);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVehicles);
            }
            _item.setVehicles(__vehicleListConverter.fromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
            }
            _item.setPayment(__paymentConverter.fromJson(_tmp_8));
            final boolean _tmpCancelled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
            // cancelled always reads false here, because the query only returns rows with
            // cancelled = 0.
            _tmpCancelled = _tmp_9 != 0;
            _item.setCancelled(_tmpCancelled);
            final String _tmpMarketTimeZone;
            if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
              _tmpMarketTimeZone = null;
            } else {
              _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
            }
            _item.setMarketTimeZone(_tmpMarketTimeZone);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            _item.setLocationAddress(_tmpLocationAddress);
            final double _tmpRefundedAmount;
            _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
            _item.setRefundedAmount(_tmpRefundedAmount);
            final String _tmpFloorName;
            if (_cursor.isNull(_cursorIndexOfFloorName)) {
              _tmpFloorName = null;
            } else {
              _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
            }
            _item.setFloorName(_tmpFloorName);
            final String _tmpValidationPayerName;
            if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
              _tmpValidationPayerName = null;
            } else {
              _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
            }
            _item.setValidationPayerName(_tmpValidationPayerName);
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            _item.setRateName(_tmpRateName);
            final String _tmpKind;
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
            }
            _item.setKind(_tmpKind);
            final Float _tmpRateAmount;
            if (_cursor.isNull(_cursorIndexOfRateAmount)) {
              _tmpRateAmount = null;
            } else {
              _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
            }
            _item.setRateAmount(_tmpRateAmount);
            final Integer _tmpRateGroupId;
            if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
              _tmpRateGroupId = null;
            } else {
              _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
            }
            _item.setRateGroupId(_tmpRateGroupId);
            final String _tmpRateKind;
            if (_cursor.isNull(_cursorIndexOfRateKind)) {
              _tmpRateKind = null;
            } else {
              _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
            }
            _item.setRateKind(_tmpRateKind);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPurchaseDetails);
            }
            _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_10));
            final String _tmpDurationText;
            if (_cursor.isNull(_cursorIndexOfDurationText)) {
              _tmpDurationText = null;
            } else {
              _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
            }
            _item.setDurationText(_tmpDurationText);
            // Payment method attached last, possibly null.
            _item.setPaymentMethod(_tmpPaymentMethod);
            _result.add(_item);
          }
          // The list keeps the SQL order, soonest expiry first.
          return _result;
        } finally {
          // The cursor is closed per emission; the query object stays bound for the next re-run.
          _cursor.close();
        }
      }

      // Returns the query object to the pool only when this callable is collected, after the
      // Flowable no longer needs to re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empties Parking_times inside one transaction on the calling thread, using the shared DELETE
   * statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, or a fresh one if another thread is using
    // it; release in the finally block returns it so the next call can reuse it.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the deleted row count, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether the delete committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Rewrites the row whose parking_time_id matches the entity, inside a transaction on the calling
   * thread. handle returns the number of changed rows, which is discarded, so updating an entity
   * with no stored row does nothing and raises no error.
   */
  @Override
  public void update(final ParkingTime parkingTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the 38 columns plus the WHERE id and runs the UPDATE OR REPLACE.
      __updateAdapterOfParkingTime.handle(parkingTime);
      __db.setTransactionSuccessful();
    } finally {
      // Without the success mark, for example after an exception in binding, the update is rolled
      // back here.
      __db.endTransaction();
    }
  }

  /**
   * Inserts every entity of the list within one transaction, so a failure partway through rolls
   * back the ones already written. An entity that clashes on a unique constraint with one inserted
   * earlier, in this list or before, replaces it, because the statement uses OR REPLACE.
   */
  @Override
  public void insertAll(final List<ParkingTime> parkingTimeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for all entities, rebinding every placeholder
      // before each execution; an empty list executes nothing and commits an empty transaction.
      __insertionAdapterOfParkingTime.insert(parkingTimeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the Location whose location_id equals that of the parking time with this order number.
   * If several parking times share the number, the scalar subquery takes the first row SQLite
   * returns; if none has it, the subquery is NULL, location_id = NULL matches nothing and the
   * Single fails with EmptyResultSetException.
   */
  @Override
  public Single<Location> findLocationByOrderNumber(long orderNumber) {
    final String _sql = "SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Parking_times WHERE order_number = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The order number is the only placeholder and sits inside the subquery.
    _statement.bindLong(_argIndex, orderNumber);
    return RxRoom.createSingle(new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Location columns are resolved by name; a missing one makes the Single fail before the
          // row is read.
          final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfDeadRate = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_rate");
          final int _cursorIndexOfAllowReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_reservations");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfReservationInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_instructions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLicensePlatePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "license_plate_purchase_required");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMarketID = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
          final int _cursorIndexOfOverlayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_points");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfOverloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "overloaded");
          final int _cursorIndexOfAllowsDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_durations");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "occupancy_survey_type");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfFloors = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_names");
          final int _cursorIndexOfAdvertisingMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "advertising_message");
          final int _cursorIndexOfSessionTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "session_terms_of_purchase_link");
          final int _cursorIndexOfReservationTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_terms_of_purchase_link");
          final int _cursorIndexOfSubscriptionTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_terms_of_purchase_link");
          final int _cursorIndexOfReservationCancellationPolicyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_cancellation_policy_link");
          final int _cursorIndexOfSubscriptionCancellationPolicyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_cancellation_policy_link");
          final int _cursorIndexOfButtonLocationFeatureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_features_count");
          final int _cursorIndexOfLocationFeatureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
          final int _cursorIndexOfAllowEndlessSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_endless_sessions");
          final int _cursorIndexOfAllowRateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_rate_groups_for_parking");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_name");
          final int _cursorIndexOfCompetitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_competitor");
          final int _cursorIndexOfDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
          final int _cursorIndexOfEditRatesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_rates_url");
          final int _cursorIndexOfEditFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_features_url");
          final int _cursorIndexOfIsPromoCodePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_purchase_required");
          final int _cursorIndexOfPromoCodePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_prompt");
          final int _cursorIndexOfGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "grace_period");
          final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_info");
          final int _cursorIndexOfStartParkingText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_parking_info");
          final int _cursorIndexOfMessageMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text_multiplier");
          final Location _result;
          // Only the first row is mapped; moveToFirst returns false on an empty cursor, which
          // leads to the exception below.
          if (_cursor.moveToFirst()) {
            _result = new Location();
            _result.setLocationID(_cursor.getInt(_cursorIndexOfLocationID));
            final boolean _tmpDeadRate;
            // Non-null boolean columns become true for any non-zero stored integer.
            _tmpDeadRate = _cursor.getInt(_cursorIndexOfDeadRate) != 0;
            _result.setDeadRate(_tmpDeadRate);
            final boolean _tmpAllowReservation;
            _tmpAllowReservation = _cursor.getInt(_cursorIndexOfAllowReservation) != 0;
            _result.setAllowReservation(_tmpAllowReservation);
            // Optional Location text such as name, address and instructions keeps NULL as null.
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final String _tmpReservationInstructions;
            if (_cursor.isNull(_cursorIndexOfReservationInstructions)) {
              _tmpReservationInstructions = null;
            } else {
              _tmpReservationInstructions = _cursor.getString(_cursorIndexOfReservationInstructions);
            }
            _result.setReservationInstructions(_tmpReservationInstructions);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            // Latitude and longitude are read as floats.
            _result.setLatitude(_cursor.getFloat(_cursorIndexOfLatitude));
            final boolean _tmpLicensePlatePurchaseRequired;
            _tmpLicensePlatePurchaseRequired = _cursor.getInt(_cursorIndexOfLicensePlatePurchaseRequired) != 0;
            _result.setLicensePlatePurchaseRequired(_tmpLicensePlatePurchaseRequired);
            _result.setLongitude(_cursor.getFloat(_cursorIndexOfLongitude));
            // market_id is read as a long.
            _result.setMarketID(_cursor.getLong(_cursorIndexOfMarketID));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOverlayPoints);
            }
            // Overlay points, photo, color theme and floors are JSON text parsed by their own
            // converters; a NULL column is handed to the converter as null.
            _result.setOverlayPoints(__overlayPointsListConverter.fromJson(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoto);
            }
            _result.setPhoto(__photoConverter.fromJson(_tmp_1));
            final boolean _tmpOverloaded;
            _tmpOverloaded = _cursor.getInt(_cursorIndexOfOverloaded) != 0;
            _result.setOverloaded(_tmpOverloaded);
            final boolean _tmpAllowsDurations;
            _tmpAllowsDurations = _cursor.getInt(_cursorIndexOfAllowsDurations) != 0;
            _result.setAllowsDurations(_tmpAllowsDurations);
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            _result.setSurveyType(_tmpSurveyType);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfColorTheme);
            }
            _result.setColorTheme(__colorThemeConverter.fromJson(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFloors);
            }
            _result.setFloors(__floorsListConverter.fromJson(_tmp_3));
            final String _tmpAdvertisingMessage;
            if (_cursor.isNull(_cursorIndexOfAdvertisingMessage)) {
              _tmpAdvertisingMessage = null;
            } else {
              _tmpAdvertisingMessage = _cursor.getString(_cursorIndexOfAdvertisingMessage);
            }
            _result.setAdvertisingMessage(_tmpAdvertisingMessage);
            final String _tmpSessionTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfSessionTermsOfPurchaseLink)) {
              _tmpSessionTermsOfPurchaseLink = null;
            } else {
              _tmpSessionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSessionTermsOfPurchaseLink);
            }
            _result.setSessionTermsOfPurchaseLink(_tmpSessionTermsOfPurchaseLink);
            final String _tmpReservationTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfReservationTermsOfPurchaseLink)) {
              _tmpReservationTermsOfPurchaseLink = null;
            } else {
              _tmpReservationTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfReservationTermsOfPurchaseLink);
            }
            _result.setReservationTermsOfPurchaseLink(_tmpReservationTermsOfPurchaseLink);
            final String _tmpSubscriptionTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTermsOfPurchaseLink)) {
              _tmpSubscriptionTermsOfPurchaseLink = null;
            } else {
              _tmpSubscriptionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSubscriptionTermsOfPurchaseLink);
            }
            _result.setSubscriptionTermsOfPurchaseLink(_tmpSubscriptionTermsOfPurchaseLink);
            final String _tmpReservationCancellationPolicyLink;
            if (_cursor.isNull(_cursorIndexOfReservationCancellationPolicyLink)) {
              _tmpReservationCancellationPolicyLink = null;
            } else {
              _tmpReservationCancellationPolicyLink = _cursor.getString(_cursorIndexOfReservationCancellationPolicyLink);
            }
            _result.setReservationCancellationPolicyLink(_tmpReservationCancellationPolicyLink);
            final String _tmpSubscriptionCancellationPolicyLink;
            if (_cursor.isNull(_cursorIndexOfSubscriptionCancellationPolicyLink)) {
              _tmpSubscriptionCancellationPolicyLink = null;
            } else {
              _tmpSubscriptionCancellationPolicyLink = _cursor.getString(_cursorIndexOfSubscriptionCancellationPolicyLink);
            }
            _result.setSubscriptionCancellationPolicyLink(_tmpSubscriptionCancellationPolicyLink);
            // The two feature counts are plain ints read from section_features_count and
            // not_section_features_count.
            _result.setButtonLocationFeaturesCount(_cursor.getInt(_cursorIndexOfButtonLocationFeatureCount));
            _result.setLocationFeaturesCount(_cursor.getInt(_cursorIndexOfLocationFeatureCount));
            final Boolean _tmpAllowEndlessSessions;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
            }
            // Nullable boolean: the column is first read as a boxed Integer so NULL stays
            // distinct, and only a non-null value becomes true or false. Example: NULL gives null,
            // 0 gives false, 2 gives true.
            if (_tmp_4 == null) {
              _tmpAllowEndlessSessions = null;
            } else {
              _tmpAllowEndlessSessions = _tmp_4 != 0;
            }
            _result.setAllowEndlessSessions(_tmpAllowEndlessSessions);
            final Boolean _tmpAllowRateGroups;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowRateGroups)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowRateGroups);
            }
            if (_tmp_5 == null) {
              _tmpAllowRateGroups = null;
            } else {
              // Same three-way mapping for allow_rate_groups_for_parking.
              _tmpAllowRateGroups = _tmp_5 != 0;
            }
            _result.setAllowRateGroups(_tmpAllowRateGroups);
            final String _tmpPropertyName;
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            _result.setPropertyName(_tmpPropertyName);
            final boolean _tmpCompetitor;
            // is_competitor and is_demo are plain booleans, so they are never null on the
            // Location.
            _tmpCompetitor = _cursor.getInt(_cursorIndexOfCompetitor) != 0;
            _result.setCompetitor(_tmpCompetitor);
            final boolean _tmpDemo;
            _tmpDemo = _cursor.getInt(_cursorIndexOfDemo) != 0;
            _result.setDemo(_tmpDemo);
            final String _tmpEditRatesUrl;
            if (_cursor.isNull(_cursorIndexOfEditRatesUrl)) {
              _tmpEditRatesUrl = null;
            } else {
              _tmpEditRatesUrl = _cursor.getString(_cursorIndexOfEditRatesUrl);
            }
            _result.setEditRatesUrl(_tmpEditRatesUrl);
            final String _tmpEditFeatureUrl;
            if (_cursor.isNull(_cursorIndexOfEditFeatureUrl)) {
              _tmpEditFeatureUrl = null;
            } else {
              _tmpEditFeatureUrl = _cursor.getString(_cursorIndexOfEditFeatureUrl);
            }
            _result.setEditFeatureUrl(_tmpEditFeatureUrl);
            final Boolean _tmpIsPromoCodePurchaseRequired;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsPromoCodePurchaseRequired)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsPromoCodePurchaseRequired);
            }
            if (_tmp_6 == null) {
              _tmpIsPromoCodePurchaseRequired = null;
            } else {
              // promo_code_purchase_required keeps the same null, false or true distinction.
              _tmpIsPromoCodePurchaseRequired = _tmp_6 != 0;
            }
            _result.setIsPromoCodePurchaseRequired(_tmpIsPromoCodePurchaseRequired);
            final String _tmpPromoCodePrompt;
            if (_cursor.isNull(_cursorIndexOfPromoCodePrompt)) {
              _tmpPromoCodePrompt = null;
            } else {
              _tmpPromoCodePrompt = _cursor.getString(_cursorIndexOfPromoCodePrompt);
            }
            _result.setPromoCodePrompt(_tmpPromoCodePrompt);
            final Integer _tmpGracePeriod;
            if (_cursor.isNull(_cursorIndexOfGracePeriod)) {
              _tmpGracePeriod = null;
            } else {
              // grace_period is boxed so a NULL period stays null.
              _tmpGracePeriod = _cursor.getInt(_cursorIndexOfGracePeriod);
            }
            _result.setGracePeriod(_tmpGracePeriod);
            final String _tmpVehicleInfo;
            if (_cursor.isNull(_cursorIndexOfVehicleInfo)) {
              _tmpVehicleInfo = null;
            } else {
              _tmpVehicleInfo = _cursor.getString(_cursorIndexOfVehicleInfo);
            }
            _result.setVehicleInfo(_tmpVehicleInfo);
            final String _tmpStartParkingText;
            if (_cursor.isNull(_cursorIndexOfStartParkingText)) {
              _tmpStartParkingText = null;
            } else {
              _tmpStartParkingText = _cursor.getString(_cursorIndexOfStartParkingText);
            }
            _result.setStartParkingText(_tmpStartParkingText);
            final double _tmpMessageMultiplier;
            _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
            // message_text_multiplier is read as a plain double.
            _result.setMessageMultiplier(_tmpMessageMultiplier);
          } else {
            _result = null;
          }
          // Turns the missing-row case into an error on the Single, with the SQL text,
          // placeholders included, in its message, so subscribers get onError instead of a null
          // value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including the failing one.
          _cursor.close();
        }
      }

      // The query object is returned to the pool when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first row with this order number, or fails with EmptyResultSetException when none
   * exists. The SQL has no ORDER BY, so when several rows share an order number, which one is
   * returned is whatever SQLite yields first.
   */
  @Override
  public Single<ParkingTime> findByOrderNumber(final int number) {
    final String _sql = "SELECT * FROM Parking_times WHERE order_number = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int order number is bound as a long into the only placeholder.
    _statement.bindLong(_argIndex, number);
    return RxRoom.createSingle(new Callable<ParkingTime>() {
      @Override
      public ParkingTime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name before the row is read.
          final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
          final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
          final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
          final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
          final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
          final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
          final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
          final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
          final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
          final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
          final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
          final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
          final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
          final ParkingTime _result;
          // Only the first row is mapped, even if more rows share the order number.
          if (_cursor.moveToFirst()) {
            final PaymentMethod _tmpPaymentMethod;
            // Builds a payment method unless all eleven embedded columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault))) {
              final long _tmpEntityId;
              _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
              final PaymentEntityType _tmpEntityType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfEntityType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfEntityType);
              }
              // The type name is converted back to PaymentEntityType.
              _tmpEntityType = __paymentEntityTypeConverter.fromName(_tmp);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLast4;
              if (_cursor.isNull(_cursorIndexOfLast4)) {
                _tmpLast4 = null;
              } else {
                _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
              }
              final Double _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
              }
              final Integer _tmpExpMonth;
              if (_cursor.isNull(_cursorIndexOfExpMonth)) {
                _tmpExpMonth = null;
              } else {
                _tmpExpMonth = _cursor.getInt(_cursorIndexOfExpMonth);
              }
              final Integer _tmpExpYear;
              if (_cursor.isNull(_cursorIndexOfExpYear)) {
                _tmpExpYear = null;
              } else {
                _tmpExpYear = _cursor.getInt(_cursorIndexOfExpYear);
              }
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
              }
              _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
              final Date _tmpUpdatedAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
              final boolean _tmpIsDefault;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfDefault);
              // Any non-zero default flag reads as true.
              _tmpIsDefault = _tmp_3 != 0;
              _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsDefault);
            } else {
              _tmpPaymentMethod = null;
            }
            // The ParkingTime is filled through setters after the payment method is settled.
            _result = new ParkingTime();
            final int _tmpParkingTimeId;
            _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
            _result.setParkingTimeId(_tmpParkingTimeId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final Date _tmpCreatedAt_1;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_4);
            _result.setCreatedAt(_tmpCreatedAt_1);
            final Date _tmpStartsAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.toDate(_tmp_5);
            _result.setStartsAt(_tmpStartsAt);
            final Date _tmpExpires;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpires)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfExpires);
            }
            _tmpExpires = __dateConverter.toDate(_tmp_6);
            _result.setExpires(_tmpExpires);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _result.setOrderNumber(_tmpOrderNumber);
            final double _tmpOrderTotal;
            _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
            _result.setOrderTotal(_tmpOrderTotal);
            final int _tmpLocationId;
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            _result.setLocationId(_tmpLocationId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            _result.setProfileId(_tmpProfileId);
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            _result.setPromoCode(_tmpPromoCode);
            final String _tmpPromoCodeProvider;
            if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
              _tmpPromoCodeProvider = null;
            } else {
              _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
            }
            _result.setPromoCodeProvider(_tmpPromoCodeProvider);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVehicles);
            }
            // Vehicles JSON is parsed per call, so each emission carries its own list.
            _result.setVehicles(__vehicleListConverter.fromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
            }
            _result.setPayment(__paymentConverter.fromJson(_tmp_8));
            final boolean _tmpCancelled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
            // cancelled is read back, not filtered, so a cancelled order is still found here.
            _tmpCancelled = _tmp_9 != 0;
            _result.setCancelled(_tmpCancelled);
            final String _tmpMarketTimeZone;
            if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
              _tmpMarketTimeZone = null;
            } else {
              _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
            }
            _result.setMarketTimeZone(_tmpMarketTimeZone);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _result.setLocationName(_tmpLocationName);
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            _result.setLocationAddress(_tmpLocationAddress);
            final double _tmpRefundedAmount;
            _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
            _result.setRefundedAmount(_tmpRefundedAmount);
            final String _tmpFloorName;
            if (_cursor.isNull(_cursorIndexOfFloorName)) {
              _tmpFloorName = null;
            } else {
              _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
            }
            _result.setFloorName(_tmpFloorName);
            final String _tmpValidationPayerName;
            if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
              _tmpValidationPayerName = null;
            } else {
              _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
            }
            _result.setValidationPayerName(_tmpValidationPayerName);
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            _result.setRateName(_tmpRateName);
            final String _tmpKind;
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
            }
            _result.setKind(_tmpKind);
            final Float _tmpRateAmount;
            if (_cursor.isNull(_cursorIndexOfRateAmount)) {
              _tmpRateAmount = null;
            } else {
              _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
            }
            _result.setRateAmount(_tmpRateAmount);
            final Integer _tmpRateGroupId;
            if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
              _tmpRateGroupId = null;
            } else {
              _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
            }
            _result.setRateGroupId(_tmpRateGroupId);
            final String _tmpRateKind;
            if (_cursor.isNull(_cursorIndexOfRateKind)) {
              _tmpRateKind = null;
            } else {
              _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
            }
            _result.setRateKind(_tmpRateKind);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPurchaseDetails);
            }
            _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_10));
            final String _tmpDurationText;
            if (_cursor.isNull(_cursorIndexOfDurationText)) {
              _tmpDurationText = null;
            } else {
              _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
            }
            _result.setDurationText(_tmpDurationText);
            // The payment method, possibly null, is attached last.
            _result.setPaymentMethod(_tmpPaymentMethod);
          } else {
            _result = null;
          }
          // No row means the Single fails with EmptyResultSetException instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the exception is thrown.
          _cursor.close();
        }
      }

      // The query object is released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flowable variant taking a Date: emits non-cancelled rows created before, expiring after and
   * starting strictly before that instant, and re-queries on any Parking_times change. There is no
   * ORDER BY, so the list order is whatever SQLite returns.
   */
  @Override
  public Flowable<List<ParkingTime>> observeCurrentlyActive(Date currentDate) {
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The date is converted three times, once per placeholder, by the same converter; if it yields
    // null, NULL is bound and every comparison fails, so each emission is an empty list.
    final Long _tmp = __dateConverter.toTimestamp(currentDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __dateConverter.toTimestamp(currentDate);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final Long _tmp_2 = __dateConverter.toTimestamp(currentDate);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    // Room re-runs the callable whenever Parking_times is invalidated, always with the date bound
    // above, not the current time.
    return RxRoom.createFlowable(__db, false, new String[]{"Parking_times"}, new Callable<List<ParkingTime>>() {
      @Override
      public List<ParkingTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
          final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
          final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
          final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
          final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
          final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
          // This reader keeps its own local names for the kind and rate_kind indices; lookups go
          // by column name, so kind is still read from kind and rate_kind from rate_kind, as in
          // the other readers.
          final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
          final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
          final int _cursorIndexOfRateGroupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
          final int _cursorIndexOfPurchaseDetailsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
          final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
          final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
          final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
          final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
          // Each emission gets a new list; no match emits an empty list.
          final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethod _tmpDefaultPaymentMethod;
            // All-NULL embedded columns mean no payment method; one non-null column builds one.
            if (! (_cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault))) {
              final long _tmpEntityId;
              _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
              final PaymentEntityType _tmpEntityType;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfEntityType)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfEntityType);
              }
              // The payment entity type is rebuilt from its stored name.
              _tmpEntityType = __paymentEntityTypeConverter.fromName(_tmp_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLast4;
              if (_cursor.isNull(_cursorIndexOfLast4)) {
                _tmpLast4 = null;
              } else {
                _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
              }
              final Double _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
              }
              final Integer _tmpExpMonth;
              if (_cursor.isNull(_cursorIndexOfExpMonth)) {
                _tmpExpMonth = null;
              } else {
                _tmpExpMonth = _cursor.getInt(_cursorIndexOfExpMonth);
              }
              final Integer _tmpExpYear;
              if (_cursor.isNull(_cursorIndexOfExpYear)) {
                _tmpExpYear = null;
              } else {
                _tmpExpYear = _cursor.getInt(_cursorIndexOfExpYear);
              }
              final Date _tmpCreatedAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
              }
              _tmpCreatedAt = __dateConverter.toDate(_tmp_2);
              final Date _tmpUpdatedAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.toDate(_tmp_3);
              final boolean _tmpDefault;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfDefault);
              // Stored 0 reads false, any other value true.
              _tmpDefault = _tmp_4 != 0;
              _tmpDefaultPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
            } else {
              _tmpDefaultPaymentMethod = null;
            }
            // Entity built per row through setters.
            final ParkingTime _item = new ParkingTime();
            final int _tmpParkingTimeId;
            _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
            _item.setParkingTimeId(_tmpParkingTimeId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Date _tmpCreatedAt_1;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_5);
            _item.setCreatedAt(_tmpCreatedAt_1);
            final Date _tmpStartsAt;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.toDate(_tmp_6);
            _item.setStartsAt(_tmpStartsAt);
            final Date _tmpExpires;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpires)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfExpires);
            }
            _tmpExpires = __dateConverter.toDate(_tmp_7);
            _item.setExpires(_tmpExpires);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _item.setOrderNumber(_tmpOrderNumber);
            final double _tmpOrderTotal;
            _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
            _item.setOrderTotal(_tmpOrderTotal);
            final int _tmpLocationId;
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.setLocationId(_tmpLocationId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            _item.setProfileId(_tmpProfileId);
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            _item.setPromoCode(_tmpPromoCode);
            final String _tmpPromoCodeProvider;
            if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
              _tmpPromoCodeProvider = null;
            } else {
              _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
            }
            _item.setPromoCodeProvider(_tmpPromoCodeProvider);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfVehicles);
            }
            _item.setVehicles(__vehicleListConverter.fromJson(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPayment);
            }
            _item.setPayment(__paymentConverter.fromJson(_tmp_9));
            final boolean _tmpCancelled;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfCancelled);
            // Always false in practice here, because the SQL keeps only cancelled = 0 rows.
            _tmpCancelled = _tmp_10 != 0;
            _item.setCancelled(_tmpCancelled);
            final String _tmpMarketTimeZone;
            if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
              _tmpMarketTimeZone = null;
            } else {
              _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
            }
            _item.setMarketTimeZone(_tmpMarketTimeZone);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            _item.setLocationAddress(_tmpLocationAddress);
            final double _tmpRefundedAmount;
            _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
            _item.setRefundedAmount(_tmpRefundedAmount);
            final String _tmpFloorName;
            if (_cursor.isNull(_cursorIndexOfFloorName)) {
              _tmpFloorName = null;
            } else {
              _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
            }
            _item.setFloorName(_tmpFloorName);
            final String _tmpValidationPayerName;
            if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
              _tmpValidationPayerName = null;
            } else {
              _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
            }
            _item.setValidationPayerName(_tmpValidationPayerName);
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            _item.setRateName(_tmpRateName);
            final String _tmpKind;
            if (_cursor.isNull(_cursorIndexOfRateKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfRateKind);
            }
            // kind is set from the index looked up for the kind column.
            _item.setKind(_tmpKind);
            final Float _tmpRateAmount;
            if (_cursor.isNull(_cursorIndexOfRateAmount)) {
              _tmpRateAmount = null;
            } else {
              _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
            }
            _item.setRateAmount(_tmpRateAmount);
            final Integer _tmpRateGroupId;
            if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
              _tmpRateGroupId = null;
            } else {
              _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
            }
            _item.setRateGroupId(_tmpRateGroupId);
            final String _tmpRateKind;
            if (_cursor.isNull(_cursorIndexOfRateGroupKind)) {
              _tmpRateKind = null;
            } else {
              _tmpRateKind = _cursor.getString(_cursorIndexOfRateGroupKind);
            }
            // rate_kind is set from the index looked up for the rate_kind column.
            _item.setRateKind(_tmpRateKind);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPurchaseDetailsJson)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPurchaseDetailsJson);
            }
            _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_11));
            final String _tmpDurationText;
            if (_cursor.isNull(_cursorIndexOfDurationText)) {
              _tmpDurationText = null;
            } else {
              _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
            }
            _item.setDurationText(_tmpDurationText);
            // The payment method built above is attached to the row.
            _item.setPaymentMethod(_tmpDefaultPaymentMethod);
            _result.add(_item);
          }
          // The list is in SQLite's row order, since the query sets none.
          return _result;
        } finally {
          // The cursor is closed per emission.
          _cursor.close();
        }
      }

      // The query object goes back to the pool when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Emits the row with this id and type, or fails with EmptyResultSetException when no row has
     * both. A null type binds NULL and type = NULL is never true, so a null type always fails.
     * findByIdAndType runs the same SQL on the calling thread and returns null instead of failing.
     */
    @Override
    public Single<ParkingTime> findSingleByIdAndType(final long parkingTimeId, final String type) {
        final String _sql = "SELECT * FROM Parking_times WHERE parking_time_id = ? AND type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The id fills placeholder 1 and the type placeholder 2.
        _statement.bindLong(_argIndex, parkingTimeId);
        _argIndex = 2;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        return RxRoom.createSingle(new Callable<ParkingTime>() {
            @Override
            public ParkingTime call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
                    final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
                    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
                    final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
                    final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
                    final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
                    final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
                    final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
                    final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
                    final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
                    final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
                    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
                    final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
                    final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
                    final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
                    final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
                    final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
                    final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
                    final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
                    final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
                    final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
                    final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
                    final int _cursorIndexOfPaymentMethodEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
                    final int _cursorIndexOfPaymentMethodEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
                    final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
                    final int _cursorIndexOfPaymentMethodDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
                    final int _cursorIndexOfPaymentMethodLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
                    final int _cursorIndexOfPaymentMethodBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
                    final int _cursorIndexOfPaymentMethodExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
                    final int _cursorIndexOfPaymentMethodExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
                    final int _cursorIndexOfPaymentMethodCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
                    final int _cursorIndexOfPaymentMethodUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
                    final int _cursorIndexOfPaymentMethodDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
                    final ParkingTime _result;
                    // At most the first row is mapped.
                    if(_cursor.moveToFirst()) {
                        final PaymentMethod _tmpPaymentMethod;
                        // A null payment method comes only from all eleven embedded columns being
                        // NULL.
                        if (! (_cursor.isNull(_cursorIndexOfPaymentMethodEntityId) && _cursor.isNull(_cursorIndexOfPaymentMethodEntityType) && _cursor.isNull(_cursorIndexOfPaymentMethodName) && _cursor.isNull(_cursorIndexOfPaymentMethodDescription) && _cursor.isNull(_cursorIndexOfPaymentMethodLast4) && _cursor.isNull(_cursorIndexOfPaymentMethodBalance) && _cursor.isNull(_cursorIndexOfPaymentMethodExpMonth) && _cursor.isNull(_cursorIndexOfPaymentMethodExpYear) && _cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodDefault))) {
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfPaymentMethodEntityId);
                            final PaymentEntityType _tmpType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPaymentMethodEntityType);
                            }
                            // Type name back to PaymentEntityType through the shared converter.
                            _tmpType = __paymentEntityTypeConverter.fromName(_tmp);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfPaymentMethodName);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfPaymentMethodDescription);
                            }
                            final String _tmpLast4;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodLast4)) {
                                _tmpLast4 = null;
                            } else {
                                _tmpLast4 = _cursor.getString(_cursorIndexOfPaymentMethodLast4);
                            }
                            final Double _tmpBalance;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodBalance)) {
                                _tmpBalance = null;
                            } else {
                                _tmpBalance = _cursor.getDouble(_cursorIndexOfPaymentMethodBalance);
                            }
                            final Integer _tmpExpMonth;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodExpMonth)) {
                                _tmpExpMonth = null;
                            } else {
                                _tmpExpMonth = _cursor.getInt(_cursorIndexOfPaymentMethodExpMonth);
                            }
                            final Integer _tmpExpYear;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodExpYear)) {
                                _tmpExpYear = null;
                            } else {
                                _tmpExpYear = _cursor.getInt(_cursorIndexOfPaymentMethodExpYear);
                            }
                            final Date _tmpCreatedAt;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfPaymentMethodCreatedAt);
                            }
                            _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
                            final Date _tmpUpdatedAt;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfPaymentMethodUpdatedAt);
                            }
                            _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
                            final boolean _tmpDefault;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentMethodDefault);
                            // Any non-zero stored default reads as true.
                            _tmpDefault = _tmp_3 != 0;
                            _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
                        }  else  {
                            _tmpPaymentMethod = null;
                        }
                        // The entity is filled through setters once the payment method is known.
                        _result = new ParkingTime();
                        final int _tmpParkingTimeId;
                        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
                        _result.setParkingTimeId(_tmpParkingTimeId);
                        final String _tmpType_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType_1 = null;
                        } else {
                            _tmpType_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType_1);
                        final Date _tmpCreatedAt_1;
                        final Long _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_4);
                        _result.setCreatedAt(_tmpCreatedAt_1);
                        final Date _tmpStartsAt;
                        final Long _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getLong(_cursorIndexOfStartsAt);
                        }
                        _tmpStartsAt = __dateConverter.toDate(_tmp_5);
                        _result.setStartsAt(_tmpStartsAt);
                        final Date _tmpExpires;
                        final Long _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfExpires)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getLong(_cursorIndexOfExpires);
                        }
                        _tmpExpires = __dateConverter.toDate(_tmp_6);
                        _result.setExpires(_tmpExpires);
                        final int _tmpOrderNumber;
                        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
                        _result.setOrderNumber(_tmpOrderNumber);
                        final double _tmpOrderTotal;
                        _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
                        _result.setOrderTotal(_tmpOrderTotal);
                        final int _tmpLocationId;
                        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
                        _result.setLocationId(_tmpLocationId);
                        final int _tmpProfileId;
                        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                        _result.setProfileId(_tmpProfileId);
                        final String _tmpPromoCode;
                        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                            _tmpPromoCode = null;
                        } else {
                            _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                        }
                        _result.setPromoCode(_tmpPromoCode);
                        final String _tmpPromoCodeProvider;
                        if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
                            _tmpPromoCodeProvider = null;
                        } else {
                            _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
                        }
                        _result.setPromoCodeProvider(_tmpPromoCodeProvider);
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfVehicles)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfVehicles);
                        }
                        _result.setVehicles(__vehicleListConverter.fromJson(_tmp_7));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        _result.setPayment(__paymentConverter.fromJson(_tmp_8));
                        final boolean _tmpCancelled;
                        final int _tmp_9;
                        _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
                        _tmpCancelled = _tmp_9 != 0;
                        _result.setCancelled(_tmpCancelled);
                        final String _tmpMarketTimeZone;
                        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
                            _tmpMarketTimeZone = null;
                        } else {
                            _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
                        }
                        _result.setMarketTimeZone(_tmpMarketTimeZone);
                        final String _tmpLocationName;
                        if (_cursor.isNull(_cursorIndexOfLocationName)) {
                            _tmpLocationName = null;
                        } else {
                            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
                        }
                        _result.setLocationName(_tmpLocationName);
                        final String _tmpLocationAddress;
                        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
                            _tmpLocationAddress = null;
                        } else {
                            _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
                        }
                        _result.setLocationAddress(_tmpLocationAddress);
                        final double _tmpRefundedAmount;
                        _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
                        _result.setRefundedAmount(_tmpRefundedAmount);
                        final String _tmpFloorName;
                        if (_cursor.isNull(_cursorIndexOfFloorName)) {
                            _tmpFloorName = null;
                        } else {
                            _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
                        }
                        _result.setFloorName(_tmpFloorName);
                        final String _tmpValidationPayerName;
                        if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
                            _tmpValidationPayerName = null;
                        } else {
                            _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
                        }
                        _result.setValidationPayerName(_tmpValidationPayerName);
                        final String _tmpRateName;
                        if (_cursor.isNull(_cursorIndexOfRateName)) {
                            _tmpRateName = null;
                        } else {
                            _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
                        }
                        _result.setRateName(_tmpRateName);
                        final String _tmpKind;
                        if (_cursor.isNull(_cursorIndexOfKind)) {
                            _tmpKind = null;
                        } else {
                            _tmpKind = _cursor.getString(_cursorIndexOfKind);
                        }
                        _result.setKind(_tmpKind);
                        final Float _tmpRateAmount;
                        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
                            _tmpRateAmount = null;
                        } else {
                            _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
                        }
                        _result.setRateAmount(_tmpRateAmount);
                        final Integer _tmpRateGroupId;
                        if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
                            _tmpRateGroupId = null;
                        } else {
                            _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
                        }
                        _result.setRateGroupId(_tmpRateGroupId);
                        final String _tmpRateKind;
                        if (_cursor.isNull(_cursorIndexOfRateKind)) {
                            _tmpRateKind = null;
                        } else {
                            _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
                        }
                        _result.setRateKind(_tmpRateKind);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfPurchaseDetails);
                        }
                        _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_10));
                        final String _tmpDurationText;
                        if (_cursor.isNull(_cursorIndexOfDurationText)) {
                            _tmpDurationText = null;
                        } else {
                            _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
                        }
                        _result.setDurationText(_tmpDurationText);
                        // The payment method is attached last.
                        _result.setPaymentMethod(_tmpPaymentMethod);
                    } else {
                        _result = null;
                    }
                    // No row turns into an error on the Single, carrying the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when the exception is thrown.
                    _cursor.close();
                }
            }

            // The query object is released when the callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Sets expires for every row with the given order number, in one transaction on the calling
     * thread; id is an order number, not a parking_time_id. A date the converter maps to null
     * stores NULL, after which the active-time queries stop matching those rows, since expires > ?
     * is never true for NULL.
     */
    @Override
    public void updateExpiry(final int id, final Date date) {
        __db.assertNotSuspendingTransaction();
        // Acquires the shared statement before the transaction opens; it is released in finally
        // after the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderExpiry.acquire();
        int _argIndex = 1;
        final Long _tmp;
        // The new expiry is converted with the same converter the readers use, so it compares
        // correctly with the `now` values passed to the queries.
        _tmp = __dateConverter.toTimestamp(date);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        // The order number fills placeholder 2, the WHERE clause.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The changed row count is discarded; an order number with no rows updates nothing and
            // raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returning the statement here lets the next updateExpiry call reuse the compiled SQL.
            __preparedStmtOfUpdateOrderExpiry.release(_stmt);
        }
    }

  /**
   * Returns the row with this parking_time_id, on the calling thread, or null when none exists.
   */
  @Override
  public ParkingTime findByIdSync(long parkingTimeId) {
    final String _sql = "SELECT * FROM Parking_times WHERE parking_time_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parkingTimeId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied; it is closed and the query released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
      final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
      final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
      final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
      final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
      final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
      final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
      final int _cursorIndexOfPaymentMethod_Id = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
      final int _cursorIndexOfPaymentMethod_Type = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
      final int _cursorIndexOfPaymentMethod_Name = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
      final int _cursorIndexOfPaymentMethod_Description = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
      final int _cursorIndexOfPaymentMethod_Last4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
      final int _cursorIndexOfPaymentMethod_Balance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
      final int _cursorIndexOfPaymentMethod_Exp_month = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
      final int _cursorIndexOfPaymentMethod_Exp_year = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
      final int _cursorIndexOfPaymentMethod_CreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
      final int _cursorIndexOfPaymentMethod_UpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
      final int _cursorIndexOfPaymentMethod_Default = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
      final ParkingTime _result;
      // moveToFirst is false for an unknown id, which leads to the null result.
      if (_cursor.moveToFirst()) {
        final PaymentMethod _tmpPaymentMethod;
        // The embedded payment method is absent only when all of its columns are null
        if (_cursor.isNull(_cursorIndexOfPaymentMethod_Id) && _cursor.isNull(_cursorIndexOfPaymentMethod_Type) && _cursor.isNull(_cursorIndexOfPaymentMethod_Name) && _cursor.isNull(_cursorIndexOfPaymentMethod_Description) && _cursor.isNull(_cursorIndexOfPaymentMethod_Last4) && _cursor.isNull(_cursorIndexOfPaymentMethod_Balance) && _cursor.isNull(_cursorIndexOfPaymentMethod_Exp_month) && _cursor.isNull(_cursorIndexOfPaymentMethod_Exp_year) && _cursor.isNull(_cursorIndexOfPaymentMethod_CreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethod_UpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethod_Default)) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfPaymentMethod_Id);
          final PaymentEntityType _tmpEntityType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Type)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPaymentMethod_Type);
          }
          _tmpEntityType = __paymentEntityTypeConverter.fromName(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Name)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfPaymentMethod_Name);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Description)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfPaymentMethod_Description);
          }
          final String _tmpLast4;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Last4)) {
            _tmpLast4 = null;
          } else {
            _tmpLast4 = _cursor.getString(_cursorIndexOfPaymentMethod_Last4);
          }
          final Double _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Balance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _cursor.getDouble(_cursorIndexOfPaymentMethod_Balance);
          }
          final Integer _tmpExp_month;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Exp_month)) {
            _tmpExp_month = null;
          } else {
            _tmpExp_month = _cursor.getInt(_cursorIndexOfPaymentMethod_Exp_month);
          }
          final Integer _tmpExp_year;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Exp_year)) {
            _tmpExp_year = null;
          } else {
            _tmpExp_year = _cursor.getInt(_cursorIndexOfPaymentMethod_Exp_year);
          }
          final Date _tmpCreatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_CreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfPaymentMethod_CreatedAt);
          }
          _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
          final Date _tmpUpdatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_UpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfPaymentMethod_UpdatedAt);
          }
          _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
          final boolean _tmpDefault;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentMethod_Default);
          // The default flag reads true for any non-zero value.
          _tmpDefault = _tmp_3 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExp_month,_tmpExp_year,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
        }
        _result = new ParkingTime();
        // This reader uses conditional expressions instead of temporaries for the flat columns;
        // the mapping matches the other readers, with a NULL text column becoming null.
        _result.setParkingTimeId(_cursor.getInt(_cursorIndexOfParkingTimeId));
        _result.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        final Date _tmpCreatedAt_1;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_4);
        _result.setCreatedAt(_tmpCreatedAt_1);
        final Date _tmpStartsAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = __dateConverter.toDate(_tmp_5);
        _result.setStartsAt(_tmpStartsAt);
        final Date _tmpExpires;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfExpires);
        }
        _tmpExpires = __dateConverter.toDate(_tmp_6);
        _result.setExpires(_tmpExpires);
        // Order number, total, location id and profile id are plain reads with no null handling.
        _result.setOrderNumber(_cursor.getInt(_cursorIndexOfOrderNumber));
        _result.setOrderTotal(_cursor.getDouble(_cursorIndexOfOrderTotal));
        _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _result.setProfileId(_cursor.getInt(_cursorIndexOfProfileId));
        _result.setPromoCode(_cursor.isNull(_cursorIndexOfPromoCode) ? null : _cursor.getString(_cursorIndexOfPromoCode));
        _result.setPromoCodeProvider(_cursor.isNull(_cursorIndexOfPromoCodeProvider) ? null : _cursor.getString(_cursorIndexOfPromoCodeProvider));
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfVehicles);
        }
        _result.setVehicles(__vehicleListConverter.fromJson(_tmp_7));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
        }
        // last_payment JSON goes back through the payment converter.
        _result.setPayment(__paymentConverter.fromJson(_tmp_8));
        final boolean _tmpCancelled;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_9 != 0;
        _result.setCancelled(_tmpCancelled);
        _result.setMarketTimeZone(_cursor.isNull(_cursorIndexOfMarketTimeZone) ? null : _cursor.getString(_cursorIndexOfMarketTimeZone));
        _result.setLocationName(_cursor.isNull(_cursorIndexOfLocationName) ? null : _cursor.getString(_cursorIndexOfLocationName));
        _result.setLocationAddress(_cursor.isNull(_cursorIndexOfLocationAddress) ? null : _cursor.getString(_cursorIndexOfLocationAddress));
        _result.setRefundedAmount(_cursor.getDouble(_cursorIndexOfRefundedAmount));
        _result.setFloorName(_cursor.isNull(_cursorIndexOfFloorName) ? null : _cursor.getString(_cursorIndexOfFloorName));
        _result.setValidationPayerName(_cursor.isNull(_cursorIndexOfValidationPayerName) ? null : _cursor.getString(_cursorIndexOfValidationPayerName));
        _result.setRateName(_cursor.isNull(_cursorIndexOfRateName) ? null : _cursor.getString(_cursorIndexOfRateName));
        _result.setKind(_cursor.isNull(_cursorIndexOfKind) ? null : _cursor.getString(_cursorIndexOfKind));
        // rate_amount and rate_group_id keep NULL as null through the conditional expressions.
        _result.setRateAmount(_cursor.isNull(_cursorIndexOfRateAmount) ? null : _cursor.getFloat(_cursorIndexOfRateAmount));
        _result.setRateGroupId(_cursor.isNull(_cursorIndexOfRateGroupId) ? null : _cursor.getInt(_cursorIndexOfRateGroupId));
        _result.setRateKind(_cursor.isNull(_cursorIndexOfRateKind) ? null : _cursor.getString(_cursorIndexOfRateKind));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPurchaseDetails);
        }
        _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_10));
        _result.setDurationText(_cursor.isNull(_cursorIndexOfDurationText) ? null : _cursor.getString(_cursorIndexOfDurationText));
        // The payment method, possibly null, is attached last.
        _result.setPaymentMethod(_tmpPaymentMethod);
      } else {
        _result = null;
      }
      // Null means no row has this id.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned here, so it must not be used after this method ends.
      _statement.release();
    }
  }

  /**
   * Emits, as a Single, the rows of one location that are created before, expire after and start
   * before `now` and are not cancelled, newest created first. listByLocation runs the identical
   * SQL synchronously and returns a plain list.
   */
  @Override
  public Single<List<ParkingTime>> findActiveByLocation(long locationId, long now) {
    final String _sql = "SELECT * FROM Parking_times WHERE location_id = ? AND created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Placeholders are numbered left to right in the SQL: location id first, then `now` three
    // times for created_at, expires and starts_at.
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    // The query runs on subscription with the values bound above, and again with the same values
    // on each new subscription.
    return RxRoom.createSingle(new Callable<List<ParkingTime>>() {
      @Override
      public List<ParkingTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name on each run.
          final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
          final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
          final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
          final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
          final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
          final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
          final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
          final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
          final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
          final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
          final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
          final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
          final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
          final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
          final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
          final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
          // Empty matches emit an empty list, not an error.
          final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The embedded payment method is absent when all of its columns are null
            final PaymentMethod _tmpPaymentMethod;
            // Builds the payment method unless every embedded column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfIsDefault))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final PaymentEntityType _tmpEntityType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfEntityType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfEntityType);
              }
              // Type name back to PaymentEntityType.
              _tmpEntityType = __paymentEntityTypeConverter.fromName(_tmp);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpLast4;
              if (_cursor.isNull(_cursorIndexOfLast4)) {
                _tmpLast4 = null;
              } else {
                _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
              }
              final Double _tmpBalance;
              if (_cursor.isNull(_cursorIndexOfBalance)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
              }
              final Integer _tmpExpMonth;
              if (_cursor.isNull(_cursorIndexOfExpMonth)) {
                _tmpExpMonth = null;
              } else {
                _tmpExpMonth = _cursor.getInt(_cursorIndexOfExpMonth);
              }
              final Integer _tmpExpYear;
              if (_cursor.isNull(_cursorIndexOfExpYear)) {
                _tmpExpYear = null;
              } else {
                _tmpExpYear = _cursor.getInt(_cursorIndexOfExpYear);
              }
              final Date _tmpCreatedAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
              }
              _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
              final Date _tmpUpdatedAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
              final boolean _tmpIsDefault;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefault);
              // Stored 1 reads as true.
              _tmpIsDefault = _tmp_3 != 0;
              _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsDefault);
            } else {
              _tmpPaymentMethod = null;
            }
            final ParkingTime _item;
            // Per-row entity filled through setters.
            _item = new ParkingTime();
            final int _tmpParkingTimeId;
            _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
            _item.setParkingTimeId(_tmpParkingTimeId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final Date _tmpCreatedAt_1;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_4);
            _item.setCreatedAt(_tmpCreatedAt_1);
            final Date _tmpStartsAt;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = __dateConverter.toDate(_tmp_5);
            _item.setStartsAt(_tmpStartsAt);
            final Date _tmpExpires;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpires)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfExpires);
            }
            _tmpExpires = __dateConverter.toDate(_tmp_6);
            _item.setExpires(_tmpExpires);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _item.setOrderNumber(_tmpOrderNumber);
            final double _tmpOrderTotal;
            _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
            _item.setOrderTotal(_tmpOrderTotal);
            final int _tmpLocationId;
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item.setLocationId(_tmpLocationId);
            final int _tmpProfileId;
            _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
            _item.setProfileId(_tmpProfileId);
            final String _tmpPromoCode;
            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
              _tmpPromoCode = null;
            } else {
              _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
            }
            _item.setPromoCode(_tmpPromoCode);
            final String _tmpPromoCodeProvider;
            if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
              _tmpPromoCodeProvider = null;
            } else {
              _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
            }
            _item.setPromoCodeProvider(_tmpPromoCodeProvider);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVehicles);
            }
            _item.setVehicles(__vehicleListConverter.fromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
            }
            _item.setPayment(__paymentConverter.fromJson(_tmp_8));
            final boolean _tmpCancelled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
            // Always false here, because the SQL keeps only cancelled = 0 rows.
            _tmpCancelled = _tmp_9 != 0;
            _item.setCancelled(_tmpCancelled);
            final String _tmpMarketTimeZone;
            if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
              _tmpMarketTimeZone = null;
            } else {
              _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
            }
            _item.setMarketTimeZone(_tmpMarketTimeZone);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            _item.setLocationName(_tmpLocationName);
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            _item.setLocationAddress(_tmpLocationAddress);
            final double _tmpRefundedAmount;
            _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
            _item.setRefundedAmount(_tmpRefundedAmount);
            final String _tmpFloorName;
            if (_cursor.isNull(_cursorIndexOfFloorName)) {
              _tmpFloorName = null;
            } else {
              _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
            }
            _item.setFloorName(_tmpFloorName);
            final String _tmpValidationPayerName;
            if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
              _tmpValidationPayerName = null;
            } else {
              _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
            }
            _item.setValidationPayerName(_tmpValidationPayerName);
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            _item.setRateName(_tmpRateName);
            final String _tmpKind;
            if (_cursor.isNull(_cursorIndexOfKind)) {
              _tmpKind = null;
            } else {
              _tmpKind = _cursor.getString(_cursorIndexOfKind);
            }
            _item.setKind(_tmpKind);
            final Float _tmpRateAmount;
            if (_cursor.isNull(_cursorIndexOfRateAmount)) {
              _tmpRateAmount = null;
            } else {
              _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
            }
            _item.setRateAmount(_tmpRateAmount);
            final Integer _tmpRateGroupId;
            if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
              _tmpRateGroupId = null;
            } else {
              _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
            }
            _item.setRateGroupId(_tmpRateGroupId);
            final String _tmpRateKind;
            if (_cursor.isNull(_cursorIndexOfRateKind)) {
              _tmpRateKind = null;
            } else {
              _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
            }
            _item.setRateKind(_tmpRateKind);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPurchaseDetails);
            }
            _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_10));
            final String _tmpDurationText;
            if (_cursor.isNull(_cursorIndexOfDurationText)) {
              _tmpDurationText = null;
            } else {
              _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
            }
            _item.setDurationText(_tmpDurationText);
            // The payment method is attached last.
            _item.setPaymentMethod(_tmpPaymentMethod);
            _result.add(_item);
          }
          // Rows are newest created first, as the SQL orders them.
          return _result;
        } finally {
          // The cursor is closed per run; the query object stays for later subscriptions.
          _cursor.close();
        }
      }

      // The query object is released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the total number of rows in Parking_times on the calling thread. COUNT(*) always
   * yields one row, so the 0 fallback only covers an empty cursor.
   */
  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM Parking_times";
    // Zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned before the count reaches the caller.
      _statement.release();
    }
  }

  /**
   * Deletes the row with the entity's parking_time_id inside a transaction on the calling thread;
   * the other fields of the entity are ignored, and a missing row is not an error.
   */
  @Override
  public void delete(final ParkingTime time) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and runs the DELETE; the affected row count is discarded.
      __deletionAdapterOfParkingTime.handle(time);
      __db.setTransactionSuccessful();
    } finally {
      // Without the success mark, a failed delete is rolled back here.
      __db.endTransaction();
    }
  }

  /**
   * Same as findLocationByOrderNumber but keyed by parking_time_id. If the parking time does not
   * exist, the subquery yields NULL and matches no Location; if its location_id has no Location
   * row, nothing matches either. Both cases make the Single fail with EmptyResultSetException.
   */
  @Override
  public Single<Location> findLocationByParkingTimeId(long id) {
    final String _sql = "SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Parking_times WHERE parking_time_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parking time id is the only placeholder and sits inside the subquery.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Location columns are resolved by name; a missing one makes the Single fail.
          final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfIsDeadRate = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_rate");
          final int _cursorIndexOfAllowReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_reservations");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfReservationInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_instructions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLicensePlatePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "license_plate_purchase_required");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMarketID = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
          final int _cursorIndexOfOverlayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_points");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfIsOverloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "overloaded");
          final int _cursorIndexOfAllowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_durations");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "occupancy_survey_type");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfFloors = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_names");
          final int _cursorIndexOfAdvertisingMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "advertising_message");
          final int _cursorIndexOfSessionTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "session_terms_of_purchase_link");
          final int _cursorIndexOfReservationTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_terms_of_purchase_link");
          final int _cursorIndexOfSubscriptionTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_terms_of_purchase_link");
          final int _cursorIndexOfReservationCancellationPolicyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_cancellation_policy_link");
          final int _cursorIndexOfSubscriptionCancellationPolicyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_cancellation_policy_link");
          final int _cursorIndexOfSectionFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_features_count");
          final int _cursorIndexOfNotSectionFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
          final int _cursorIndexOfAllowEndlessSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_endless_sessions");
          final int _cursorIndexOfAllowRateGroupsForParking = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_rate_groups_for_parking");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_name");
          final int _cursorIndexOfCompetitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_competitor");
          final int _cursorIndexOfDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
          final int _cursorIndexOfEditRatesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_rates_url");
          final int _cursorIndexOfEditFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_features_url");
          final int _cursorIndexOfIsPromoCodePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_purchase_required");
          final int _cursorIndexOfPromoCodePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_prompt");
          final int _cursorIndexOfGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "grace_period");
          final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_info");
          final int _cursorIndexOfStartParkingText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_parking_info");
          final int _cursorIndexOfMessageMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text_multiplier");
          final Location _result;
          // Only the first matching Location row is mapped.
          if (_cursor.moveToFirst()) {
            _result = new Location();
            final int _tmpLocationID;
            _tmpLocationID = _cursor.getInt(_cursorIndexOfLocationID);
            _result.setLocationID(_tmpLocationID);
            final boolean _tmpIsDeadRate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeadRate);
            // dead_rate becomes true for any non-zero stored value.
            _tmpIsDeadRate = _tmp != 0;
            _result.setDeadRate(_tmpIsDeadRate);
            final boolean _tmpAllowsReservation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowReservation);
            _tmpAllowsReservation = _tmp_1 != 0;
            _result.setAllowReservation(_tmpAllowsReservation);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final String _tmpReservationInstructions;
            if (_cursor.isNull(_cursorIndexOfReservationInstructions)) {
              _tmpReservationInstructions = null;
            } else {
              _tmpReservationInstructions = _cursor.getString(_cursorIndexOfReservationInstructions);
            }
            _result.setReservationInstructions(_tmpReservationInstructions);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            // Latitude and longitude are plain floats with no null handling.
            _result.setLatitude(_tmpLatitude);
            final boolean _tmpLicensePlatePurchaseRequired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLicensePlatePurchaseRequired);
            _tmpLicensePlatePurchaseRequired = _tmp_2 != 0;
            _result.setLicensePlatePurchaseRequired(_tmpLicensePlatePurchaseRequired);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final long _tmpMarketID;
            _tmpMarketID = _cursor.getLong(_cursorIndexOfMarketID);
            _result.setMarketID(_tmpMarketID);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOverlayPoints);
            }
            // Overlay points JSON goes through its converter; a NULL column is passed on as null.
            _result.setOverlayPoints(__overlayPointsListConverter.fromJson(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhoto);
            }
            // The photo JSON is parsed by its own converter.
            _result.setPhoto(__photoConverter.fromJson(_tmp_4));
            final boolean _tmpIsOverloaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOverloaded);
            _tmpIsOverloaded = _tmp_5 != 0;
            _result.setOverloaded(_tmpIsOverloaded);
            final boolean _tmpAllowsDurations;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllowDuration);
            _tmpAllowsDurations = _tmp_6 != 0;
            _result.setAllowsDurations(_tmpAllowsDurations);
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            _result.setSurveyType(_tmpSurveyType);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfColorTheme);
            }
            // Color theme and floor names are parsed from JSON by their converters.
            _result.setColorTheme(__colorThemeConverter.fromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFloors);
            }
            _result.setFloors(__floorsListConverter.fromJson(_tmp_8));
            final String _tmpAdvertisingMessage;
            if (_cursor.isNull(_cursorIndexOfAdvertisingMessage)) {
              _tmpAdvertisingMessage = null;
            } else {
              _tmpAdvertisingMessage = _cursor.getString(_cursorIndexOfAdvertisingMessage);
            }
            _result.setAdvertisingMessage(_tmpAdvertisingMessage);
            final String _tmpSessionTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfSessionTermsOfPurchaseLink)) {
              _tmpSessionTermsOfPurchaseLink = null;
            } else {
              _tmpSessionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSessionTermsOfPurchaseLink);
            }
            _result.setSessionTermsOfPurchaseLink(_tmpSessionTermsOfPurchaseLink);
            final String _tmpReservationTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfReservationTermsOfPurchaseLink)) {
              _tmpReservationTermsOfPurchaseLink = null;
            } else {
              _tmpReservationTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfReservationTermsOfPurchaseLink);
            }
            _result.setReservationTermsOfPurchaseLink(_tmpReservationTermsOfPurchaseLink);
            final String _tmpSubscriptionTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTermsOfPurchaseLink)) {
              _tmpSubscriptionTermsOfPurchaseLink = null;
            } else {
              _tmpSubscriptionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSubscriptionTermsOfPurchaseLink);
            }
            _result.setSubscriptionTermsOfPurchaseLink(_tmpSubscriptionTermsOfPurchaseLink);
            final String _tmpReservationCancellationPolicyLink;
            if (_cursor.isNull(_cursorIndexOfReservationCancellationPolicyLink)) {
              _tmpReservationCancellationPolicyLink = null;
            } else {
              _tmpReservationCancellationPolicyLink = _cursor.getString(_cursorIndexOfReservationCancellationPolicyLink);
            }
            _result.setReservationCancellationPolicyLink(_tmpReservationCancellationPolicyLink);
            final String _tmpSubscriptionCancellationPolicyLink;
            if (_cursor.isNull(_cursorIndexOfSubscriptionCancellationPolicyLink)) {
              _tmpSubscriptionCancellationPolicyLink = null;
            } else {
              _tmpSubscriptionCancellationPolicyLink = _cursor.getString(_cursorIndexOfSubscriptionCancellationPolicyLink);
            }
            _result.setSubscriptionCancellationPolicyLink(_tmpSubscriptionCancellationPolicyLink);
            final int _tmpButtonLocationFeaturesCount;
            _tmpButtonLocationFeaturesCount = _cursor.getInt(_cursorIndexOfSectionFeaturesCount);
            // section_features_count goes into the button feature count and
            // not_section_features_count into the location feature count.
            _result.setButtonLocationFeaturesCount(_tmpButtonLocationFeaturesCount);
            final int _tmpLocationFeaturesCount;
            _tmpLocationFeaturesCount = _cursor.getInt(_cursorIndexOfNotSectionFeaturesCount);
            _result.setLocationFeaturesCount(_tmpLocationFeaturesCount);
            final Boolean _tmpAllowEndlessSessions;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
            }
            // A NULL column stays null; otherwise 0 gives false and any other value true.
            if (_tmp_9 == null) {
              _tmpAllowEndlessSessions = null;
            } else {
              _tmpAllowEndlessSessions = _tmp_9 != 0;
            }
            _result.setAllowEndlessSessions(_tmpAllowEndlessSessions);
            final Boolean _tmpAllowRateGroups;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAllowRateGroupsForParking)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfAllowRateGroupsForParking);
            }
            if (_tmp_10 == null) {
              _tmpAllowRateGroups = null;
            } else {
              // Same three-way mapping for allow_rate_groups_for_parking.
              _tmpAllowRateGroups = _tmp_10 != 0;
            }
            _result.setAllowRateGroups(_tmpAllowRateGroups);
            final String _tmpPropertyName;
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            _result.setPropertyName(_tmpPropertyName);
            final boolean _tmpIsCompetitor;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfCompetitor);
            _tmpIsCompetitor = _tmp_11 != 0;
            _result.setCompetitor(_tmpIsCompetitor);
            final boolean _tmpIsDemo;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfDemo);
            _tmpIsDemo = _tmp_12 != 0;
            // is_competitor and is_demo are plain booleans, never null.
            _result.setDemo(_tmpIsDemo);
            final String _tmpEditRatesUrl;
            if (_cursor.isNull(_cursorIndexOfEditRatesUrl)) {
              _tmpEditRatesUrl = null;
            } else {
              _tmpEditRatesUrl = _cursor.getString(_cursorIndexOfEditRatesUrl);
            }
            _result.setEditRatesUrl(_tmpEditRatesUrl);
            final String _tmpEditFeatureUrl;
            if (_cursor.isNull(_cursorIndexOfEditFeatureUrl)) {
              _tmpEditFeatureUrl = null;
            } else {
              _tmpEditFeatureUrl = _cursor.getString(_cursorIndexOfEditFeatureUrl);
            }
            _result.setEditFeatureUrl(_tmpEditFeatureUrl);
            final Boolean _tmpIsPromoCodePurchaseRequired;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfIsPromoCodePurchaseRequired)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsPromoCodePurchaseRequired);
            }
            if (_tmp_13 == null) {
              _tmpIsPromoCodePurchaseRequired = null;
            } else {
              // promo_code_purchase_required keeps null apart from false.
              _tmpIsPromoCodePurchaseRequired = _tmp_13 != 0;
            }
            _result.setIsPromoCodePurchaseRequired(_tmpIsPromoCodePurchaseRequired);
            final String _tmpPromoCodePrompt;
            if (_cursor.isNull(_cursorIndexOfPromoCodePrompt)) {
              _tmpPromoCodePrompt = null;
            } else {
              _tmpPromoCodePrompt = _cursor.getString(_cursorIndexOfPromoCodePrompt);
            }
            _result.setPromoCodePrompt(_tmpPromoCodePrompt);
            final Integer _tmpGracePeriod;
            if (_cursor.isNull(_cursorIndexOfGracePeriod)) {
              _tmpGracePeriod = null;
            } else {
              _tmpGracePeriod = _cursor.getInt(_cursorIndexOfGracePeriod);
            }
            // grace_period stays null when its column is NULL.
            _result.setGracePeriod(_tmpGracePeriod);
            final String _tmpVehicleInfo;
            if (_cursor.isNull(_cursorIndexOfVehicleInfo)) {
              _tmpVehicleInfo = null;
            } else {
              _tmpVehicleInfo = _cursor.getString(_cursorIndexOfVehicleInfo);
            }
            _result.setVehicleInfo(_tmpVehicleInfo);
            final String _tmpStartParkingText;
            if (_cursor.isNull(_cursorIndexOfStartParkingText)) {
              _tmpStartParkingText = null;
            } else {
              _tmpStartParkingText = _cursor.getString(_cursorIndexOfStartParkingText);
            }
            _result.setStartParkingText(_tmpStartParkingText);
            final double _tmpMessageMultiplier;
            _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
            // The message multiplier is a plain double.
            _result.setMessageMultiplier(_tmpMessageMultiplier);
          } else {
            _result = null;
          }
          // No row turns into EmptyResultSetException on the Single.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the exception is thrown.
          _cursor.close();
        }
      }

      // The query object is released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous twin of findActiveByLocation, with the same SQL and binding order; returns the
   * rows on the calling thread, newest created first, and an empty list when nothing matches.
   */
  @Override
  public List<ParkingTime> listByLocation(long locationId, long timestamp) {
    final String _sql = "SELECT * FROM Parking_times WHERE location_id = ? AND created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Location id first, then timestamp three times, following placeholder order in the SQL.
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in finally, so the returned list holds no
    // database resources.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once before the loop.
      final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
      final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
      final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
      final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
      final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
      final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
      final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
      final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
      final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
      final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
      // Empty matches give an empty list, never null.
      final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingTime _item;
        // Entity filled through setters, flat columns first.
        _item = new ParkingTime();
        final int _tmpParkingTimeId;
        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
        _item.setParkingTimeId(_tmpParkingTimeId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Date _tmpCreatedAt;
        _tmpCreatedAt = __dateConverter.toDate(_tmp);
        _item.setCreatedAt(_tmpCreatedAt);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        final Date _tmpStartsAt;
        _tmpStartsAt = __dateConverter.toDate(_tmp_1);
        _item.setStartsAt(_tmpStartsAt);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpires);
        }
        final Date _tmpExpires;
        _tmpExpires = __dateConverter.toDate(_tmp_2);
        _item.setExpires(_tmpExpires);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _item.setOrderNumber(_tmpOrderNumber);
        final double _tmpOrderTotal;
        _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
        _item.setOrderTotal(_tmpOrderTotal);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _item.setProfileId(_tmpProfileId);
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        _item.setPromoCode(_tmpPromoCode);
        final String _tmpPromoCodeProvider;
        if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
          _tmpPromoCodeProvider = null;
        } else {
          _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
        }
        _item.setPromoCodeProvider(_tmpPromoCodeProvider);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfVehicles);
        }
        _item.setVehicles(__vehicleListConverter.fromJson(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPayment);
        }
        _item.setPayment(__paymentConverter.fromJson(_tmp_4));
        final boolean _tmpCancelled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_5 != 0;
        // Always false here, because the SQL keeps only cancelled = 0 rows.
        _item.setCancelled(_tmpCancelled);
        final String _tmpMarketTimeZone;
        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
          _tmpMarketTimeZone = null;
        } else {
          _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
        }
        _item.setMarketTimeZone(_tmpMarketTimeZone);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _item.setLocationAddress(_tmpLocationAddress);
        final double _tmpRefundedAmount;
        _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
        _item.setRefundedAmount(_tmpRefundedAmount);
        final String _tmpFloorName;
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _tmpFloorName = null;
        } else {
          _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        }
        _item.setFloorName(_tmpFloorName);
        final String _tmpValidationPayerName;
        if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
          _tmpValidationPayerName = null;
        } else {
          _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
        }
        _item.setValidationPayerName(_tmpValidationPayerName);
        final String _tmpRateName;
        if (_cursor.isNull(_cursorIndexOfRateName)) {
          _tmpRateName = null;
        } else {
          _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
        }
        _item.setRateName(_tmpRateName);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Float _tmpRateAmount;
        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
          _tmpRateAmount = null;
        } else {
          _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
        }
        _item.setRateAmount(_tmpRateAmount);
        final Integer _tmpRateGroupId;
        if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
          _tmpRateGroupId = null;
        } else {
          _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
        }
        _item.setRateGroupId(_tmpRateGroupId);
        final String _tmpRateKind;
        if (_cursor.isNull(_cursorIndexOfRateKind)) {
          _tmpRateKind = null;
        } else {
          _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
        }
        _item.setRateKind(_tmpRateKind);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfPurchaseDetails);
        }
        _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_6));
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        _item.setDurationText(_tmpDurationText);
        // This reader maps the flat columns first and builds the payment method last; the order
        // does not change the result, since each value is read from its own column.
        final PaymentMethod _tmpPaymentMethod;
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault)) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final PaymentEntityType _tmpEntityType;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfEntityType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfEntityType);
          }
          // Type name back to PaymentEntityType through the shared converter.
          _tmpEntityType = __paymentEntityTypeConverter.fromName(_tmp_7);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLast4;
          if (_cursor.isNull(_cursorIndexOfLast4)) {
            _tmpLast4 = null;
          } else {
            _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
          }
          final Double _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfBalance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          }
          final Integer _tmpExpMonth;
          if (_cursor.isNull(_cursorIndexOfExpMonth)) {
            _tmpExpMonth = null;
          } else {
            _tmpExpMonth = _cursor.getInt(_cursorIndexOfExpMonth);
          }
          final Integer _tmpExpYear;
          if (_cursor.isNull(_cursorIndexOfExpYear)) {
            _tmpExpYear = null;
          } else {
            _tmpExpYear = _cursor.getInt(_cursorIndexOfExpYear);
          }
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
          }
          final Date _tmpCreatedAt_1;
          _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_8);
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmpUpdatedAt;
          _tmpUpdatedAt = __dateConverter.toDate(_tmp_9);
          final boolean _tmpDefault;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfDefault);
          // Any non-zero default flag reads as true.
          _tmpDefault = _tmp_10 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpDefault);
        }
        // The payment method, possibly null, is attached.
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to the pool here.
      _statement.release();
    }
  }

  /**
   * Synchronous lookup by id and type; returns null when no row matches both, which is always the
   * case for a null type, because type = NULL is never true.
   */
  @Override
  public ParkingTime findByIdAndType(long parkingId, String type) {
    final String _sql = "SELECT * FROM Parking_times WHERE parking_time_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The id fills placeholder 1 and the type placeholder 2.
    _statement.bindLong(_argIndex, parkingId);
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
      final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
      final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
      final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
      final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
      final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
      final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
      final int _cursorIndexOfPaymentEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
      final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
      final int _cursorIndexOfCcMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
      final int _cursorIndexOfCcYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
      final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
      final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
      final ParkingTime _result;
      // Only the first row is mapped.
      if(_cursor.moveToFirst()) {
        final PaymentMethod _tmpPaymentMethod;
        // All eleven embedded columns NULL means no payment method.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfPaymentEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfCcMonth) && _cursor.isNull(_cursorIndexOfCcYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault)) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPaymentEntityType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPaymentEntityType);
          }
          final PaymentEntityType _tmpPaymentEntityType;
          // Type name back to PaymentEntityType.
          _tmpPaymentEntityType = __paymentEntityTypeConverter.fromName(_tmp);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpLast4;
          if (_cursor.isNull(_cursorIndexOfLast4)) {
            _tmpLast4 = null;
          } else {
            _tmpLast4 = _cursor.getString(_cursorIndexOfLast4);
          }
          final Double _tmpBalance;
          if (_cursor.isNull(_cursorIndexOfBalance)) {
            _tmpBalance = null;
          } else {
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
          }
          final Integer _tmpExpMonth;
          if (_cursor.isNull(_cursorIndexOfCcMonth)) {
            _tmpExpMonth = null;
          } else {
            _tmpExpMonth = _cursor.getInt(_cursorIndexOfCcMonth);
          }
          final Integer _tmpExpYear;
          if (_cursor.isNull(_cursorIndexOfCcYear)) {
            _tmpExpYear = null;
          } else {
            _tmpExpYear = _cursor.getInt(_cursorIndexOfCcYear);
          }
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
          }
          final Date _tmpCreatedAt;
          _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedAt);
          }
          final Date _tmpUpdatedAt;
          _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
          final boolean _tmpDefault;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfDefault);
          // Stored 1 reads as true.
          _tmpDefault = _tmp_3 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpPaymentEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
        }
        // The entity is filled through setters after the payment method is known.
        _result = new ParkingTime();
        _result.setParkingTimeId(_cursor.getInt(_cursorIndexOfParkingTimeId));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmp_4);
        final Date _tmpCreatedAt_1;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt_1 = __dateConverter.toDate(_tmp_5);
        _result.setCreatedAt(_tmpCreatedAt_1);
        final Date _tmpStartsAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = __dateConverter.toDate(_tmp_6);
        _result.setStartsAt(_tmpStartsAt);
        final Date _tmpExpires;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfExpires);
        }
        _tmpExpires = __dateConverter.toDate(_tmp_7);
        _result.setExpires(_tmpExpires);
        _result.setOrderNumber(_cursor.getInt(_cursorIndexOfOrderNumber));
        _result.setOrderTotal(_cursor.getDouble(_cursorIndexOfOrderTotal));
        _result.setLocationId(_cursor.getInt(_cursorIndexOfLocationId));
        _result.setProfileId(_cursor.getInt(_cursorIndexOfProfileId));
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPromoCode);
        }
        _result.setPromoCode(_tmp_8);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfPromoCodeProvider);
        }
        _result.setPromoCodeProvider(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfVehicles);
        }
        _result.setVehicles(__vehicleListConverter.fromJson(_tmp_10));
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfPayment);
        }
        _result.setPayment(__paymentConverter.fromJson(_tmp_11));
        final boolean _tmpCancelled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_12 != 0;
        // cancelled is read back, not filtered, so a cancelled row is still returned.
        _result.setCancelled(_tmpCancelled);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfMarketTimeZone);
        }
        _result.setMarketTimeZone(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.setLocationName(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _result.setLocationAddress(_tmp_15);
        final double _tmp_16;
        _tmp_16 = _cursor.getDouble(_cursorIndexOfRefundedAmount);
        _result.setRefundedAmount(_tmp_16);
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfFloorName);
        }
        _result.setFloorName(_tmp_17);
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfValidationPayerName);
        }
        _result.setValidationPayerName(_tmp_18);
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfRateName)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfRateName);
        }
        _result.setRateName(_tmp_19);
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfKind);
        }
        _result.setKind(_tmp_20);
        final Float _tmp_21;
        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getFloat(_cursorIndexOfRateAmount);
        }
        _result.setRateAmount(_tmp_21);
        final Integer _tmp_22;
        if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getInt(_cursorIndexOfRateGroupId);
        }
        _result.setRateGroupId(_tmp_22);
        final String _tmp_23;
        if (_cursor.isNull(_cursorIndexOfRateKind)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getString(_cursorIndexOfRateKind);
        }
        _result.setRateKind(_tmp_23);
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfPurchaseDetails);
        }
        _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_24));
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfDurationText);
        }
        _result.setDurationText(_tmp_25);
        // The payment method is attached last.
        _result.setPaymentMethod(_tmpPaymentMethod);
      } else {
        _result = null;
      }
      // Null when no row has both the id and the type.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned before the result reaches the caller.
      _statement.release();
    }
  }

  /**
   * Returns parking times that are in effect at the instant `now`, newest created first. `now`
   * must be in the same units that the date columns are stored in through __dateConverter. An empty
   * list, never null, is returned when nothing matches.
   */
  @Override
  public List<ParkingTime> listCurrentlyActive(long now) {
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // All three placeholders take the same `now`; in SQL order they test created_at, expires and
    // starts_at. Example with now = 1000: created 900, starts 950, expires 1100 and cancelled 0 is
    // included, while starts_at = 1000 is excluded, because starts_at < now is strict.
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    // Throws if called within a suspending Room transaction, before any query runs.
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once before the loop.
      final int _cursorIndexOfParkingTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_time_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
      final int _cursorIndexOfPromoCodeProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_provided_by");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfLastPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "last_payment");
      final int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
      final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_time_zone");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfRefundedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refunded_amount");
      final int _cursorIndexOfFloorName = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_name");
      final int _cursorIndexOfValidationPayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "validation_payer_name");
      final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");

      final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
      final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
      final int _cursorIndexOfPurchaseDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
      final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
      final int _cursorIndexOfependEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
      final int _cursorIndexOfependEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
      final int _cursorIndexOfependName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
      final int _cursorIndexOfependDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
      final int _cursorIndexOfependLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
      final int _cursorIndexOfependBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
      final int _cursorIndexOfependExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
      final int _cursorIndexOfependExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
      final int _cursorIndexOfependCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
      final int _cursorIndexOfependUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
      final int _cursorIndexOfependDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
      // Sized to the row count; no match gives an empty list.
      final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentMethod _tmpPaymentMethod;
        final boolean _tmp;
        // The embedded payment method is absent only when all of its columns are null
        _tmp = _cursor.isNull(_cursorIndexOfependEntityId) && _cursor.isNull(_cursorIndexOfependEntityType) && _cursor.isNull(_cursorIndexOfependName) && _cursor.isNull(_cursorIndexOfependDescription) && _cursor.isNull(_cursorIndexOfependLast4) && _cursor.isNull(_cursorIndexOfependBalance) && _cursor.isNull(_cursorIndexOfependExpMonth) && _cursor.isNull(_cursorIndexOfependExpYear) && _cursor.isNull(_cursorIndexOfependCreatedAt) && _cursor.isNull(_cursorIndexOfependUpdatedAt) && _cursor.isNull(_cursorIndexOfependDefault);
        // A true value here leaves the row without a payment method.
        if (_tmp) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpPaymentMethodEntityId;
          _tmpPaymentMethodEntityId = _cursor.getLong(_cursorIndexOfependEntityId);
          final PaymentEntityType _tmpPaymentMethodEntityType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfependEntityType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfependEntityType);
          }
          // Type name back to PaymentEntityType through the shared converter.
          _tmpPaymentMethodEntityType = __paymentEntityTypeConverter.fromName(_tmp_1);
          final String _tmpPaymentMethodName;
          if (_cursor.isNull(_cursorIndexOfependName)) {
            _tmpPaymentMethodName = null;
          } else {
            _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfependName);
          }
          final String _tmpPaymentMethodDescription;
          if (_cursor.isNull(_cursorIndexOfependDescription)) {
            _tmpPaymentMethodDescription = null;
          } else {
            _tmpPaymentMethodDescription = _cursor.getString(_cursorIndexOfependDescription);
          }
          final String _tmpPaymentMethodLast4;
          if (_cursor.isNull(_cursorIndexOfependLast4)) {
            _tmpPaymentMethodLast4 = null;
          } else {
            _tmpPaymentMethodLast4 = _cursor.getString(_cursorIndexOfependLast4);
          }
          final Double _tmpPaymentMethodBalance;
          if (_cursor.isNull(_cursorIndexOfependBalance)) {
            _tmpPaymentMethodBalance = null;
          } else {
            _tmpPaymentMethodBalance = _cursor.getDouble(_cursorIndexOfependBalance);
          }
          final Integer _tmpPaymentMethodExpMonth;
          if (_cursor.isNull(_cursorIndexOfependExpMonth)) {
            _tmpPaymentMethodExpMonth = null;
          } else {
            _tmpPaymentMethodExpMonth = _cursor.getInt(_cursorIndexOfependExpMonth);
          }
          final Integer _tmpPaymentMethodExpYear;
          if (_cursor.isNull(_cursorIndexOfependExpYear)) {
            _tmpPaymentMethodExpYear = null;
          } else {
            _tmpPaymentMethodExpYear = _cursor.getInt(_cursorIndexOfependExpYear);
          }
          final Date _tmpPaymentMethodCreatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfependCreatedAt)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfependCreatedAt);
          }
          _tmpPaymentMethodCreatedAt = __dateConverter.toDate(_tmp_2);
          final Date _tmpPaymentMethodUpdatedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfependUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfependUpdatedAt);
          }
          _tmpPaymentMethodUpdatedAt = __dateConverter.toDate(_tmp_3);
          final boolean _tmpPaymentMethodDefault;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfependDefault);
          // Any non-zero default flag reads as true.
          _tmpPaymentMethodDefault = _tmp_4 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpPaymentMethodEntityId, _tmpPaymentMethodEntityType, _tmpPaymentMethodName, _tmpPaymentMethodDescription, _tmpPaymentMethodLast4, _tmpPaymentMethodBalance, _tmpPaymentMethodExpMonth, _tmpPaymentMethodExpYear, _tmpPaymentMethodCreatedAt, _tmpPaymentMethodUpdatedAt, _tmpPaymentMethodDefault);
        }
        final ParkingTime _item;
        // Entity filled through setters per row.
        _item = new ParkingTime();
        final int _tmpParkingTimeId;
        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
        _item.setParkingTimeId(_tmpParkingTimeId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final Date _tmpCreatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateConverter.toDate(_tmp_5);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpStartsAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = __dateConverter.toDate(_tmp_6);
        _item.setStartsAt(_tmpStartsAt);
        final Date _tmpExpires;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfExpires);
        }
        _tmpExpires = __dateConverter.toDate(_tmp_7);
        _item.setExpires(_tmpExpires);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _item.setOrderNumber(_tmpOrderNumber);
        final double _tmpOrderTotal;
        _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
        _item.setOrderTotal(_tmpOrderTotal);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _item.setProfileId(_tmpProfileId);
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        _item.setPromoCode(_tmpPromoCode);
        final String _tmpPromoCodeProvider;
        if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
          _tmpPromoCodeProvider = null;
        } else {
          _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
        }
        _item.setPromoCodeProvider(_tmpPromoCodeProvider);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfVehicles);
        }
        _item.setVehicles(__vehicleListConverter.fromJson(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLastPayment)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLastPayment);
        }
        _item.setPayment(__paymentConverter.fromJson(_tmp_9));
        final boolean _tmpCancelled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_10 != 0;
        // Always false here, because the SQL keeps only cancelled = 0 rows.
        _item.setCancelled(_tmpCancelled);
        final String _tmpMarketTimeZone;
        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
          _tmpMarketTimeZone = null;
        } else {
          _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
        }
        _item.setMarketTimeZone(_tmpMarketTimeZone);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _item.setLocationName(_tmpLocationName);
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _item.setLocationAddress(_tmpLocationAddress);
        final double _tmpRefundedAmount;
        _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
        _item.setRefundedAmount(_tmpRefundedAmount);
        final String _tmpFloorName;
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _tmpFloorName = null;
        } else {
          _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        }
        _item.setFloorName(_tmpFloorName);
        final String _tmpValidationPayerName;
        if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
          _tmpValidationPayerName = null;
        } else {
          _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
        }
        _item.setValidationPayerName(_tmpValidationPayerName);
        final String _tmpRateName;
        if (_cursor.isNull(_cursorIndexOfRateName)) {
          _tmpRateName = null;
        } else {
          _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
        }
        _item.setRateName(_tmpRateName);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        _item.setKind(_tmpKind);
        final Float _tmpRateAmount;
        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
          _tmpRateAmount = null;
        } else {
          _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
        }
        _item.setRateAmount(_tmpRateAmount);
        final Integer _tmpRateGroupId;
        if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
          _tmpRateGroupId = null;
        } else {
          _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
        }
        _item.setRateGroupId(_tmpRateGroupId);
        final String _tmpRateKind;
        if (_cursor.isNull(_cursorIndexOfRateKind)) {
          _tmpRateKind = null;
        } else {
          _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
        }
        _item.setRateKind(_tmpRateKind);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfPurchaseDetails);
        }
        _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_11));
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        _item.setDurationText(_tmpDurationText);
        // The payment method is attached last.
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query goes back to the pool here.
      _statement.release();
    }
  }

  /**
   * Returns the row with the greatest created_at, or null when the table is empty. The SQL sorts
   * every row newest first and only the first is mapped. SQLite sorts NULL lowest, so with DESC
   * the rows without created_at come last and are chosen only when no row has a date.
   */
  @Override
  public ParkingTime findLatest() {
    // Columns are listed explicitly, the embedded payment columns first and then the entity
    // columns aliased to their own names, so cursor positions are fixed: 0 to 10 for the payment
    // method and 11 to 37 for the rest. The constants below depend on this order, and with no
    // LIMIT the cursor covers every row though only one is used.
    final String _sql = "SELECT `payment_methodentity_id`, `payment_methodentity_type`, `payment_methodname`, `payment_methoddescription`, `payment_methodlast4`, `payment_methodbalance`, `payment_methodexp_month`, `payment_methodexp_year`, `payment_methodcreated_at`, `payment_methodupdated_at`, `payment_methoddefault`, `Parking_times`.`parking_time_id` AS `parking_time_id`, `Parking_times`.`type` AS `type`, `Parking_times`.`created_at` AS `created_at`, `Parking_times`.`starts_at` AS `starts_at`, `Parking_times`.`expires` AS `expires`, `Parking_times`.`order_number` AS `order_number`, `Parking_times`.`order_total` AS `order_total`, `Parking_times`.`location_id` AS `location_id`, `Parking_times`.`profile_id` AS `profile_id`, `Parking_times`.`promo_code` AS `promo_code`, `Parking_times`.`promo_code_provided_by` AS `promo_code_provided_by`, `Parking_times`.`vehicles` AS `vehicles`, `Parking_times`.`last_payment` AS `last_payment`, `Parking_times`.`cancelled` AS `cancelled`, `Parking_times`.`location_market_time_zone` AS `location_market_time_zone`, `Parking_times`.`location_friendly_name` AS `location_friendly_name`, `Parking_times`.`location_address` AS `location_address`, `Parking_times`.`refunded_amount` AS `refunded_amount`, `Parking_times`.`floor_name` AS `floor_name`, `Parking_times`.`validation_payer_name` AS `validation_payer_name`, `Parking_times`.`rate_name` AS `rate_name`, `Parking_times`.`kind` AS `kind`, `Parking_times`.`rate_amount` AS `rate_amount`, `Parking_times`.`rate_group_id` AS `rate_group_id`, `Parking_times`.`rate_kind` AS `rate_kind`, `Parking_times`.`purchase_details` AS `purchase_details`, `Parking_times`.`duration_text` AS `duration_text` FROM Parking_times ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions that match the SELECT list instead of name lookups, so no missing-column
      // check happens here.
      final int _cursorIndexOfepend0 = 0;
      final int _cursorIndexOfepend1 = 1;
      final int _cursorIndexOfepend2 = 2;
      final int _cursorIndexOfepend3 = 3;
      final int _cursorIndexOfepend4 = 4;
      final int _cursorIndexOfepend5 = 5;
      final int _cursorIndexOfepend6 = 6;
      final int _cursorIndexOfepend7 = 7;
      final int _cursorIndexOfepend8 = 8;
      final int _cursorIndexOfepend9 = 9;
      final int _cursorIndexOfepend10 = 10;
      // Entity columns start at 11, right after the eleven payment method columns.
      final int _cursorIndexOfParkingTimeId = 11;
      final int _cursorIndexOfType = 12;
      final int _cursorIndexOfCreatedAt = 13;
      final int _cursorIndexOfStartsAt = 14;
      final int _cursorIndexOfExpires = 15;
      final int _cursorIndexOfOrderNumber = 16;
      final int _cursorIndexOfOrderTotal = 17;
      final int _cursorIndexOfLocationId = 18;
      final int _cursorIndexOfProfileId = 19;
      final int _cursorIndexOfPromoCode = 20;
      final int _cursorIndexOfPromoCodeProvider = 21;
      final int _cursorIndexOfVehicles = 22;
      final int _cursorIndexOfLastPayment = 23;
      final int _cursorIndexOfCancelled = 24;
      final int _cursorIndexOfMarketTimeZone = 25;
      final int _cursorIndexOfLocationName = 26;
      final int _cursorIndexOfLocationAddress = 27;
      final int _cursorIndexOfRefundedAmount = 28;
      final int _cursorIndexOfFloorName = 29;
      final int _cursorIndexOfValidationPayerName = 30;
      final int _cursorIndexOfRateName = 31;
      final int _cursorIndexOfKind = 32;
      final int _cursorIndexOfRateAmount = 33;
      final int _cursorIndexOfRateGroupId = 34;
      final int _cursorIndexOfRateKind = 35;
      final int _cursorIndexOfPurchaseDetails = 36;
      final int _cursorIndexOfDurationText = 37;
      final ParkingTime _result;
      // moveToFirst is false on an empty table, which leads to the null result.
      if (_cursor.moveToFirst()) {
        final PaymentMethod _tmpPaymentMethod;
        final boolean _tmp;
        // The embedded payment method is absent only when all of its columns are null
        _tmp = _cursor.isNull(_cursorIndexOfepend0) && _cursor.isNull(_cursorIndexOfepend1) && _cursor.isNull(_cursorIndexOfepend2) && _cursor.isNull(_cursorIndexOfepend3) && _cursor.isNull(_cursorIndexOfepend4) && _cursor.isNull(_cursorIndexOfepend5) && _cursor.isNull(_cursorIndexOfepend6) && _cursor.isNull(_cursorIndexOfepend7) && _cursor.isNull(_cursorIndexOfepend8) && _cursor.isNull(_cursorIndexOfepend9) && _cursor.isNull(_cursorIndexOfepend10);
        if (_tmp) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpPaymentMethodEntityId;
          // Position 0 is the payment method's entity id.
          _tmpPaymentMethodEntityId = _cursor.getLong(_cursorIndexOfepend0);
          final PaymentEntityType _tmpPaymentMethodEntityType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfepend1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfepend1);
          }
          // Position 1 holds the type name, converted back to PaymentEntityType.
          _tmpPaymentMethodEntityType = __paymentEntityTypeConverter.fromName(_tmp_1);
          final String _tmpPaymentMethodName;
          if (_cursor.isNull(_cursorIndexOfepend2)) {
            _tmpPaymentMethodName = null;
          } else {
            _tmpPaymentMethodName = _cursor.getString(_cursorIndexOfepend2);
          }
          final String _tmpPaymentMethodDescription;
          if (_cursor.isNull(_cursorIndexOfepend3)) {
            _tmpPaymentMethodDescription = null;
          } else {
            _tmpPaymentMethodDescription = _cursor.getString(_cursorIndexOfepend3);
          }
          final String _tmpPaymentMethodLast4;
          if (_cursor.isNull(_cursorIndexOfepend4)) {
            _tmpPaymentMethodLast4 = null;
          } else {
            _tmpPaymentMethodLast4 = _cursor.getString(_cursorIndexOfepend4);
          }
          final Double _tmpPaymentMethodBalance;
          if (_cursor.isNull(_cursorIndexOfepend5)) {
            _tmpPaymentMethodBalance = null;
          } else {
            _tmpPaymentMethodBalance = _cursor.getDouble(_cursorIndexOfepend5);
          }
          final Integer _tmpPaymentMethodExpMonth;
          if (_cursor.isNull(_cursorIndexOfepend6)) {
            _tmpPaymentMethodExpMonth = null;
          } else {
            _tmpPaymentMethodExpMonth = _cursor.getInt(_cursorIndexOfepend6);
          }
          final Integer _tmpPaymentMethodExpYear;
          if (_cursor.isNull(_cursorIndexOfepend7)) {
            _tmpPaymentMethodExpYear = null;
          } else {
            _tmpPaymentMethodExpYear = _cursor.getInt(_cursorIndexOfepend7);
          }
          final Date _tmpPaymentMethodCreatedAt;
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfepend8)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfepend8);
          }
          _tmpPaymentMethodCreatedAt = __dateConverter.toDate(_tmp_2);
          final Date _tmpPaymentMethodUpdatedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfepend9)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfepend9);
          }
          _tmpPaymentMethodUpdatedAt = __dateConverter.toDate(_tmp_3);
          final boolean _tmpPaymentMethodDefault;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfepend10);
          // Position 10 is the default flag; any non-zero value reads true.
          _tmpPaymentMethodDefault = _tmp_4 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpPaymentMethodEntityId, _tmpPaymentMethodEntityType, _tmpPaymentMethodName, _tmpPaymentMethodDescription, _tmpPaymentMethodLast4, _tmpPaymentMethodBalance, _tmpPaymentMethodExpMonth, _tmpPaymentMethodExpYear, _tmpPaymentMethodCreatedAt, _tmpPaymentMethodUpdatedAt, _tmpPaymentMethodDefault);
        }
        // The entity is filled from positions 11 to 37 through setters.
        _result = new ParkingTime();
        final int _tmpParkingTimeId;
        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
        _result.setParkingTimeId(_tmpParkingTimeId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final Date _tmpCreatedAt;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateConverter.toDate(_tmp_5);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpStartsAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = __dateConverter.toDate(_tmp_6);
        _result.setStartsAt(_tmpStartsAt);
        final Date _tmpExpires;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfExpires);
        }
        _tmpExpires = __dateConverter.toDate(_tmp_7);
        _result.setExpires(_tmpExpires);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _result.setOrderNumber(_tmpOrderNumber);
        final double _tmpOrderTotal;
        _tmpOrderTotal = _cursor.getDouble(_cursorIndexOfOrderTotal);
        _result.setOrderTotal(_tmpOrderTotal);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final int _tmpProfileId;
        _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
        _result.setProfileId(_tmpProfileId);
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        _result.setPromoCode(_tmpPromoCode);
        final String _tmpPromoCodeProvider;
        if (_cursor.isNull(_cursorIndexOfPromoCodeProvider)) {
          _tmpPromoCodeProvider = null;
        } else {
          _tmpPromoCodeProvider = _cursor.getString(_cursorIndexOfPromoCodeProvider);
        }
        _result.setPromoCodeProvider(_tmpPromoCodeProvider);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfVehicles);
        }
        _result.setVehicles(__vehicleListConverter.fromJson(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLastPayment)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLastPayment);
        }
        _result.setPayment(__paymentConverter.fromJson(_tmp_9));
        final boolean _tmpCancelled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_10 != 0;
        _result.setCancelled(_tmpCancelled);
        final String _tmpMarketTimeZone;
        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
          _tmpMarketTimeZone = null;
        } else {
          _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
        }
        _result.setMarketTimeZone(_tmpMarketTimeZone);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.setLocationName(_tmpLocationName);
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        _result.setLocationAddress(_tmpLocationAddress);
        final double _tmpRefundedAmount;
        _tmpRefundedAmount = _cursor.getDouble(_cursorIndexOfRefundedAmount);
        _result.setRefundedAmount(_tmpRefundedAmount);
        final String _tmpFloorName;
        if (_cursor.isNull(_cursorIndexOfFloorName)) {
          _tmpFloorName = null;
        } else {
          _tmpFloorName = _cursor.getString(_cursorIndexOfFloorName);
        }
        _result.setFloorName(_tmpFloorName);
        final String _tmpValidationPayerName;
        if (_cursor.isNull(_cursorIndexOfValidationPayerName)) {
          _tmpValidationPayerName = null;
        } else {
          _tmpValidationPayerName = _cursor.getString(_cursorIndexOfValidationPayerName);
        }
        _result.setValidationPayerName(_tmpValidationPayerName);
        final String _tmpRateName;
        if (_cursor.isNull(_cursorIndexOfRateName)) {
          _tmpRateName = null;
        } else {
          _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
        }
        _result.setRateName(_tmpRateName);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        _result.setKind(_tmpKind);
        final Float _tmpRateAmount;
        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
          _tmpRateAmount = null;
        } else {
          _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
        }
        _result.setRateAmount(_tmpRateAmount);
        final Integer _tmpRateGroupId;
        if (_cursor.isNull(_cursorIndexOfRateGroupId)) {
          _tmpRateGroupId = null;
        } else {
          _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateGroupId);
        }
        _result.setRateGroupId(_tmpRateGroupId);
        final String _tmpRateKind;
        if (_cursor.isNull(_cursorIndexOfRateKind)) {
          _tmpRateKind = null;
        } else {
          _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
        }
        _result.setRateKind(_tmpRateKind);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfPurchaseDetails);
        }
        _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_11));
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        _result.setDurationText(_tmpDurationText);
        // The payment method, possibly null, is attached last.
        _result.setPaymentMethod(_tmpPaymentMethod);
      } else {
        _result = null;
      }
      // Null only when the table has no rows.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned before the result reaches the caller.
      _statement.release();
    }
  }
}
