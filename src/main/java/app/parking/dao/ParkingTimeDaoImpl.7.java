package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

  private final EntityDeletionOrUpdateAdapter<ParkingTime> __deletionAdapterOfParkingTime;

  /**
   * Each DAO instance holds its own converter instances. Every query in this class shares them,
   * including the re-runs on the Flowable's worker.
   */
  private final DateConverter __dateConverter = new DateConverter();

  private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

  private final PaymentConverter __paymentConverter = new PaymentConverter();

  private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  @Override
  public Flowable<List<ParkingTime>> observeCurrentlyActive(Date currentDate) {
    // Each of the three placeholders takes the same instant. A row counts as active only when it
    // was created and started strictly before it, expires strictly after it, and is not cancelled.
    // A row whose expiry equals the instant exactly is left out.
    final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND starts_at < ? AND cancelled = 0";
    // The argument count must match the three placeholders in the query. Adding a condition with a
    // placeholder means raising it and binding one more index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final Long _tmp = __dateConverter.toTimestamp(currentDate);
    // A null timestamp is bound as SQL NULL. Any comparison against NULL is not true, so the query
    // then returns no rows at all.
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
    // The bound instant is fixed when this method is called. The Flowable re-runs the query only
    // when Parking_times changes, not as the clock moves. So a session that expires while the
    // table is idle stays in the last emitted list until some write touches the table or the
    // caller subscribes again with a new date.
    return RxRoom.createFlowable(__db, false, new String[]{"Parking_times"}, new Callable<List<ParkingTime>>() {
      @Override
      public List<ParkingTime> call() throws Exception {
        // Passing false and null here means the read is not wrapped in a transaction and cannot be
        // cancelled while it runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not per row. A column missing
          // from the SELECT * result throws here, before any row is read.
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
          final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
          final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
          final int _cursorIndexOfRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
          final int _cursorIndexOfRateGroupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
          final int _cursorIndexOfPurchaseDetailsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_details");
          final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
          // The payment method's columns share the "payment_method" prefix with no separator. This
          // name must match the stored column exactly, for example "payment_methodentity_id".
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
          // The count only sizes the list up front. Rows are still appended one by one as the
          // cursor advances.
          final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentMethod _tmpDefaultPaymentMethod;
            // The payment method is null only when every one of its columns is null. If even one
            // is set, an object is built, and the entity id and default flag are read as
            // primitives with no null check, taking whatever the cursor gives for a null.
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
              // Booleans are stored as integers: 0 reads as false and any other value reads as
              // true. The same rule applies to the cancelled flag below.
              _tmpDefault = _tmp_4 != 0;
              _tmpDefaultPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
            } else {
              _tmpDefaultPaymentMethod = null;
            }
            final ParkingTime _item = new ParkingTime();
            final int _tmpParkingTimeId;
            // The id, order number, location and profile ids, order total and refunded amount are
            // read as primitives. A NULL in any of these columns comes back as the cursor's
            // default for a null rather than as null.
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
            // A NULL column is passed to the converter as null. Whether the vehicle list ends up
            // null or empty is up to the converter.
            _item.setVehicles(__vehicleListConverter.fromJson10(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPayment)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPayment);
            }
            // The last payment is kept as a JSON string and rebuilt by the converter. Null is
            // handled the same way as for vehicles.
            _item.setPayment(__paymentConverter.fromJson5(_tmp_9));
            final boolean _tmpCancelled;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfCancelled);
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
            _item.setKind(_tmpKind);
            final Float _tmpRateAmount;
            if (_cursor.isNull(_cursorIndexOfRateAmount)) {
              _tmpRateAmount = null;
            } else {
              // The rate amount is read as a Float, so stored values lose precision beyond single
              // precision. For example, 1.1 comes back as about 1.10000002.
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
            _item.setRateKind(_tmpRateKind);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfPurchaseDetailsJson)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfPurchaseDetailsJson);
            }
            // The purchase details are rebuilt from JSON. Null handling is left to the converter.
            _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson8(_tmp_11));
            final String _tmpDurationText;
            if (_cursor.isNull(_cursorIndexOfDurationText)) {
              _tmpDurationText = null;
            } else {
              _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
            }
            _item.setDurationText(_tmpDurationText);
            // This is set last, from the object built at the top of the loop. It is null when all
            // payment method columns were empty.
            _item.setPaymentMethod(_tmpDefaultPaymentMethod);
            _result.add(_item);
          }
          // When no rows match, this is an empty list, never null, so the Flowable still emits.
          return _result;
        } finally {
          // The cursor is closed even when a converter or column lookup throws part way through a
          // row.
          _cursor.close();
        }
      }

      // The statement is reused by every re-run of the query, so it cannot be released after the
      // first emission. It goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
