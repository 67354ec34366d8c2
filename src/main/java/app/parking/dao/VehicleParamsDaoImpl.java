/*
 * Stores and reads one vehicle_params row, with each vehicle list kept as a single text column.
 * insert overwrites any row with the same id inside a transaction, and getSingle reads the row
 * with id 1 when subscribed. Lists pass through the shared converter: joinList on write, splitList
 * on read.
 */
package app.parking.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.room.converter.StringListConverter;
import io.brasazo.premiumparking.api.room.entity.VehicleParams;
import io.reactivex.rxjava3.core.Single;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation for vehicle_params; each list is one comma-joined text column.
@SuppressWarnings({"unchecked", "deprecation"})
public final class VehicleParamsDaoImpl implements VehicleParamsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VehicleParams> __insertionAdapterOfVehicleParams;

  // One converter is used by both bind and getSingle, so a joined column splits back into the same
  // list.
  private final StringListConverter __stringListConverter = new StringListConverter();

  public VehicleParamsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVehicleParams = new EntityInsertionAdapter<VehicleParams>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a second insert with an existing id overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `vehicle_params` (`id`,`vehicle_types`,`vehicle_makes`,`vehicle_colors`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleParams value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, __stringListConverter.joinList(value.getVehicleTypes()));
        stmt.bindString(3, __stringListConverter.joinList(value.getVehicleMakes()));
        stmt.bindString(4, __stringListConverter.joinList(value.getVehicleColors()));
      }
    };
  }

  @Override
  public Single<VehicleParams> getSingle() {
    // The statement takes no arguments, so only a row stored with id 1 is ever read back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vehicle_params WHERE id=1", 0);
    return RxRoom.createSingle(new Callable<VehicleParams>() {
      @Override
      public VehicleParams call() throws Exception {
        // This runs on each subscription, not when getSingle is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return new VehicleParams(
                __stringListConverter.splitList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_types"))),
                __stringListConverter.splitList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_makes"))),
                __stringListConverter.splitList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_colors"))),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
          }
          // With no row, the Single fails with this exception instead of emitting a value.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          // Closing in finally frees the cursor on both the return and the throw path.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired statement goes back to Room's pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(VehicleParams vehicleParams) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleParams.insert(vehicleParams);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
