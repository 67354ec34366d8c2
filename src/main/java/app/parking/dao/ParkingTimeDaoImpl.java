package app.parking.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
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
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import java.util.Collections;
import java.util.List;

// Room DAO implementation for ParkingTime entities: converters, the insert, delete and update
// adapters and the shared statements.
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  /**
   * Writes whole entities with the INSERT OR REPLACE query below.
   */
  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

  /**
   * Deletes rows by parking_time_id alone.
   */
  private final EntityDeletionOrUpdateAdapter<ParkingTime> __deletionAdapterOfParkingTime;

  /**
   * Rewrites every column of the row found by parking_time_id.
   */
  private final EntityDeletionOrUpdateAdapter<ParkingTime> __updateAdapterOfParkingTime;

  /**
   * Shared statements are built once per DAO and reused between calls. Their SQL must therefore
   * stay fixed, with values supplied only through placeholders.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderExpiry;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * There is one converter instance per DAO, and both the insert and the update binding use it, so
   * both write the same stored format.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  private final OverlayPointsListConverter __overlayPointsListConverter = new OverlayPointsListConverter();

  private final PhotoConverter __photoConverter = new PhotoConverter();

  private final ColorThemeConverter __colorThemeConverter = new ColorThemeConverter();

  private final FloorsListConverter __floorsListConverter = new FloorsListConverter();

  /**
   * All adapters and statements are bound to the given database. The SQL is only supplied here,
   * not run.
   */
  public ParkingTimeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParkingTime = new EntityInsertionAdapter<ParkingTime>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row whose parking_time_id already exists is deleted and
        // written again in full, so fields left null on the new entity overwrite stored values.
        // The 38 placeholders must stay in step with the column list, and each bind index below
        // follows that column order.
        return "INSERT OR REPLACE INTO `Parking_times` (`parking_time_id`,`type`,`created_at`,`starts_at`,`expires`,`order_number`,`order_total`,`location_id`,`profile_id`,`promo_code`,`promo_code_provided_by`,`vehicles`,`last_payment`,`cancelled`,`location_market_time_zone`,`location_friendly_name`,`location_address`,`refunded_amount`,`floor_name`,`validation_payer_name`,`rate_name`,`kind`,`rate_amount`,`rate_group_id`,`rate_kind`,`purchase_details`,`duration_text`,`payment_methodentity_id`,`payment_methodentity_type`,`payment_methodname`,`payment_methoddescription`,`payment_methodlast4`,`payment_methodbalance`,`payment_methodexp_month`,`payment_methodexp_year`,`payment_methodcreated_at`,`payment_methodupdated_at`,`payment_methoddefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParkingTime value) {
        // Indices are 1-based. Every index from 1 to 38 is bound on every path, null or not, so a
        // compiled statement reused for the next entity never keeps a value from the previous one.
        statement.bindLong(1, value.getParkingTimeId());
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        // Dates are stored as the Long from DateConverter. A null Date, or a null result from the
        // converter, becomes SQL NULL rather than 0.
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getStartsAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.dateToTimestamp(value.getExpires());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        // Order number, total, location, profile and refunded amount are bound without a null
        // check, so their getters must never return null.
        statement.bindLong(6, value.getOrderNumber());
        statement.bindDouble(7, value.getOrderTotal());
        statement.bindLong(8, value.getLocationId());
        statement.bindLong(9, value.getProfileId());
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
        // Lists and nested objects are stored as the String each converter produces. A null result
        // is written as NULL.
        final String _tmp_3;
        _tmp_3 = __vehicleListConverter.vehiclesToString(value.getVehicles());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __paymentConverter.paymentToString(value.getPayment());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
        // Booleans are stored as 1 for true and 0 for false.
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
        _tmp_6 = __purchaseDetailsListConverter.purchaseDetailsToString(value.getPurchaseDetails());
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
        // The PaymentMethod is flattened into the eleven payment_method columns, indices 28 to 38.
        // Their names are the prefix joined straight onto the field name with no separator, so
        // they must match the table exactly.
        final PaymentMethod _tmp_7;
        _tmp_7 = value.getPaymentMethod();
        if (_tmp_7 != null) {
          // Entity id and the default flag come from non-null getters here, so only the nullable
          // fields below need a null check.
          statement.bindLong(28, _tmp_7.getEntityId());
          final String _tmp_8;
          _tmp_8 = __paymentEntityTypeConverter.entityTypeToString(_tmp_7.getEntityType());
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
          _tmp_9 = __dateConverter.dateToTimestamp(_tmp_7.getCreatedAt());
          if (_tmp_9 == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmp_9);
          }
          final Long _tmp_10;
          _tmp_10 = __dateConverter.dateToTimestamp(_tmp_7.getUpdatedAt());
          if (_tmp_10 == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmp_10);
          }
          final int _tmp_11;
          _tmp_11 = _tmp_7.isDefault() ? 1 : 0;
          statement.bindLong(38, _tmp_11);
        } else {
          // With no payment method, all eleven columns are NULL, including entity_id and default,
          // which are never NULL when a method is present.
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
    this.__deletionAdapterOfParkingTime = new EntityDeletionOrUpdateAdapter<ParkingTime>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is used to delete. Every other field of the passed entity is
        // ignored.
        return "DELETE FROM `Parking_times` WHERE `parking_time_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParkingTime value) {
        statement.bindLong(1, value.getParkingTimeId());
      }
    };
    this.__updateAdapterOfParkingTime = new EntityDeletionOrUpdateAdapter<ParkingTime>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE turns a constraint conflict into deletion of the conflicting row
        // rather than an error. The SET list binds indices 1 to 38 in the same order as the
        // insert, and index 39 is the WHERE key.
        return "UPDATE OR REPLACE `Parking_times` SET `parking_time_id` = ?,`type` = ?,`created_at` = ?,`starts_at` = ?,`expires` = ?,`order_number` = ?,`order_total` = ?,`location_id` = ?,`profile_id` = ?,`promo_code` = ?,`promo_code_provided_by` = ?,`vehicles` = ?,`last_payment` = ?,`cancelled` = ?,`location_market_time_zone` = ?,`location_friendly_name` = ?,`location_address` = ?,`refunded_amount` = ?,`floor_name` = ?,`validation_payer_name` = ?,`rate_name` = ?,`kind` = ?,`rate_amount` = ?,`rate_group_id` = ?,`rate_kind` = ?,`purchase_details` = ?,`duration_text` = ?,`payment_methodentity_id` = ?,`payment_methodentity_type` = ?,`payment_methodname` = ?,`payment_methoddescription` = ?,`payment_methodlast4` = ?,`payment_methodbalance` = ?,`payment_methodexp_month` = ?,`payment_methodexp_year` = ?,`payment_methodcreated_at` = ?,`payment_methodupdated_at` = ?,`payment_methoddefault` = ? WHERE `parking_time_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ParkingTime value) {
        statement.bindLong(1, value.getParkingTimeId());
        if (value.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getType());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getStartsAt());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateConverter.dateToTimestamp(value.getExpires());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_2);
        }
        statement.bindLong(6, value.getOrderNumber());
        statement.bindDouble(7, value.getOrderTotal());
        statement.bindLong(8, value.getLocationId());
        statement.bindLong(9, value.getProfileId());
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
        _tmp_3 = __vehicleListConverter.vehiclesToString(value.getVehicles());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __paymentConverter.paymentToString(value.getPayment());
        if (_tmp_4 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_4);
        }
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
        _tmp_6 = __purchaseDetailsListConverter.purchaseDetailsToString(value.getPurchaseDetails());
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
        final PaymentMethod _tmp_7;
        _tmp_7 = value.getPaymentMethod();
        if (_tmp_7 != null) {
          statement.bindLong(28, _tmp_7.getEntityId());
          final String _tmp_8;
          _tmp_8 = __paymentEntityTypeConverter.entityTypeToString(_tmp_7.getEntityType());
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
          _tmp_9 = __dateConverter.dateToTimestamp(_tmp_7.getCreatedAt());
          if (_tmp_9 == null) {
            statement.bindNull(36);
          } else {
            statement.bindLong(36, _tmp_9);
          }
          final Long _tmp_10;
          _tmp_10 = __dateConverter.dateToTimestamp(_tmp_7.getUpdatedAt());
          if (_tmp_10 == null) {
            statement.bindNull(37);
          } else {
            statement.bindLong(37, _tmp_10);
          }
          final int _tmp_11;
          _tmp_11 = _tmp_7.isDefault() ? 1 : 0;
          statement.bindLong(38, _tmp_11);
        } else {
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
        // The WHERE key repeats index 1, so an update never moves a row to another id. An entity
        // whose id has no row changes nothing.
        statement.bindLong(39, value.getParkingTimeId());
      }
    };
    this.__preparedStmtOfUpdateOrderExpiry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches by order_number, not by primary key, so one call sets the same expiry on
        // every row of that order, or on none.
        final String _query = "UPDATE Parking_times SET `expires` = ? WHERE `order_number` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQL equality with NULL is never true, so this statement never removes rows whose type is
        // NULL.
        final String _query = "DELETE FROM Parking_times WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This has no WHERE clause and removes every row in the table.
        final String _query = "DELETE FROM Parking_times";
        return _query;
      }
    };
  }
  /**
   * The list returned is empty and immutable.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }
}
