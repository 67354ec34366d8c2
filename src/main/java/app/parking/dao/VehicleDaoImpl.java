/*
 * Persists Vehicle objects in the Vehicle table, storing seven fields as their own columns and the
 * subscriptions list as text made by SubscriptionsListConverter. Writes go through insert, update
 * and delete adapters or a shared delete-all statement, each inside its own transaction. Blocking
 * reads release their query at once, while Single reads keep it for every subscription, and all of
 * them build objects with readVehicle. Lists come back ordered by vehicleId, highest first.
 */
package app.parking.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.room.converter.SubscriptionsListConverter;
import io.brasazo.premiumparking.api.room.entity.Vehicle;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation for the Vehicle table; a vehicle's subscriptions are one JSON column.
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleDaoImpl implements VehicleDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a row that clashes on a unique constraint is replaced, so inserting a
  // stored vehicle again overwrites it.
  private final EntityInsertionAdapter<Vehicle> __insertionAdapterOfVehicle;

  private final EntityDeletionOrUpdateAdapter<Vehicle> __deletionAdapterOfVehicle;

  // UPDATE OR ABORT: a constraint clash aborts the statement and throws, and the surrounding
  // transaction then rolls back.
  private final EntityDeletionOrUpdateAdapter<Vehicle> __updateAdapterOfVehicle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both directions, turning the list into JSON on write and back on
  // read.
  private final SubscriptionsListConverter __subscriptionsListConverter = new SubscriptionsListConverter();

  public VehicleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicle = new EntityInsertionAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Vehicle` (`vehicleId`,`color`,`make`,`license_plate`,`type`,`state`,`state_full_name`,`subscriptions`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        bindVehicle(stmt, value);
      }
    };
    this.__deletionAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Vehicle` WHERE `vehicleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        // Only the id is bound; the other fields of the passed object are ignored.
        stmt.bindLong(1, value.getVehicleId());
      }
    };
    this.__updateAdapterOfVehicle = new EntityDeletionOrUpdateAdapter<Vehicle>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Vehicle` SET `vehicleId` = ?,`color` = ?,`make` = ?,`license_plate` = ?,`type` = ?,`state` = ?,`state_full_name` = ?,`subscriptions` = ? WHERE `vehicleId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Vehicle value) {
        bindVehicle(stmt, value);
        // Index 9 is the WHERE key, bound from the same getVehicleId as index 1, so an update
        // never changes a vehicle's id.
        stmt.bindLong(9, value.getVehicleId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Vehicle";
      }
    };
  }

  // Binds indices 1 to 8 in the column order of the insert and update queries.
  private void bindVehicle(SupportSQLiteStatement stmt, Vehicle value) {
    // vehicleId is bound as a number; every text column, the JSON included, goes through bindText
    // so null becomes SQL NULL.
    stmt.bindLong(1, value.getVehicleId());
    bindText(stmt, 2, value.getColor());
    bindText(stmt, 3, value.getMake());
    bindText(stmt, 4, value.getLicensePlate());
    bindText(stmt, 5, value.getType());
    bindText(stmt, 6, value.getState());
    bindText(stmt, 7, value.getStateFull());
    // The list is turned into JSON text first; if the converter returns null, the column is stored
    // as NULL.
    bindText(stmt, 8, __subscriptionsListConverter.toJson(value.getSubscriptions()));
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Reads the cursor's current row; the columns are looked up by name.
  private Vehicle readVehicle(Cursor _cursor) {
    final Vehicle _item = new Vehicle();
    // Built with the no-argument constructor and filled by setters; each column is found by name,
    // and a missing one throws.
    _item.setVehicleId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleId")));
    _item.setColor(readText(_cursor, "color"));
    _item.setMake(readText(_cursor, "make"));
    _item.setLicensePlate(readText(_cursor, "license_plate"));
    _item.setType(readText(_cursor, "type"));
    _item.setState(readText(_cursor, "state"));
    _item.setStateFull(readText(_cursor, "state_full_name"));
    // A NULL column hands null to fromJson, and what comes back then is up to the converter.
    _item.setSubscriptions(__subscriptionsListConverter.fromJson(readText(_cursor, "subscriptions")));
    return _item;
  }

  private static String readText(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // The caller closes the cursor; an empty result gives an empty list.
  private List<Vehicle> readAll(Cursor _cursor) {
    final List<Vehicle> _result = new ArrayList<Vehicle>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(readVehicle(_cursor));
    }
    return _result;
  }

  @Override
  public void insertAll(List<? extends Vehicle> vehicles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicle.insert(vehicles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicle.insert(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Vehicle>> getAllSingle() {
    // Kept for every subscription and released in finalize, so each subscription reads the table
    // afresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Vehicle ORDER BY vehicleId DESC", 0);
    return RxRoom.createSingle(new Callable<List<Vehicle>>() {
      @Override
      public List<Vehicle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Vehicle> getByIdSingle(int id) {
    // LIMIT 1 stops the read after the first match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Vehicle WHERE vehicleId = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    return RxRoom.createSingle(new Callable<Vehicle>() {
      @Override
      public Vehicle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return readVehicle(_cursor);
          }
          // No vehicle with that id ends the Single with EmptyResultSetException, whereas getById
          // returns null.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Vehicle> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Vehicle ORDER BY vehicleId DESC", 0);
    // Blocking read on the calling thread; the statement is released in finally right after the
    // read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Vehicle getById(int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Vehicle WHERE vehicleId = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor gives null instead of throwing.
      return _cursor.moveToFirst() ? readVehicle(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on vehicleId; when no row matches, nothing is updated and nothing throws.
      __updateAdapterOfVehicle.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Vehicle vehicle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVehicle.handle(vehicle);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in finally, even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reports no outside converter classes; the SubscriptionsListConverter is created by this DAO's
  // own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
