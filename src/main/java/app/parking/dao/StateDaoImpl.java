/*
 * Caches states, each with an id, abbreviation and name, in the states table. insertAll upserts a
 * batch inside one transaction, and getByIdSingle reads one state by id as an RxJava Single that
 * fails with EmptyResultSetException when the id is absent.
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

import io.brasazo.premiumparking.api.room.entity.State;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDaoImpl implements StateDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<State> stateInsertionAdapter;

  public StateDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.stateInsertionAdapter = new EntityInsertionAdapter<State>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on the id or another unique key is replaced rather than failing the
        // insert.
        return "INSERT OR REPLACE INTO `states` (`id`,`abbreviation`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, State value) {
        stmt.bindLong(1, value.getId());
        if (value.getAbbreviation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbbreviation());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(List<State> states) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The batch shares one transaction, so an exception on any row rolls back all of them.
      stateInsertionAdapter.insert(states);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<State> getByIdSingle(int state_id) {
    // SELECT * does not fix the column order, so positions are looked up by name below.
    final String _sql = "SELECT * FROM states WHERE id = ?";
    // The id is bound once at position 1 before the Single is built, so every subscription
    // re-reads that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, state_id);
    return RxRoom.createSingle(new Callable<State>() {
      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is collected, since it may run once
        // for each subscriber.
        _statement.release();
      }

      @Override
      public State call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final State _result;
          // Only the first matching row is mapped into a State.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAbbreviation;
            if (_cursor.isNull(_cursorIndexOfAbbreviation)) {
              _tmpAbbreviation = null;
            } else {
              _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result = new State(_tmpId,_tmpAbbreviation,_tmpName);
          } else {
            _result = null;
          }
          // A missing id fails the Single instead of emitting null; for example, getByIdSingle(99)
          // on a table without id 99 ends in EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
