package app.parking.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.room.converter.DateConverter;
import app.room.converter.PaymentConverter;
import app.room.converter.PaymentEntityTypeConverter;
import app.room.converter.PurchaseDetailsListConverter;
import app.room.converter.VehicleListConverter;
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import java.util.Date;

/**
 * Room implementation of ParkingTimeDao that reads Parking_times rows into ParkingTime objects,
 * and flattened payment_method columns into an embedded PaymentMethod. Each converter is one
 * instance held per DAO and reused for every row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  // Every query in this class runs against this database.
  private final RoomDatabase __db;

  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  @Override
  public ParkingTime findByIdAndType(long parkingId, String type) {
    final String _sql = "SELECT * FROM Parking_times WHERE parking_time_id = ? AND type = ?";
    // The argument count 2 must equal the number of placeholders in _sql. The statement comes from
    // a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parkingId);
    _argIndex = 2;
    // Binding NULL keeps a null type from throwing, but such a query finds no row.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // This blocking read must not run inside a suspending transaction, which Room enforces here.
    __db.assertNotSuspendingTransaction();
    // Passing false reads the live cursor without copying it first. Passing null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so renaming a column in the entity without
      // updating these names fails on the first read.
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
      // These payment_method-prefixed columns hold the embedded PaymentMethod stored flat in the
      // same row.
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
      // Only the first row is mapped, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final PaymentMethod _tmpPaymentMethod;
        // The embedded object is null only when every prefixed column is null. A single non-null
        // column creates a PaymentMethod, and its id and default flag are then read without a null
        // check.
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
          // The converter receives null when the column is null, so it must accept null.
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
          // A null created_at reaches the converter as null rather than as 0, so the two cases
          // stay distinct.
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
          // The flag is stored as an integer, and any non-zero value reads as true.
          _tmp_3 = _cursor.getInt(_cursorIndexOfDefault);
          _tmpDefault = _tmp_3 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpPaymentEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
        }
        // The PaymentMethod is built first and attached last, and every field comes from the same
        // cursor row.
        _result = new ParkingTime();
        // The id was bound as a long but is read back with getInt, so the setter receives an int.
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
        // Order number, total, location and profile are read without null checks, unlike the text
        // and date columns.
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
        // The vehicles column holds JSON text, and the converter is also called with null when the
        // column is null.
        _result.setVehicles(__vehicleListConverter.fromJson(_tmp_10));
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfPayment);
        }
        // last_payment is JSON text parsed by its own converter, and it is separate from the
        // embedded PaymentMethod.
        _result.setPayment(__paymentConverter.fromJson(_tmp_11));
        final boolean _tmpCancelled;
        final int _tmp_12;
        // Cancelled follows the same rule, where any non-zero integer means true.
        _tmp_12 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_12 != 0;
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
        // refunded_amount is read as a primitive double with no null check.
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
        // Rate amount stays a nullable Float, so a missing rate remains null instead of becoming
        // 0.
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
        // purchase_details is JSON text turned into a list by its converter, and null input is
        // passed through.
        _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_24));
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfDurationText);
        }
        _result.setDurationText(_tmp_25);
        _result.setPaymentMethod(_tmpPaymentMethod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and this runs on both the
      // return path and the exception path.
      _cursor.close();
      // After release the statement may be reused by another query, so it must not be touched
      // again.
      _statement.release();
    }
  }

}
