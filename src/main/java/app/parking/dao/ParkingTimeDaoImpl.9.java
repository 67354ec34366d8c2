package app.parking.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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
 * Maps one row of Parking_times onto a ParkingTime. Dates are stored as longs and lists and
 * payment as text, and each is turned back into an object through its converter.
 */
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  /**
   * Each DAO instance holds its own converter instances, and the row mapping below uses only
   * these.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  private final RoomDatabase __db;

  private final SharedSQLiteStatement __sharedStatement;

  @Override
  public ParkingTime findByIdSync(long parkingTimeId) {
    final String _sql = "SELECT * FROM Parking_times WHERE parking_time_id = ?";
    // The statement comes from a shared pool with one bind slot. It must be released in the
    // finally block, or the pool keeps it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parkingTimeId);
    // Throws if called inside a suspending transaction, because this blocking read would run
    // outside it.
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is not copied into memory first. The null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, so the column order of SELECT * does not matter. A
      // renamed or dropped column throws here before any row is read.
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
      // Only the first row is read. When no row matches, the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final PaymentMethod _tmpPaymentMethod;
        // The embedded payment method is absent only when all of its columns are null
        if (_cursor.isNull(_cursorIndexOfPaymentMethod_Id) && _cursor.isNull(_cursorIndexOfPaymentMethod_Type) && _cursor.isNull(_cursorIndexOfPaymentMethod_Name) && _cursor.isNull(_cursorIndexOfPaymentMethod_Description) && _cursor.isNull(_cursorIndexOfPaymentMethod_Last4) && _cursor.isNull(_cursorIndexOfPaymentMethod_Balance) && _cursor.isNull(_cursorIndexOfPaymentMethod_Exp_month) && _cursor.isNull(_cursorIndexOfPaymentMethod_Exp_year) && _cursor.isNull(_cursorIndexOfPaymentMethod_CreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethod_UpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethod_Default)) {
          _tmpPaymentMethod = null;
        } else {
          // The id and the default flag have no null check. On an Android SQLite cursor a NULL
          // reads as 0 here, so a row with a partly filled payment method gets id 0 and default
          // false.
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfPaymentMethod_Id);
          final PaymentEntityType _tmpEntityType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod_Type)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPaymentMethod_Type);
          }
          // A NULL type column reaches the converter as null. What comes back then is up to
          // fromName.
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
          // Nullable numbers are boxed so a NULL column stays null instead of becoming 0.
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
          // A NULL timestamp reaches the converter as null, not 0, so a missing date is not read
          // as a real long.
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
          // Booleans are stored as integers and any non-zero value counts as true. For example, 2
          // reads as true and 0 as false.
          _tmpDefault = _tmp_3 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExp_month,_tmpExp_year,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
        }
        // The embedded payment method is built before the entity is created and is attached as the
        // last setter.
        _result = new ParkingTime();
        // The id was bound as a long but is read back as an int.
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
        // These numeric columns are read as primitives with no null check. A NULL order number,
        // total, location or profile reads as 0 or 0.0.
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
        // A NULL vehicles column reaches the JSON converter as null. Whether the setter then gets
        // null or an empty list depends on fromJson.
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
        // Same integer-to-boolean rule as the default flag: a NULL cancelled column reads as 0,
        // which means not cancelled.
        _tmpCancelled = _tmp_9 != 0;
        _result.setCancelled(_tmpCancelled);
        _result.setMarketTimeZone(_cursor.isNull(_cursorIndexOfMarketTimeZone) ? null : _cursor.getString(_cursorIndexOfMarketTimeZone));
        _result.setLocationName(_cursor.isNull(_cursorIndexOfLocationName) ? null : _cursor.getString(_cursorIndexOfLocationName));
        _result.setLocationAddress(_cursor.isNull(_cursorIndexOfLocationAddress) ? null : _cursor.getString(_cursorIndexOfLocationAddress));
        // A NULL refunded amount reads as 0.0, the same as no refund.
        _result.setRefundedAmount(_cursor.getDouble(_cursorIndexOfRefundedAmount));
        _result.setFloorName(_cursor.isNull(_cursorIndexOfFloorName) ? null : _cursor.getString(_cursorIndexOfFloorName));
        _result.setValidationPayerName(_cursor.isNull(_cursorIndexOfValidationPayerName) ? null : _cursor.getString(_cursorIndexOfValidationPayerName));
        _result.setRateName(_cursor.isNull(_cursorIndexOfRateName) ? null : _cursor.getString(_cursorIndexOfRateName));
        _result.setKind(_cursor.isNull(_cursorIndexOfKind) ? null : _cursor.getString(_cursorIndexOfKind));
        // The rate amount and rate group id stay boxed so that an absent rate can be told apart
        // from a zero rate.
        _result.setRateAmount(_cursor.isNull(_cursorIndexOfRateAmount) ? null : _cursor.getFloat(_cursorIndexOfRateAmount));
        _result.setRateGroupId(_cursor.isNull(_cursorIndexOfRateGroupId) ? null : _cursor.getInt(_cursorIndexOfRateGroupId));
        _result.setRateKind(_cursor.isNull(_cursorIndexOfRateKind) ? null : _cursor.getString(_cursorIndexOfRateKind));
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfPurchaseDetails);
        }
        // The purchase details JSON follows the same null handling as vehicles and last_payment.
        _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmp_10));
        _result.setDurationText(_cursor.isNull(_cursorIndexOfDurationText) ? null : _cursor.getString(_cursorIndexOfDurationText));
        _result.setPaymentMethod(_tmpPaymentMethod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on every exit, including when a converter throws. It closes the cursor first and
      // then returns the statement to the pool.
      _cursor.close();
      _statement.release();
    }
  }

}
