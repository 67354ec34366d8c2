/*
 * Stores destination rows in the destinations table of a Room database and reads them back by
 * market. insertAll writes a batch through the insertion adapter inside one transaction.
 * getByMarketId returns an RxJava Single whose callable runs the query and maps each cursor row to
 * a DestinationEntity. The photo passes through the shared PhotoConverter in both directions and
 * the cruise flag is stored as an integer, so the bind path and the read path must stay
 * column-for-column in step.
 */
package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.room.converter.PhotoConverter;

import io.brasazo.premiumparking.api.models.Photo;
import io.brasazo.premiumparking.api.room.entity.DestinationEntity;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DestinationDaoImpl implements DestinationDao {

  private final RoomDatabase database;

  private final EntityInsertionAdapter<DestinationEntity> insertionAdapter;

  private final PhotoConverter photoConverter = new PhotoConverter();

  public DestinationDaoImpl(RoomDatabase database) {
    this.database = database;
    // Built once per DAO and reused for every insert. INSERT OR REPLACE makes a row that conflicts
    // on a key overwrite the stored one instead of failing. The six placeholders match the bind
    // calls below by position.
    this.insertionAdapter = new EntityInsertionAdapter<DestinationEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `destinations` (`id`,`marketId`,`name`,`address`,`photo`,`cruise`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DestinationEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMarketId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        // The photo is stored as JSON text from PhotoConverter. A null result is written as SQL
        // NULL and read back through fromJson.
        final String _tmp = photoConverter.toJson(value.getPhoto());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // SQLite has no boolean type, so true is written as 1 and false as 0; the reader turns any
        // nonzero value back into true.
        final int _tmp_1 = value.getCruise() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
  }

  @Override
  public void insertAll(List<DestinationEntity> list) {
    database.assertNotSuspendingTransaction();
    // All rows of the list are written in one transaction. If an insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back, so no
    // partial list is stored.
    database.beginTransaction();
    try {
      insertionAdapter.insert(list);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<DestinationEntity>> getByMarketId(long marketId) {
    final String _sql = "SELECT * FROM destinations WHERE marketId = ?";
    // The pooled query is acquired and bound once, when the Single is created, and the callable
    // reuses it each time the Single runs, so marketId is fixed at creation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, marketId);
    return RxRoom.createSingle(new Callable<List<DestinationEntity>>() {
      @Override
      public List<DestinationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws
          // rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfCruise = CursorUtil.getColumnIndexOrThrow(_cursor, "cruise");
          // Presized to the row count; a marketId with no rows yields an empty list, not null.
          final List<DestinationEntity> _result = new ArrayList<DestinationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DestinationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpMarketId;
            _tmpMarketId = _cursor.getLong(_cursorIndexOfMarketId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhoto);
            }
            final Photo _tmpPhoto;
            _tmpPhoto = photoConverter.fromJson(_tmp);
            final boolean _tmpCruise;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCruise);
            _tmpCruise = _tmp_1 != 0;
            _item = new DestinationEntity(_tmpId,_tmpMarketId,_tmpName,_tmpAddress,_tmpPhoto,_tmpCruise);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this callable is finalized, not after each run,
      // so later runs of the same Single can still use the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No converter has to be supplied from outside, because this DAO creates the one it needs as a
  // field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
