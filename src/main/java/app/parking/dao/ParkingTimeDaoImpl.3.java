package app.parking.dao;

import android.database.Cursor;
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
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class ParkingTimeDaoImpl implements ParkingTimeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

    private final DateConverter __dateConverter = new DateConverter();

    private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

    private final PaymentConverter __paymentConverter = new PaymentConverter();

    private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

    private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

    @Override
    public Single<List<ParkingTime>> findActiveByTypeAndLocation(String type, long now, int locationId) {
        // Both time bounds are strict. A row created exactly at now, or expiring exactly at now,
        // is left out. Results come newest first. The value of now must use the same units
        // DateConverter stores for created_at and expires, because the columns are compared as raw
        // numbers.
        final String _sql = "SELECT * FROM Parking_times WHERE created_at < ? AND expires > ? AND type == ? AND location_id == ? ORDER BY created_at DESC";
        // The argument count of 4 must match the number of ? placeholders in _sql. Adding a filter
        // means changing both.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Binding indices start at 1. now is bound twice because it fills both the created_at
        // bound and the expires bound.
        _statement.bindLong(_argIndex, now);
        _argIndex = 2;
        _statement.bindLong(_argIndex, now);
        _argIndex = 3;
        // A null type is bound as SQL NULL. Since `type == NULL` is never true in SQLite, a null
        // type returns an empty list rather than matching rows whose type is null.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, locationId);
        // The query runs only when the Single is subscribed, and again on each new subscription,
        // reusing the same bound statement. If no rows match, the Single emits an empty list and
        // does not fail.
        return RxRoom.createSingle(new Callable<List<ParkingTime>>() {
            @Override
            public List<ParkingTime> call() throws Exception {
                // The cursor is not copied, and no cancellation signal is passed, so the query
                // cannot be cancelled once it starts.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are looked up once before the loop. If any named column is
                    // missing from the table, this throws before any row is read, so these names
                    // must follow the entity's column names.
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
                    // The embedded PaymentMethod columns all carry the "payment_method" prefix.
                    // Renaming a field in PaymentMethod means renaming the matching column here.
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
                    // The list is presized to the row count, so no row is dropped and the order
                    // from ORDER BY is kept.
                    final List<ParkingTime> _result = new ArrayList<ParkingTime>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The embedded payment method is absent when all of its columns are null
                        final PaymentMethod _tmpPaymentMethod;
                        // If even one of these columns is non-null, a PaymentMethod is built. Its
                        // primitive fields then read null columns as 0 or false; they do not stay
                        // null.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEntityType) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfLast4) && _cursor.isNull(_cursorIndexOfBalance) && _cursor.isNull(_cursorIndexOfExpMonth) && _cursor.isNull(_cursorIndexOfExpYear) && _cursor.isNull(_cursorIndexOfCreatedAt_1) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfDefault))) {
                            final long _tmpId;
                            // The id is read as a primitive, so a null id alongside non-null
                            // sibling columns becomes 0.
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final PaymentEntityType _tmpEntityType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfEntityType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfEntityType);
                            }
                            // A null entity type string is passed on as null. Any mapping of
                            // unknown values is left to the converter.
                            _tmpEntityType = __paymentEntityTypeConverter.toPaymentType(_tmp);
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
                                // Balance, expiry month and expiry year are boxed so a null column
                                // stays null instead of becoming 0.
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
                            final boolean _tmpDefault;
                            final int _tmp_3;
                            // A null default column reads as 0, which gives false. Any non-zero
                            // value gives true; for example, 2 still means default.
                            _tmp_3 = _cursor.getInt(_cursorIndexOfDefault);
                            _tmpDefault = _tmp_3 != 0;
                            // The payment method is built before the ParkingTime, so the null
                            // check above applies to the whole embedded object.
                            _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
                        } else  {
                            _tmpPaymentMethod = null;
                        }
                        final ParkingTime _item;
                        _item = new ParkingTime();
                        final int _tmpParkingTimeId;
                        // The primary key is read with getInt. A stored value above
                        // Integer.MAX_VALUE would be truncated.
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
                        // A null created_at, starts_at or expires column goes to DateConverter as
                        // a null Long.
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
                        // order_number, order_total, location_id and profile_id are primitives, so
                        // a null column becomes 0 or 0.0 here.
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
                        final String _tmpVehicles;
                        if (_cursor.isNull(_cursorIndexOfVehicles)) {
                            _tmpVehicles = null;
                        } else {
                            _tmpVehicles = _cursor.getString(_cursorIndexOfVehicles);
                        }
                        // The raw JSON text, possibly null, goes straight to the converter. A
                        // malformed value fails inside fromJson and ends the whole query.
                        _item.setVehicles(__vehicleListConverter.fromJson(_tmpVehicles));
                        final String _tmpPayment;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmpPayment = null;
                        } else {
                            _tmpPayment = _cursor.getString(_cursorIndexOfPayment);
                        }
                        // last_payment is stored as JSON text and decoded here. It is separate
                        // from the embedded payment method columns.
                        _item.setPayment(__paymentConverter.fromJson(_tmpPayment));
                        final boolean _tmpCancelled;
                        final int _tmp_7;
                        // Cancelled is stored as an integer. Any non-zero value means true, and
                        // null reads as false.
                        _tmp_7 = _cursor.getInt(_cursorIndexOfCancelled);
                        _tmpCancelled = _tmp_7 != 0;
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
                        // refunded_amount is a primitive double, so a null column reads as 0.0.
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
                            // rate_amount is read as a float. A value stored with double precision
                            // loses digits here; for example, 12.345678901 comes back near
                            // 12.345679.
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
                        final String _tmpPurchaseDetails;
                        if (_cursor.isNull(_cursorIndexOfPurchaseDetails)) {
                            _tmpPurchaseDetails = null;
                        } else {
                            _tmpPurchaseDetails = _cursor.getString(_cursorIndexOfPurchaseDetails);
                        }
                        // purchase_details is decoded from JSON the same way as vehicles. A
                        // decoding failure aborts every row, not just this one.
                        _item.setPurchaseDetails(__purchaseDetailsListConverter.fromJson(_tmpPurchaseDetails));
                        final String _tmpDurationText;
                        if (_cursor.isNull(_cursorIndexOfDurationText)) {
                            _tmpDurationText = null;
                        } else {
                            _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
                        }
                        _item.setDurationText(_tmpDurationText);
                        // The payment method is attached last. It may be null when every
                        // payment_method column in the row was null.
                        _item.setPaymentMethod(_tmpPaymentMethod);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a converter throws partway through a row.
                    _cursor.close();
                }
            }

            // The statement is released back to Room's pool only when this Callable is collected,
            // not after call(). This is because every resubscription of the Single rebinds nothing
            // and runs the same statement again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(ParkingTime parkingTime) {
        // This throws if the current thread is inside a suspending transaction. The blocking
        // insert must not be mixed with one.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, on the caller's thread, and blocks until it
        // commits.
        __db.beginTransaction();
        try {
            __insertionAdapterOfParkingTime.insert(parkingTime);
            // The transaction is marked successful only after the insert returns. If the adapter
            // throws, endTransaction rolls back and the exception reaches the caller.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
