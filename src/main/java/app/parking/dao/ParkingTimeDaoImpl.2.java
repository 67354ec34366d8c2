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

// Room DAO implementation for parking times.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  // A single converter instance of each type is kept per DAO and reused for every row.
  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  @Override
  public List<ParkingTime> findActiveByType(String type, long now) {
    // Both bounds are strict and use the same value: with now = 1000, a row with created_at 900
    // and expires 1500 matches, but a row with expires exactly 1000 or created_at exactly 1000
    // does not. Rows come back newest created_at first, so now must use the same unit that
    // DateConverter stores.
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND type == ? ORDER BY created_at DESC";
    // The argument count of 3 must match the three placeholders in the query. The statement is
    // pooled and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    // A null type is bound as SQL NULL, and "type == NULL" is never true in SQLite, so a null type
    // always yields an empty list rather than rows with no type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // A blocking query must not run inside a suspending transaction. This throws before any
    // database work is done.
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is used directly instead of being copied first, so it must
    // stay open until every row has been read. No cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once, outside the row loop. Any renamed or missing column
      // makes this throw when the query runs, not when a row is read.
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
      // The list is presized to the row count, so adding rows in the loop does not grow it.
      final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentMethod _tmpPaymentMethod;
        // The embedded payment method is null only when all eleven of its columns are NULL. If
        // even one column has a value, an object is built and its id and default flag are read
        // without null checks.
        if (!(_cursor.isNull(_cursorIndexOfPaymentMethodId) && _cursor.isNull(_cursorIndexOfPaymentMethodType) && _cursor.isNull(_cursorIndexOfPaymentMethodName) && _cursor.isNull(_cursorIndexOfPaymentMethodDescription) && _cursor.isNull(_cursorIndexOfPaymentMethodLast4) && _cursor.isNull(_cursorIndexOfPaymentMethodBalance) && _cursor.isNull(_cursorIndexOfPaymentMethodExpMonth) && _cursor.isNull(_cursorIndexOfPaymentMethodExpYear) && _cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodDefault))) {
          final long _tmpEntityId;
          // The id is a primitive and is read without a null check, unlike the nullable fields
          // that follow.
          _tmpEntityId = _cursor.getLong(_cursorIndexOfPaymentMethodId);
          final PaymentEntityType _tmpType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodType)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfPaymentMethodType);
          }
          // The converter is also called when the column is NULL, so it must accept a null name.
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
          // Stored times are longs; null values pass through to the converter, which decides the
          // resulting Date.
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
          // Booleans are stored as integers; any nonzero value means true.
          _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentMethodDefault);
          _tmpDefault = _tmp_3 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExp_month,_tmpExp_year,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
        }  else  {
          _tmpPaymentMethod = null;
        }
        final ParkingTime _item;
        _item = new ParkingTime();
        final int _tmpParkingTimeId;
        // The id, order number, total, location and profile ids below are primitives. They are
        // read without null checks.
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
        // JSON text columns are decoded per row by their converters, and a NULL column hands null
        // to the converter.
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
        // Same integer-to-boolean rule as the payment method's default flag: nonzero means
        // cancelled.
        _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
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
        // The refunded amount is a primitive double and has no null check.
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
          // The rate amount is nullable and is read at float precision, unlike the order total and
          // refunded amount.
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
        // The payment method was built at the top of the loop from this same row and may be null.
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. The finally block makes both happen
      // even if a converter or column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

}
