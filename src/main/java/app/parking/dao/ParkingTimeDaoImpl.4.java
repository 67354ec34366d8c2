package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.converter.DateConverter;
import app.room.converter.PaymentConverter;
import app.room.converter.PaymentEntityTypeConverter;
import app.room.converter.PurchaseDetailsListConverter;
import app.room.converter.VehicleListConverter;

import io.brasazo.premiumparking.api.models.enums.PaymentEntityType;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  // Converter instances belong to this object and are shared by every query it runs.
  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehiclesConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

  private final EntityDeletionOrUpdateAdapter<ParkingTime> __deletionAdapterOfParkingTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  @Override
  public Flowable<List<ParkingTime>> observeStartedActive(final long now) {
    // A row counts as started and active when it was created strictly before now, has not yet
    // expired, has started at or before now, and is not cancelled. For example, with now = 1000, a
    // row with created_at 999, starts_at 1000 and expires 1001 is included, but one with expires
    // 1000 is not. A NULL in created_at, starts_at or expires makes its comparison fail, so such
    // rows are never returned. Rows come back soonest expiry first.
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND starts_at <= ? AND cancelled = 0 ORDER BY expires ASC";
    // The argument count must match the three placeholders in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The same now value fills all three placeholders. It must be in the unit the date columns
    // hold, which is what DateConverter writes.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    // The Flowable re-runs call() whenever Parking_times is invalidated, so every change to that
    // table emits a fresh list. The query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"Parking_times"}, new Callable<List<ParkingTime>>() {
      @Override
      public List<ParkingTime> call() throws Exception {
        // A new cursor is opened on every emission and closed in the finally below, even if
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and throw if absent. Renaming any of these columns in
          // the entity without changing this mapping breaks every emission.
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
          // The payment_method-prefixed columns hold the embedded PaymentMethod.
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
          // Sized from the row count so the list does not regrow while filling.
          final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParkingTime _item;
            final PaymentMethod _tmpPaymentMethod;
            // The embedded PaymentMethod is null only when every one of its columns is NULL. If
            // any single column has a value, an object is built and the non-nullable id and
            // default are read without a null check.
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
              // The converter receives null when the column is NULL and must accept it.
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
              // toDate receives null for a NULL column, so the Date may be null.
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
              // Booleans are stored as integers, and any non-zero value reads as true.
              _tmpDefault = _tmp_3 != 0;
              _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpPurposeEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
            }
            _item = new ParkingTime();
            final int _tmpParkingTimeId;
            // The primitive columns parking_time_id, order_number, order_total, location_id,
            // profile_id, refunded_amount and cancelled are read without a null check.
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
            // The vehicles, last_payment and purchase_details columns hold JSON text. Each
            // converter is passed null when its column is NULL.
            _item.setVehicles(__vehiclesConverter.fromJson(_tmp_7));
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
              // The stored value is narrowed to a float here, so precision beyond float is lost.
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
            _item.setPurchaseDetails(__purchaseDetailsConverter.fromJson(_tmp_10));
            final String _tmpDurationText;
            if (_cursor.isNull(_cursorIndexOfDurationText)) {
              _tmpDurationText = null;
            } else {
              _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
            }
            _item.setDurationText(_tmpDurationText);
            // The payment method was built before _item so that the all-NULL check above decides
            // between null and an object.
            _item.setPaymentMethod(_tmpPaymentMethod);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is collected. The Flowable may call
        // call() many times, so an earlier release would leave later re-runs without their bound
        // arguments.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // Fails fast when called from inside a suspending transaction, where this blocking write is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared. It must be handed back with release in the finally, after
    // endTransaction, so the next call can reuse it.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Skipping this line makes endTransaction roll the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void update(final ParkingTime parkingTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's statement is applied to this single entity inside the transaction, so a
      // throw leaves the table unchanged.
      __deletionAdapterOfParkingTime.handle(parkingTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<ParkingTime> parkingTimeList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any element throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
      // An empty list writes nothing and commits.
      __insertionAdapterOfParkingTime.insert(parkingTimeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
