package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.room.converter.ColorThemeConverter;
import app.room.converter.DateConverter;
import app.room.converter.OverlayPointsListConverter;
import app.room.converter.PaymentConverter;
import app.room.converter.PaymentEntityTypeConverter;
import app.room.converter.PhotoConverter;
import app.room.converter.PurchaseDetailsListConverter;
import app.room.converter.VehicleListConverter;

import io.brasazo.premiumparking.api.models.enums.PaymentEntityType;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

// Room-backed implementation of ParkingTimeDao.
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  /**
   * Converter instances are shared by every query on this DAO.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehiclesConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  private final OverlayPointsListConverter __overlayPointsListConverter = new OverlayPointsListConverter();

  private final PhotoConverter __photoConverter = new PhotoConverter();

  private final ColorThemeConverter __colorThemeConverter = new ColorThemeConverter();

  /**
   * Every query and write goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Used for inserts of ParkingTime rows.
   */
  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

  /**
   * Deletes ParkingTime rows by primary key.
   */
  private final EntityDeletionOrUpdateAdapter<ParkingTime> __deletionAdapterOfParkingTime;

  /**
   * Returns parking times at one location that are active at the given instant.
   */
  @Override
  public Single<List<ParkingTime>> findActiveByLocation(long now, long locationId) {
    // Selects rows that are already created, already started and not yet expired, all relative to
    // the same instant, excluding cancelled ones, newest first. All comparisons are strict. With
    // now = 1000, a row with created_at 900, starts_at 950 and expires 1100 matches, but a row
    // with expires 1000 or starts_at 1000 does not. now must use the same units that DateConverter
    // stores for these columns.
    final String _sql = "SELECT * FROM Parking_times WHERE location_id = ? AND created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0 ORDER BY created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Placeholders are bound by position, so the order matters. Argument 1 is locationId, and
    // arguments 2 to 4 are now for created_at, expires and starts_at. Reordering the conditions in
    // the SQL needs no rebinding, but moving location_id would.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    _argIndex = 3;
    _statement.bindLong(_argIndex, now);
    _argIndex = 4;
    _statement.bindLong(_argIndex, now);
    // The query runs on each subscription, not when this method is called. No matching rows
    // produce an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<ParkingTime>>() {
      @Override
      public List<ParkingTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop. A schema change that renames or
          // drops any of them makes the query throw instead of returning rows.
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
          // Columns of the embedded payment method carry the "payment_method" prefix directly
          // before the field name, without a separator.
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
          // The list is presized from the cursor row count and is never null.
          final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The embedded payment method is absent when all of its columns are null
            final PaymentMethod _tmpPaymentMethod;
            // Only a row where all eleven payment method columns are null yields a null
            // PaymentMethod. If any one of them is set, the object is built, and id and isDefault
            // are read without a null check, so a null there becomes 0 and false.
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
              _tmpIsDefault = _tmp_3 != 0;
              _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpIsDefault);
            } else {
              _tmpPaymentMethod = null;
            }
            final ParkingTime _item;
            _item = new ParkingTime();
            final int _tmpParkingTimeId;
            // Columns read into primitives (id, order number, order total, location id, profile
            // id, refunded amount) have no null check, and a SQL NULL comes back as 0 or 0.0.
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
            // A null vehicles column is passed to the converter as null, and the result is stored
            // as is. The same applies to last_payment and purchase_details below.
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
            // cancelled is stored as an integer, and any non-zero value reads as true. The query
            // itself only returns rows where it is 0.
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
            // The payment method is built first but set last. Building it first does not change
            // the result, since every value is read from the same row.
            _item.setPaymentMethod(_tmpPaymentMethod);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a converter or column lookup throws. The exception then
          // reaches the Single as an error.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not after each
      // query. The returned Single may be subscribed more than once, and each subscription rebinds
      // nothing and reuses the same bound statement, so releasing it inside call() would break a
      // second subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the total number of rows in Parking_times, including cancelled and expired ones. It
   * runs synchronously on the calling thread.
   */
  @Override
  public long count() {
    final String _sql = "SELECT COUNT(*) FROM Parking_times";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against calling this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, and the fallback to 0 only covers a cursor with none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the reactive query, this statement is used once and returned to the pool right
      // away.
      _statement.release();
    }
  }

  /**
   * Deletes the row matching the given entity's primary key. An entity with no matching row
   * changes nothing and does not throw.
   */
  @Override
  public void delete(final ParkingTime time) {
    __db.assertNotSuspendingTransaction();
    // The delete runs in its own transaction, or joins an outer one if the caller already opened
    // it.
    __db.beginTransaction();
    try {
      __deletionAdapterOfParkingTime.handle(time);
      __db.setTransactionSuccessful();
    } finally {
      // If the delete throws before being marked successful, ending the transaction rolls it back.
      __db.endTransaction();
    }
  }
}
