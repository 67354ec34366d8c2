/*
 * Caches parking history records in the history_parking table and serves them back in fixed pages
 * of 20. insertAll flattens each HistoryParkingTime into one row: the nested Location and Rate go
 * into prefixed columns, and the type, three dates and vehicle list pass through the converter
 * fields. getPage rebuilds entities from those columns in indexInResponse order. getNextIndex
 * reports one past the largest stored indexInResponse, the column getPage sorts and pages by, and
 * deleteAll empties the table. Every method runs synchronously on the calling thread against the
 * shared RoomDatabase.
 */
package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.converter.DateConverter;
import app.room.converter.ParkingTimeTypeConverter;
import app.room.converter.VehicleListConverter;

import io.brasazo.premiumparking.api.models.enums.ParkingTimeType;
import io.brasazo.premiumparking.api.models.lists.VehicleList;
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryParkingTimeDaoImpl implements HistoryParkingDao {
  private final RoomDatabase database;

  // Writes one row per entity; it is built in the constructor and reused by every insertAll call.
  private final EntityInsertionAdapter<HistoryParkingTime> insertionAdapter;

  // Reusable DELETE statement shared across calls; deleteAll acquires it and must release it after
  // each use.
  private final SharedSQLiteStatement deleteAllStatement;

  // These converter instances serve both the bind path and getPage, so a stored value is decoded
  // by the same converter that encoded it.
  private final ParkingTimeTypeConverter parkingTimeTypeConverter = new ParkingTimeTypeConverter();

  private final DateConverter dateConverter = new DateConverter();

  private final VehicleListConverter vehicleListConverter = new VehicleListConverter();

  public HistoryParkingTimeDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE lets a refreshed record overwrite a row that conflicts on a key rather
    // than abort the batch. The twenty placeholders bind by position, so a column added to this
    // list needs a matching bind call at the same index.
    this.insertionAdapter = new EntityInsertionAdapter<HistoryParkingTime>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history_parking` (`order_number_id`,`entity_id`,`entity_type`,`starts_at`,`expires_at`,`cancelled_at`,`vehicles`,`kind`,`debt_amount`,`duration_text`,`indexInResponse`,`location_id`,`location_friendly_name`,`location_address`,`location_market_tzinfo_name`,`location_update_vehicle_grace_period`,`rate_id`,`rate_name`,`rate_group_id`,`rate_kind`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryParkingTime value) {
        stmt.bindLong(1, value.getOrderNumber());
        stmt.bindLong(2, value.getEntityId());
        // The enum type is stored as text from the converter; a null name becomes SQL NULL.
        final String _tmp = parkingTimeTypeConverter.toName(value.getType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Dates are stored as long timestamps, and each of the three date columns gets NULL when
        // the converter returns null.
        final Long _tmp_1 = dateConverter.toTimestamp(value.getStartsAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final Long _tmp_2 = dateConverter.toTimestamp(value.getExpiresAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        final Long _tmp_3 = dateConverter.toTimestamp(value.getCancelledAt());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        // The vehicle list is kept as a single JSON text column.
        final String _tmp_4 = vehicleListConverter.toJson(value.getVehicles());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // Plain nullable fields are bound directly, and SQL NULL is written when the getter
        // returns null.
        if (value.getKind() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getKind());
        }
        if (value.getOrderTotal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getOrderTotal());
        }
        if (value.getDurationText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDurationText());
        }
        // Position that getPage orders and pages by and that getNextIndex builds on.
        stmt.bindLong(11, value.getIndexInResponse());
        final HistoryParkingTime.Location _tmpLocation = value.getLocation();
        // A present Location fills columns 12 to 16, with its id always bound as a number. A null
        // Location leaves all five columns NULL, which getPage reads back as a null Location.
        if (_tmpLocation != null) {
          stmt.bindLong(12, _tmpLocation.getId());
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLocation.getName());
          }
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpLocation.getAddress());
          }
          if (_tmpLocation.getMarketTimeZone() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpLocation.getMarketTimeZone());
          }
          if (_tmpLocation.getUpdateVehicleGracePeriod() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpLocation.getUpdateVehicleGracePeriod());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Rate follows the same rule over columns 17 to 20: all NULL when absent, otherwise the id
        // plus each optional field.
        final HistoryParkingTime.Rate _tmpRate = value.getRate();
        if (_tmpRate != null) {
          stmt.bindLong(17, _tmpRate.getId());
          if (_tmpRate.getName() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpRate.getName());
          }
          if (_tmpRate.getRateGroupId() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpRate.getRateGroupId());
          }
          if (_tmpRate.getRateKind() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpRate.getRateKind());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Statement text for deleteAll; it takes no arguments, so one compiled statement can be shared
    // between calls.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history_parking";
        return _query;
      }
    };
  }

  @Override
  public List<HistoryParkingTime> getPage(final int page) {
    // The page number scales the offset. Page 0 returns rows 0 to 19 in indexInResponse order, and
    // page 2 skips 40 rows and returns rows 40 to 59. A page past the end gives an empty list.
    final String _sql = "SELECT * FROM history_parking ORDER BY indexInResponse ASC LIMIT 20 OFFSET ?*20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, page);
    // Runs on the caller's thread and blocks until the cursor has been read.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; a renamed column makes
      // getColumnIndexOrThrow throw instead of misreading data.
      final int _cursorIndexOfOrderNumberId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number_id");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
      final int _cursorIndexOfCancelledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled_at");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
      final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "debt_amount");
      final int _cursorIndexOfDurationText = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
      final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "indexInResponse");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfLocationFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfLocationMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_tzinfo_name");
      final int _cursorIndexOfLocationUpdateVehicleGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "location_update_vehicle_grace_period");
      final int _cursorIndexOfRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_id");
      final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
      final int _cursorIndexOfRateRateGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_group_id");
      final int _cursorIndexOfRateKind = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_kind");
      // Presized to the row count, which LIMIT caps at 20.
      final List<HistoryParkingTime> _result = new ArrayList<HistoryParkingTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryParkingTime _item;
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumberId);
        final int _tmpEntityId;
        _tmpEntityId = _cursor.getInt(_cursorIndexOfEntityId);
        final ParkingTimeType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        // Each converted column is read as null when the cell is SQL NULL and then passed through
        // its converter, mirroring the bind path.
        _tmpType = parkingTimeTypeConverter.fromName(_tmp);
        final Date _tmpStartsAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = dateConverter.toDate(_tmp_1);
        final Date _tmpExpiresAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        _tmpExpiresAt = dateConverter.toDate(_tmp_2);
        final Date _tmpCancelledAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfCancelledAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfCancelledAt);
        }
        _tmpCancelledAt = dateConverter.toDate(_tmp_3);
        final VehicleList _tmpVehicles;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfVehicles);
        }
        _tmpVehicles = vehicleListConverter.fromJson(_tmp_4);
        final String _tmpKind;
        if (_cursor.isNull(_cursorIndexOfKind)) {
          _tmpKind = null;
        } else {
          _tmpKind = _cursor.getString(_cursorIndexOfKind);
        }
        final Float _tmpOrderTotal;
        if (_cursor.isNull(_cursorIndexOfOrderTotal)) {
          _tmpOrderTotal = null;
        } else {
          _tmpOrderTotal = _cursor.getFloat(_cursorIndexOfOrderTotal);
        }
        final String _tmpDurationText;
        if (_cursor.isNull(_cursorIndexOfDurationText)) {
          _tmpDurationText = null;
        } else {
          _tmpDurationText = _cursor.getString(_cursorIndexOfDurationText);
        }
        final HistoryParkingTime.Location _tmpLocation;
        // The Location is rebuilt only when at least one of its five columns is non-NULL. A row
        // written from a null Location, with all five NULL, therefore yields a null Location
        // again.
        if ( !(_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfLocationFriendlyName) && _cursor.isNull(_cursorIndexOfLocationAddress) && _cursor.isNull(_cursorIndexOfLocationMarketTimeZone) && _cursor.isNull(_cursorIndexOfLocationUpdateVehicleGracePeriod)) ) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfLocationId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfLocationFriendlyName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfLocationFriendlyName);
          }
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfLocationAddress);
          }
          final String _tmpMarketTimeZone;
          if (_cursor.isNull(_cursorIndexOfLocationMarketTimeZone)) {
            _tmpMarketTimeZone = null;
          } else {
            _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfLocationMarketTimeZone);
          }
          final Integer _tmpUpdateVehicleGracePeriod;
          if (_cursor.isNull(_cursorIndexOfLocationUpdateVehicleGracePeriod)) {
            _tmpUpdateVehicleGracePeriod = null;
          } else {
            _tmpUpdateVehicleGracePeriod = _cursor.getInt(_cursorIndexOfLocationUpdateVehicleGracePeriod);
          }
          _tmpLocation = new HistoryParkingTime.Location(_tmpId,_tmpName,_tmpAddress,_tmpMarketTimeZone,_tmpUpdateVehicleGracePeriod);
        }  else  {
          _tmpLocation = null;
        }
        final HistoryParkingTime.Rate _tmpRate;
        // Same test for Rate over its four columns, so a stored null Rate comes back as null.
        if ( !(_cursor.isNull(_cursorIndexOfRateId) && _cursor.isNull(_cursorIndexOfRateName) && _cursor.isNull(_cursorIndexOfRateRateGroupId) && _cursor.isNull(_cursorIndexOfRateKind)) ) {
          final int _tmpId_1;
          _tmpId_1 = _cursor.getInt(_cursorIndexOfRateId);
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfRateName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfRateName);
          }
          final Integer _tmpRateGroupId;
          if (_cursor.isNull(_cursorIndexOfRateRateGroupId)) {
            _tmpRateGroupId = null;
          } else {
            _tmpRateGroupId = _cursor.getInt(_cursorIndexOfRateRateGroupId);
          }
          final String _tmpRateKind;
          if (_cursor.isNull(_cursorIndexOfRateKind)) {
            _tmpRateKind = null;
          } else {
            _tmpRateKind = _cursor.getString(_cursorIndexOfRateKind);
          }
          _tmpRate = new HistoryParkingTime.Rate(_tmpId_1,_tmpName_1,_tmpRateGroupId,_tmpRateKind);
        }  else  {
          _tmpRate = null;
        }
        _item = new HistoryParkingTime(_tmpOrderNumber,_tmpEntityId,_tmpType,_tmpStartsAt,_tmpExpiresAt,_tmpCancelledAt,_tmpLocation,_tmpRate,_tmpVehicles,_tmpKind,_tmpOrderTotal,_tmpDurationText);
        // indexInResponse is not a constructor argument, so it is copied in with the setter after
        // construction.
        _item.setIndexInResponse(_cursor.getInt(_cursorIndexOfIndexInResponse));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released on every exit, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<HistoryParkingTime> list) {
    // The whole list commits together. If any insert throws, endTransaction runs without
    // setTransactionSuccessful and the batch is rolled back.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int getNextIndex() {
    // An aggregate with no GROUP BY yields one row. With indexes 0 to 39 stored it returns 40. On
    // an empty table MAX is NULL, NULL + 1 stays NULL, and getInt reads that cell as 0, so the
    // first index is 0.
    final String _sql = "SELECT MAX(indexInResponse) + 1 FROM history_parking";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and handed back in the finally
    // block, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row in one transaction; afterwards getPage returns empty lists and
      // getNextIndex starts again at 0.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // No outside converter is required, because this DAO creates its three converters itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
