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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads parking-time rows into ParkingTime objects. Each row maps flat columns, JSON-like text
 * columns through converters, and an embedded PaymentMethod stored in columns with a
 * "payment_method" prefix.
 */
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  @Override
  public List<ParkingTime> listByLocation(long timestamp, long locationId) {
    // Returns the non-cancelled sessions at one location that are active at the timestamp, newest
    // first. All three time checks are strict. With timestamp 1000, a row with created_at 900,
    // starts_at 950 and expires 1200 is returned, but one with expires 1000 or starts_at 1000 is
    // not.
    final String _sql = "SELECT * FROM Parking_times WHERE location_id = ? AND created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0 ORDER BY created_at DESC";
    // The argument count must equal the number of "?" placeholders in the query, which is 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Bind indexes are 1-based and follow placeholder order. Index 1 is location_id, and indexes 2
    // to 4 each take the same timestamp. Reordering the WHERE clause means rebinding these.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, timestamp);
    // Throws if called from inside a suspending transaction, where this blocking read would run on
    // the wrong thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and has no cancellation signal. It must be closed in
    // the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing. Because the query uses SELECT *, a renamed or
      // dropped table column fails here, not silently.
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
      // These columns hold the embedded payment method. The "payment_method" prefix is joined
      // directly to the field name, with no separator.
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
      // Presized to the row count. If no rows match, an empty list is returned, never null.
      final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingTime _item;
        _item = new ParkingTime();
        final int _tmpParkingTimeId;
        // Primitive int columns are read without a null check, so a NULL stored here comes back as
        // 0.
        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
        _item.setParkingTimeId(_tmpParkingTimeId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        // Dates are stored as epoch-style longs. NULL is passed to the converter as null instead
        // of being read as 0.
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
        // Vehicles, payment and purchase details are stored as text and rebuilt by their
        // converters. A NULL column hands null to the converter.
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfVehicles);
        }
        _item.setVehicles(__vehicleListConverter.toVehicles(_tmp_3));
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPayment)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPayment);
        }
        _item.setPayment(__paymentConverter.toPayment(_tmp_4));
        final boolean _tmpCancelled;
        // Booleans are stored as integers. Any non-zero value reads as true, and NULL reads as
        // false.
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCancelled);
        _tmpCancelled = _tmp_5 != 0;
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
        // Unlike rate_amount below, refunded_amount is read as a primitive, so NULL becomes 0.0.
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
        // rate_amount and rate_group_id are nullable boxed values. NULL stays null here instead of
        // turning into 0.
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
        _item.setPurchaseDetails(__purchaseDetailsListConverter.toPurchaseDetails(_tmp_6));
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        _item.setDurationText(_tmpDurationText);
        final PaymentMethod _tmpPaymentMethod;
        // The payment method is null only when every one of its columns is NULL. If even one
        // column has a value, an object is built, and its primitive fields fall back to 0 or false
        // for the NULL columns.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault)) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpId;
          // The id is read as a primitive long, so a row with payment details but a NULL id gets
          // id 0.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final PaymentEntityType _tmpEntityType;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfEntityType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfEntityType);
          }
          // The entity type is stored by name. A NULL name is passed to the converter as null.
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
          // The default flag is read as an integer, so NULL here becomes false rather than null.
          final boolean _tmpDefault;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfDefault);
          _tmpDefault = _tmp_10 != 0;
          // The argument order must match the PaymentMethod constructor: id, type, name,
          // description, last4, balance, expiry month and year, created, updated, default.
          _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpDefault);
        }
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's shared pool. The
      // statement must not be used after release, and both steps run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
