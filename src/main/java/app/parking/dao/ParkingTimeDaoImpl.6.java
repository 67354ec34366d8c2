package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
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
import io.reactivex.rxjava3.core.Single;
import java.util.Date;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

  private final EntityDeletionOrUpdateAdapter<ParkingTime> __deletionAdapterOfParkingTime;

  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  @Override
  public Single<ParkingTime> findByOrderNumber(final int number) {
    final String _sql = "SELECT * FROM Parking_times WHERE order_number = ?";
    // The statement is taken from a shared pool and sized for one bind argument. It stays in use
    // until finalize below returns it, because each new subscription rebinds nothing and reuses it
    // as is.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1. The int order number is widened to a long, which SQLite stores as
    // an INTEGER.
    _statement.bindLong(_argIndex, number);
    // The query runs again on every subscription, so one Single can be subscribed more than once.
    // It emits a single row and does not watch the table for later changes.
    return RxRoom.createSingle(new Callable<ParkingTime>() {
      @Override
      public ParkingTime call() throws Exception {
        // No cancellation signal is passed, so a running query is not interrupted when the
        // subscriber disposes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order of SELECT * does not matter. A column
          // missing from the table throws IllegalArgumentException here, before any row is read.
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
          // Columns of the embedded payment method share the prefix "payment_method" with no
          // separator, for example "payment_methodlast4".
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
          final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
          final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
          final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
          // The _1 suffix keeps this index apart from the parking time's own created_at column at
          // line 58.
          final int _cursorIndexOfCreatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
          final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
          final ParkingTime _result;
          // Only the first row is read. If several rows share an order number, the rest are
          // ignored, and which one comes first is not fixed because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            final PaymentMethod _tmpPaymentMethod;
            // The payment method is left null only when all eleven of its columns are null. If
            // even one is set, an object is built, and the id and default columns are read without
            // a null check.
            if (!(_cursor.isNull(_cursorIndexOfEntityId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault))) {
              final long _tmpEntityId;
              // The id is read as a primitive long with no null check, so a null column does not
              // become null here.
              _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
              final PaymentEntityType _tmpEntityType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfEntityType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfEntityType);
              }
              // The converter receives the raw name or null and decides how an unknown or absent
              // name maps.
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
              // Dates are stored as long values. A null column becomes a null Long and is passed
              // to the converter unchanged.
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
              // Default has no null check. Any nonzero integer counts as true.
              _tmp_3 = _cursor.getInt(_cursorIndexOfDefault);
              _tmpIsDefault = _tmp_3 != 0;
              _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsDefault);
            } else {
              _tmpPaymentMethod = null;
            }
            // The payment method is built before this object but attached last, at line 338.
            _result = new ParkingTime();
            final int _tmpParkingTimeId;
            // Id, order number, location and profile are non-null primitives, so these reads skip
            // the null check.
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
            // Vehicles are stored as one text column and turned into a list by the converter. A
            // null column is passed through as null.
            _result.setVehicles(__vehicleListConverter.toVehicleList(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
            }
            // Last_payment is stored as text and turned back into an object by the converter.
            _result.setPayment(__paymentConverter.toPayment(_tmp_8));
            final boolean _tmpCancelled;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
            // Cancelled is stored as an integer. Zero is false and any other value is true.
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
            // Refunded amount is a primitive double, so a null column is not carried through as
            // null.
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
            // Rate amount is nullable and read as a float, so a value stored as a double loses
            // precision here.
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
            // Purchase details are stored as one text column and expanded into a list by the
            // converter.
            _result.setPurchaseDetails(__purchaseDetailsListConverter.toPurchaseDetailsList(_tmp_10));
            final String _tmpDurationText;
            if (_cursor.isNull(_cursorIndexOfDurationText)) {
              _tmpDurationText = null;
            } else {
              _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
            }
            _result.setDurationText(_tmpDurationText);
            _result.setPaymentMethod(_tmpPaymentMethod);
          } else {
            _result = null;
          }
          // A Single cannot emit null. An empty result therefore fails the Single with
          // EmptyResultSetException, and subscribers see an error rather than an absent value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is collected. Releasing it after
      // the first call would break later subscriptions that reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
