/*
 * Stores and loads rate groups tied to a location in the rate_group table. insertAll upserts a
 * batch in one transaction, and deleteByLocationId removes every group of one location through a
 * reusable DELETE. getByLocationIdSingle reads a location's groups back as a list ordered by
 * sort_index.
 */
package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasazo.premiumparking.api.room.entity.RateGroup;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RateGroupDaoImpl implements RateGroupDao {
  private final RoomDatabase db;

  // Upsert by position in the order id, title, sort_index, location_id; a row that conflicts on a
  // unique or primary key is replaced.
  private final EntityInsertionAdapter<RateGroup> rateGroupInsertionAdapter;

  private final SharedSQLiteStatement deleteByLocationStatement;

  public RateGroupDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.rateGroupInsertionAdapter = new EntityInsertionAdapter<RateGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rate_group` (`id`,`title`,`sort_index`,`location_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RateGroup value) {
        // The id and location id are primitives bound directly, while getName fills the title
        // column, which the reader maps back to name.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // sort_index is stored as a double, so a value such as 1.5 orders between groups at 1 and
        // 2.
        stmt.bindDouble(3, value.getSortIndex());
        stmt.bindLong(4, value.getLocationId());
      }
    };
    this.deleteByLocationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rate_group WHERE location_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<RateGroup> rateGroups) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any row fails, none of the batch is kept.
      rateGroupInsertionAdapter.insert(rateGroups);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteByLocationId(int locationId) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByLocationStatement.acquire();
    // Bound before the transaction opens; the statement is released in finally even if the delete
    // throws.
    _stmt.bindLong(1, locationId);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteByLocationStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<RateGroup>> getByLocationIdSingle(int location_id) {
    // SELECT * returns columns in table order, so the reader below looks each column up by name
    // instead of using fixed indexes.
    final String _sql = "SELECT * FROM rate_group WHERE location_id = ? ORDER BY sort_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, location_id);
    return RxRoom.createSingle(new Callable<List<RateGroup>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RateGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws if a column is absent, which fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          // Presized to the row count; a location with no groups yields an empty list and not an
          // error.
          final List<RateGroup> _result = new ArrayList<RateGroup>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RateGroup _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpSortIndex;
            _tmpSortIndex = _cursor.getDouble(_cursorIndexOfSortIndex);
            final int _tmpLocationId;
            _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
            _item = new RateGroup(_tmpId,_tmpName,_tmpSortIndex,_tmpLocationId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
