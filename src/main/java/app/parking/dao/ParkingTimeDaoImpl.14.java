package app.parking.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.brasazo.premiumparking.api.models.enums.PaymentEntityType;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room DAO implementation that maps rows of the Parking_times table to ParkingTime objects. The
 * eleven payment_method* columns become one embedded PaymentMethod. Both queries decode columns
 * the same way, so a column change has to be made in both methods.
 */
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  /**
   * Converter instances are created once per DAO and shared by both queries. dateConverter also
   * turns the payment method's created and updated timestamps into Date.
   */
  private final app.room.converter.DateConverter dateConverter = new app.room.converter.DateConverter();

  private final app.room.converter.VehicleListConverter vehiclesConverter = new app.room.converter.VehicleListConverter();

  private final app.room.converter.PaymentConverter paymentConverter = new app.room.converter.PaymentConverter();

  private final converters.PurchaseDetailsConverter purchaseDetailsConverter = new converters.PurchaseDetailsConverter();

  private final app.room.converter.PaymentEntityTypeConverter paymentEntityTypeConverter = new app.room.converter.PaymentEntityTypeConverter();

  /**
   * Returns parking times that are in effect at the instant `now`, newest created first. `now`
   * must be in the same units that the date columns are stored in through dateConverter. An empty
   * list, never null, is returned when nothing matches.
   */
  @Override
  public List<ParkingTime> listCurrentlyActive(long now) {
    // All three comparisons are strict. A row whose starts_at equals `now` is not yet active, and
    // one whose expires equals `now` is already over. Rows with a NULL created_at, starts_at or
    // expires never match, because a comparison with NULL is not true in SQL. Cancelled rows are
    // filtered out here, so every returned item has cancelled == false.
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0 ORDER BY created_at DESC";
    // The argument count passed to acquire must equal the number of `?` placeholders in the SQL,
    // which is 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes are 1-based and follow the placeholder order. All three get the same `now`, so
    // reordering the WHERE terms needs no change here.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    // Room check that this blocking query is not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first. null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * the column positions are not fixed, so each index is looked up by name. A
      // renamed or dropped column throws here instead of reading the wrong data.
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
      // Pre-sizing with getCount() avoids regrowing the list. It also means the cursor has already
      // counted every row before the loop starts.
      final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PaymentMethod _tmpPaymentMethod;
        final boolean _tmp;
        // The embedded payment method is absent only when all of its columns are null
        _tmp = _cursor.isNull(_cursorIndexOfependEntityId) && _cursor.isNull(_cursorIndexOfependEntityType) && _cursor.isNull(_cursorIndexOfependName) && _cursor.isNull(_cursorIndexOfependDescription) && _cursor.isNull(_cursorIndexOfependLast4) && _cursor.isNull(_cursorIndexOfependBalance) && _cursor.isNull(_cursorIndexOfependExpMonth) && _cursor.isNull(_cursorIndexOfependExpYear) && _cursor.isNull(_cursorIndexOfependCreatedAt) && _cursor.isNull(_cursorIndexOfependUpdatedAt) && _cursor.isNull(_cursorIndexOfependDefault);
        if (_tmp) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpPaymentMethodEntityId;
          // Reached when at least one payment column is non-null. A NULL entity id then still
          // reads as 0 rather than null.
          _tmpPaymentMethodEntityId = _cursor.getLong(_cursorIndexOfependEntityId);
          final PaymentEntityType _tmpPaymentMethodEntityType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfependEntityType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfependEntityType);
          }
          // A NULL entity type is passed to the converter as null. What comes back for that is up
          // to PaymentEntityType conversion.
          _tmpPaymentMethodEntityType = paymentEntityTypeConverter.toPaymentEntityType(_tmp_1);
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
            // Boxed Double, Integer and Long values keep a stored NULL as null. Primitive reads
            // would turn it into 0.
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
          _tmpPaymentMethodCreatedAt = dateConverter.toDate(_tmp_2);
          final Date _tmpPaymentMethodUpdatedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfependUpdatedAt)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfependUpdatedAt);
          }
          _tmpPaymentMethodUpdatedAt = dateConverter.toDate(_tmp_3);
          final boolean _tmpPaymentMethodDefault;
          final int _tmp_4;
          // The default flag is read with no NULL check, so a NULL reads as 0 and becomes false.
          // Any nonzero value counts as true.
          _tmp_4 = _cursor.getInt(_cursorIndexOfependDefault);
          _tmpPaymentMethodDefault = _tmp_4 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpPaymentMethodEntityId, _tmpPaymentMethodEntityType, _tmpPaymentMethodName, _tmpPaymentMethodDescription, _tmpPaymentMethodLast4, _tmpPaymentMethodBalance, _tmpPaymentMethodExpMonth, _tmpPaymentMethodExpYear, _tmpPaymentMethodCreatedAt, _tmpPaymentMethodUpdatedAt, _tmpPaymentMethodDefault);
        }
        final ParkingTime _item;
        _item = new ParkingTime();
        final int _tmpParkingTimeId;
        // parking_time_id, order_number, order_total, location_id, profile_id, cancelled and
        // refunded_amount go into primitives with no NULL check. A NULL in any of them arrives as
        // 0 or 0.0.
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
        _tmpCreatedAt = dateConverter.toDate(_tmp_5);
        _item.setCreatedAt(_tmpCreatedAt);
        final Date _tmpStartsAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = dateConverter.toDate(_tmp_6);
        _item.setStartsAt(_tmpStartsAt);
        final Date _tmpExpires;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfExpires);
        }
        _tmpExpires = dateConverter.toDate(_tmp_7);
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
        // vehicles, last_payment and purchase_details are stored as text and decoded by their
        // converters. A NULL column is passed on as null.
        _item.setVehicles(vehiclesConverter.toVehicles(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLastPayment)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLastPayment);
        }
        _item.setPayment(paymentConverter.toPayment(_tmp_9));
        final boolean _tmpCancelled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCancelled);
        // This query only returns rows with cancelled = 0, so this is always false here.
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
          // rate_amount is read as a float, so a stored double value is narrowed to float
          // precision.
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
        _item.setPurchaseDetails(purchaseDetailsConverter.toPurchaseDetails(_tmp_11));
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        _item.setDurationText(_tmpDurationText);
        // The payment method was decoded before the item was created. It is attached last so that
        // a null result leaves the ParkingTime with no payment method.
        _item.setPaymentMethod(_tmpPaymentMethod);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including exceptions
      // thrown by a converter. Neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the most recently created parking time, or null when the table is empty. There is no
   * WHERE clause, so the row may be cancelled, expired or not yet started.
   */
  @Override
  public ParkingTime findLatest() {
    // Columns are listed explicitly so that their positions are fixed. The eleven payment_method*
    // columns come first, at positions 0 to 10, then the Parking_times columns at 11 to 37.
    // Adding, removing or reordering a column here shifts every index below. There is no LIMIT, so
    // the result covers the whole table even though only its first row is read.
    final String _sql = "SELECT `payment_methodentity_id`, `payment_methodentity_type`, `payment_methodname`, `payment_methoddescription`, `payment_methodlast4`, `payment_methodbalance`, `payment_methodexp_month`, `payment_methodexp_year`, `payment_methodcreated_at`, `payment_methodupdated_at`, `payment_methoddefault`, `Parking_times`.`parking_time_id` AS `parking_time_id`, `Parking_times`.`type` AS `type`, `Parking_times`.`created_at` AS `created_at`, `Parking_times`.`starts_at` AS `starts_at`, `Parking_times`.`expires` AS `expires`, `Parking_times`.`order_number` AS `order_number`, `Parking_times`.`order_total` AS `order_total`, `Parking_times`.`location_id` AS `location_id`, `Parking_times`.`profile_id` AS `profile_id`, `Parking_times`.`promo_code` AS `promo_code`, `Parking_times`.`promo_code_provided_by` AS `promo_code_provided_by`, `Parking_times`.`vehicles` AS `vehicles`, `Parking_times`.`last_payment` AS `last_payment`, `Parking_times`.`cancelled` AS `cancelled`, `Parking_times`.`location_market_time_zone` AS `location_market_time_zone`, `Parking_times`.`location_friendly_name` AS `location_friendly_name`, `Parking_times`.`location_address` AS `location_address`, `Parking_times`.`refunded_amount` AS `refunded_amount`, `Parking_times`.`floor_name` AS `floor_name`, `Parking_times`.`validation_payer_name` AS `validation_payer_name`, `Parking_times`.`rate_name` AS `rate_name`, `Parking_times`.`kind` AS `kind`, `Parking_times`.`rate_amount` AS `rate_amount`, `Parking_times`.`rate_group_id` AS `rate_group_id`, `Parking_times`.`rate_kind` AS `rate_kind`, `Parking_times`.`purchase_details` AS `purchase_details`, `Parking_times`.`duration_text` AS `duration_text` FROM Parking_times ORDER BY created_at DESC";
    // No placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are hard-coded instead of looked up by name. They must match the SELECT list
      // exactly. For example, payment_methoddefault is the 11th column and so is index 10.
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
      // parking_time_id follows the 11 payment columns, so it sits at index 11. duration_text, the
      // 38th column, ends at 37.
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
      // Only the first row, the one with the largest created_at, is decoded. Rows that tie on
      // created_at come back in no defined order.
      if (_cursor.moveToFirst()) {
        final PaymentMethod _tmpPaymentMethod;
        final boolean _tmp;
        // The embedded payment method is absent only when all of its columns are null
        _tmp = _cursor.isNull(_cursorIndexOfepend0) && _cursor.isNull(_cursorIndexOfepend1) && _cursor.isNull(_cursorIndexOfepend2) && _cursor.isNull(_cursorIndexOfepend3) && _cursor.isNull(_cursorIndexOfepend4) && _cursor.isNull(_cursorIndexOfepend5) && _cursor.isNull(_cursorIndexOfepend6) && _cursor.isNull(_cursorIndexOfepend7) && _cursor.isNull(_cursorIndexOfepend8) && _cursor.isNull(_cursorIndexOfepend9) && _cursor.isNull(_cursorIndexOfepend10);
        if (_tmp) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpPaymentMethodEntityId;
          // As in listCurrentlyActive, a NULL entity id reads as 0 once any other payment column
          // is non-null.
          _tmpPaymentMethodEntityId = _cursor.getLong(_cursorIndexOfepend0);
          final PaymentEntityType _tmpPaymentMethodEntityType;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfepend1)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfepend1);
          }
          _tmpPaymentMethodEntityType = paymentEntityTypeConverter.toPaymentEntityType(_tmp_1);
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
          _tmpPaymentMethodCreatedAt = dateConverter.toDate(_tmp_2);
          final Date _tmpPaymentMethodUpdatedAt;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfepend9)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfepend9);
          }
          _tmpPaymentMethodUpdatedAt = dateConverter.toDate(_tmp_3);
          final boolean _tmpPaymentMethodDefault;
          final int _tmp_4;
          // A NULL default flag reads as 0 and becomes false.
          _tmp_4 = _cursor.getInt(_cursorIndexOfepend10);
          _tmpPaymentMethodDefault = _tmp_4 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpPaymentMethodEntityId, _tmpPaymentMethodEntityType, _tmpPaymentMethodName, _tmpPaymentMethodDescription, _tmpPaymentMethodLast4, _tmpPaymentMethodBalance, _tmpPaymentMethodExpMonth, _tmpPaymentMethodExpYear, _tmpPaymentMethodCreatedAt, _tmpPaymentMethodUpdatedAt, _tmpPaymentMethodDefault);
        }
        _result = new ParkingTime();
        final int _tmpParkingTimeId;
        // The same primitive columns as in listCurrentlyActive are read with no NULL check here,
        // so NULLs become 0.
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
        _tmpCreatedAt = dateConverter.toDate(_tmp_5);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpStartsAt;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = dateConverter.toDate(_tmp_6);
        _result.setStartsAt(_tmpStartsAt);
        final Date _tmpExpires;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfExpires)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfExpires);
        }
        _tmpExpires = dateConverter.toDate(_tmp_7);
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
        _result.setVehicles(vehiclesConverter.toVehicles(_tmp_8));
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfLastPayment)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfLastPayment);
        }
        _result.setPayment(paymentConverter.toPayment(_tmp_9));
        final boolean _tmpCancelled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfCancelled);
        // Unlike listCurrentlyActive, this query does not filter out cancelled rows, so this can
        // be true.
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
          // Narrowed to float precision, as in listCurrentlyActive.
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
        _result.setPurchaseDetails(purchaseDetailsConverter.toPurchaseDetails(_tmp_11));
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        _result.setDurationText(_tmpDurationText);
        _result.setPaymentMethod(_tmpPaymentMethod);
      } else {
        // An empty table gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Released in finally on every path, as in listCurrentlyActive.
      _cursor.close();
      _statement.release();
    }
  }
}
