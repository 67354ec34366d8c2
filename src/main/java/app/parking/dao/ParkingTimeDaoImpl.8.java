package app.parking.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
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
import io.reactivex.rxjava3.core.Single;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Room DAO for the Parking_times table. It maps each row to a ParkingTime, including a
 * PaymentMethod rebuilt from the prefixed payment method columns.
 */
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

    /**
     * Each converter is created once per DAO instance and reused for every row this DAO reads or
     * writes.
     */
    private final DateConverter __dateConverter = new DateConverter();

    private final VehicleListConverter __vehicleListConverter = new VehicleListConverter();

    private final PaymentConverter __paymentConverter = new PaymentConverter();

    private final PurchaseDetailsListConverter __purchaseDetailsListConverter = new PurchaseDetailsListConverter();

    private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

    private final SharedSQLiteStatement __preparedStmtOfClear;

    /**
     * A single compiled update statement is shared by every updateExpiry call. Each call must
     * acquire it and hand it back.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOrderExpiry;

    @Override
    public Single<ParkingTime> findSingleByIdAndType(final long parkingTimeId, final String type) {
        final String _sql = "SELECT * FROM Parking_times WHERE parking_time_id = ? AND type = ?";
        // Two arguments are acquired from Room's query pool: the id at position 1 and the type at
        // position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parkingTimeId);
        _argIndex = 2;
        // A null type binds SQL NULL, and "type = NULL" never matches a row. Calling with a null
        // type therefore always ends in EmptyResultSetException, never in a row whose type is
        // NULL.
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        return RxRoom.createSingle(new Callable<ParkingTime>() {
            @Override
            public ParkingTime call() throws Exception {
                // This runs on each subscription, not when findSingleByIdAndType is called. Every
                // subscriber re-reads the table and reuses the arguments bound above.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once per run. If the table lacks any of these
                    // names, the lookup throws before any row is read, so a renamed column fails
                    // on the first query.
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
                    // Payment method columns share the "payment_method" prefix with no separator,
                    // as in "payment_methodlast4". Any new embedded field has to follow the same
                    // spelling.
                    final int _cursorIndexOfPaymentMethodEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_id");
                    final int _cursorIndexOfPaymentMethodEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodentity_type");
                    final int _cursorIndexOfPaymentMethodName = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodname");
                    final int _cursorIndexOfPaymentMethodDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddescription");
                    final int _cursorIndexOfPaymentMethodLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodlast4");
                    final int _cursorIndexOfPaymentMethodBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodbalance");
                    final int _cursorIndexOfPaymentMethodExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_month");
                    final int _cursorIndexOfPaymentMethodExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodexp_year");
                    final int _cursorIndexOfPaymentMethodCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodcreated_at");
                    final int _cursorIndexOfPaymentMethodUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methodupdated_at");
                    final int _cursorIndexOfPaymentMethodDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_methoddefault");
                    final ParkingTime _result;
                    // Only the first row is mapped. If the id and type ever matched several rows,
                    // the rest would be ignored.
                    if(_cursor.moveToFirst()) {
                        final PaymentMethod _tmpPaymentMethod;
                        // The embedded payment method is left null only when all eleven of its
                        // columns are NULL. If even one of them holds a value, a PaymentMethod is
                        // built, and any of its NULL columns read with primitive getters come back
                        // as 0 or false.
                        if (! (_cursor.isNull(_cursorIndexOfPaymentMethodEntityId) && _cursor.isNull(_cursorIndexOfPaymentMethodEntityType) && _cursor.isNull(_cursorIndexOfPaymentMethodName) && _cursor.isNull(_cursorIndexOfPaymentMethodDescription) && _cursor.isNull(_cursorIndexOfPaymentMethodLast4) && _cursor.isNull(_cursorIndexOfPaymentMethodBalance) && _cursor.isNull(_cursorIndexOfPaymentMethodExpMonth) && _cursor.isNull(_cursorIndexOfPaymentMethodExpYear) && _cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodDefault))) {
                            final long _tmpId;
                            // This value is read without a null check, so a row with other payment
                            // method columns set but no entity id gets id 0.
                            _tmpId = _cursor.getLong(_cursorIndexOfPaymentMethodEntityId);
                            final PaymentEntityType _tmpType;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfPaymentMethodEntityType);
                            }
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
                            final Integer _tmpExpMonth;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodExpMonth)) {
                                _tmpExpMonth = null;
                            } else {
                                _tmpExpMonth = _cursor.getInt(_cursorIndexOfPaymentMethodExpMonth);
                            }
                            final Integer _tmpExpYear;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodExpYear)) {
                                _tmpExpYear = null;
                            } else {
                                _tmpExpYear = _cursor.getInt(_cursorIndexOfPaymentMethodExpYear);
                            }
                            final Date _tmpCreatedAt;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfPaymentMethodCreatedAt);
                            }
                            // Dates are stored as epoch longs. A NULL column is passed to the
                            // converter as a null Long rather than skipped.
                            _tmpCreatedAt = __dateConverter.toDate(_tmp_1);
                            final Date _tmpUpdatedAt;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfPaymentMethodUpdatedAt);
                            }
                            _tmpUpdatedAt = __dateConverter.toDate(_tmp_2);
                            final boolean _tmpDefault;
                            final int _tmp_3;
                            // The default flag is stored as an integer, and any non-zero value
                            // counts as true. NULL reads as 0 and so becomes false.
                            _tmp_3 = _cursor.getInt(_cursorIndexOfPaymentMethodDefault);
                            _tmpDefault = _tmp_3 != 0;
                            _tmpPaymentMethod = new PaymentMethod(_tmpId,_tmpType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt,_tmpUpdatedAt,_tmpDefault);
                        }  else  {
                            _tmpPaymentMethod = null;
                        }
                        // The payment method is built before the ParkingTime itself and attached
                        // last, once every other setter has run.
                        _result = new ParkingTime();
                        final int _tmpParkingTimeId;
                        _tmpParkingTimeId = _cursor.getInt(_cursorIndexOfParkingTimeId);
                        _result.setParkingTimeId(_tmpParkingTimeId);
                        final String _tmpType_1;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType_1 = null;
                        } else {
                            _tmpType_1 = _cursor.getString(_cursorIndexOfType);
                        }
                        _result.setType(_tmpType_1);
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
                        // Order number, order total, location, profile and refunded amount are
                        // read with primitive getters and no null check, so a NULL column arrives
                        // as 0 or 0.0.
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
                        // Vehicles, last payment and purchase details are stored as JSON text. The
                        // raw string, or null, is handed to its converter unchanged.
                        _result.setVehicles(__vehicleListConverter.fromJson10(_tmp_7));
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfPayment)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfPayment);
                        }
                        _result.setPayment(__paymentConverter.fromJson5(_tmp_8));
                        final boolean _tmpCancelled;
                        final int _tmp_9;
                        // Same integer-to-boolean rule as the default flag: 0 or NULL means not
                        // cancelled, anything else means cancelled.
                        _tmp_9 = _cursor.getInt(_cursorIndexOfCancelled);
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
                        // Rate amount and rate group id are boxed, so NULL stays null here instead
                        // of becoming 0 as the primitive columns do.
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
                        _result.setPurchaseDetails(__purchaseDetailsListConverter.fromJson8(_tmp_10));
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
                    // An empty result is turned into an error because a Single cannot emit null.
                    // Subscribers see EmptyResultSetException carrying the SQL, not a missing
                    // value.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is returned only when this callable is garbage collected, not after
            // each run. This keeps the bound arguments valid for every resubscription of the same
            // Single.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateExpiry(final int id, final Date date) {
        // Fails fast when called inside a suspending transaction, where this blocking write could
        // deadlock the transaction's thread.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderExpiry.acquire();
        int _argIndex = 1;
        final Long _tmp;
        // The date goes through the same epoch converter used for reading, so stored values
        // round-trip. A null timestamp binds NULL.
        _tmp = __dateConverter.toTimestamp(date);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, _tmp);
        }
        // The expiry is bound to position 1 and the id to position 2. This order must match the
        // placeholders of the shared update statement.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The write runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            // An id that matches no row updates nothing and raises no error, so callers cannot
            // tell a missing row from a successful update.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction ends, including on failure, so
            // the next caller never gets it while still bound.
            __preparedStmtOfUpdateOrderExpiry.release(_stmt);
        }
    }
}
