/*
 * Stores and reads Market rows in a Room database, mapping each Market field to a column of the
 * Market table and back. Each write (insert, insertAll, deleteAll) runs inside its own
 * transaction. The reads build Market objects from a cursor column by column, turning SQL NULL
 * into Java null for the text fields. The photo field passes through one shared PhotoConverter in
 * both directions, so what toJson writes must be something fromJson can read. getById returns null
 * when no row matches, whereas getSingleById defers the query into an RxJava Single that fails
 * with EmptyResultSetException in that case.
 */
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

import app.room.converter.PhotoConverter;
import io.brasazo.premiumparking.api.room.entity.Market;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MarketDaoImpl implements MarketDao {
    // Database that every statement and query in this class runs against; all transaction calls go
    // through it.
    private final RoomDatabase __db;

    // Prepared INSERT OR REPLACE adapter shared by insert and insertAll, so a Market whose
    // market_id already exists overwrites the stored row instead of failing.
    private final EntityInsertionAdapter<Market> __insertionAdapterOfMarket;

    // Shared DELETE statement that deleteAll must acquire before use and release afterwards, so
    // the same compiled statement can be handed out again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // A single converter instance serves both writing and reading the photo column.
    private final PhotoConverter __photoConverter = new PhotoConverter();

    public MarketDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Binding positions 1 to 9 in bind must follow the column order of this INSERT; for
        // example, position 8 is photo, so swapping two binds would store values in the wrong
        // columns.
        this.__insertionAdapterOfMarket = new EntityInsertionAdapter<Market>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Market` (`market_id`,`name`,`tzinfo_name`,`latitude`,`longitude`,`map_zoom`,`state`,`photo`,`default_home_screen `) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Market value) {
                // market_id and the three numeric columns are bound directly and never as NULL,
                // while each text column is bound as NULL when its getter returns null.
                stmt.bindLong(1, value.getMarketID());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getTzInfoName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTzInfoName());
                }
                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                // Zoom is bound as a double but read back with getFloat in the queries below, so
                // it round-trips at float precision.
                stmt.bindDouble(6, value.getZoom());
                if (value.getState() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getState());
                }
                // The photo is stored as the string from toJson. A null result from the converter
                // is stored as NULL.
                final String _tmp = __photoConverter.toJson(value.getPhoto());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp);
                }
                if (value.getDefaultHomeScreen() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDefaultHomeScreen());
                }
            }
        };
        // With no WHERE clause, this statement empties the whole Market table.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Market";
                return _query;
            }
        };
    }

    // No converter classes are listed as required from outside; PhotoConverter is created directly
    // by this class instead.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(final Market market) {
        // Throws if the caller is inside a suspending transaction, since this method opens a
        // blocking transaction on the current thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMarket.insert(market);
            // Only marking the transaction successful commits it; if insert throws, endTransaction
            // in finally rolls the row back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<? extends Market> markets) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All markets are written in one transaction, so a failure on any element rolls back
            // the whole batch, and an empty list leaves the table unchanged.
            __insertionAdapterOfMarket.insert(markets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it goes back to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is discarded; callers get no indication of how many
            // markets were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<Market> getAll() {
        // Rows are sorted by name under SQLite ordering, where NULL names come first; the explicit
        // select list lets the column positions below be fixed numbers.
        final String _sql = "SELECT `Market`.`market_id` AS `market_id`, `Market`.`name` AS `name`, `Market`.`tzinfo_name` AS `tzinfo_name`, `Market`.`latitude` AS `latitude`, `Market`.`longitude` AS `longitude`, `Market`.`map_zoom` AS `map_zoom`, `Market`.`state` AS `state`, `Market`.`photo` AS `photo`, `Market`.`default_home_screen ` AS `default_home_screen ` FROM Market ORDER BY name";
        // Zero bound arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions follow the explicit select list above
            final int _cursorIndexOfMarketID = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfTzInfoName = 2;
            final int _cursorIndexOfLatitude = 3;
            final int _cursorIndexOfLongitude = 4;
            final int _cursorIndexOfZoom = 5;
            final int _cursorIndexOfState = 6;
            final int _cursorIndexOfPhoto = 7;
            final int _cursorIndexOfDefaultHomeScreen = 8;
            // The list is presized to the cursor's row count; an empty table yields an empty list,
            // never null.
            final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Market _item;
                _item = new Market();
                _item.setMarketID(_cursor.getLong(_cursorIndexOfMarketID));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpTzInfoName;
                if (_cursor.isNull(_cursorIndexOfTzInfoName)) {
                    _tmpTzInfoName = null;
                } else {
                    _tmpTzInfoName = _cursor.getString(_cursorIndexOfTzInfoName);
                }
                _item.setTzInfoName(_tmpTzInfoName);
                _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                _item.setZoom(_cursor.getFloat(_cursorIndexOfZoom));
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                _item.setState(_tmpState);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPhoto);
                }
                // A NULL photo column is passed to fromJson as null.
                _item.setPhoto(__photoConverter.fromJson(_tmp));
                final String _tmpDefaultHomeScreen;
                if (_cursor.isNull(_cursorIndexOfDefaultHomeScreen)) {
                    _tmpDefaultHomeScreen = null;
                } else {
                    _tmpDefaultHomeScreen = _cursor.getString(_cursorIndexOfDefaultHomeScreen);
                }
                _item.setDefaultHomeScreen(_tmpDefaultHomeScreen);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing the RoomSQLiteQuery returns it to Room's shared pool, so it must not be
            // used after this point.
            _statement.release();
        }
    }

    @Override
    public Market getById(final long id) {
        // SELECT * fixes no column order, so the indices below are looked up by name, and any
        // missing column throws.
        final String _sql = "SELECT * FROM Market WHERE market_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMarketID = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTzInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "tzinfo_name");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_zoom");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
            // The looked-up name must match the column exactly, including the trailing space used
            // in the INSERT statement.
            final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "default_home_screen ");
            final Market _result;
            // Only the first matching row is read; any further rows are ignored, and no row at all
            // gives null.
            if (_cursor.moveToFirst()) {
                _result = new Market();
                _result.setMarketID(_cursor.getLong(_cursorIndexOfMarketID));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpTzInfoName;
                if (_cursor.isNull(_cursorIndexOfTzInfoName)) {
                    _tmpTzInfoName = null;
                } else {
                    _tmpTzInfoName = _cursor.getString(_cursorIndexOfTzInfoName);
                }
                _result.setTzInfoName(_tmpTzInfoName);
                _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                _result.setZoom(_cursor.getFloat(_cursorIndexOfZoom));
                final String _tmpState;
                if (_cursor.isNull(_cursorIndexOfState)) {
                    _tmpState = null;
                } else {
                    _tmpState = _cursor.getString(_cursorIndexOfState);
                }
                _result.setState(_tmpState);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfPhoto)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfPhoto);
                }
                _result.setPhoto(__photoConverter.fromJson(_tmp));
                final String _tmpDefaultHomeScreen;
                if (_cursor.isNull(_cursorIndexOfDefaultHomeScreen)) {
                    _tmpDefaultHomeScreen = null;
                } else {
                    _tmpDefaultHomeScreen = _cursor.getString(_cursorIndexOfDefaultHomeScreen);
                }
                _result.setDefaultHomeScreen(_tmpDefaultHomeScreen);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<Market> getSingleById(final long id) {
        final String _sql = "SELECT * FROM Market WHERE market_id = ?";
        // The id is bound now, but the query only runs when the Single is subscribed, and the
        // statement stays alive across subscriptions.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Callable<Market> _callable = new Callable<Market>() {
            @Override
            public Market call() throws Exception {
                // Runs on whichever thread subscribes to the Single; unlike the blocking methods,
                // no assertNotSuspendingTransaction check is made here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMarketID = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfTzInfoName = CursorUtil.getColumnIndexOrThrow(_cursor, "tzinfo_name");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "map_zoom");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
                    final int _cursorIndexOfDefaultHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "default_home_screen ");
                    final Market _result;
                    if (_cursor.moveToFirst()) {
                        _result = new Market();
                        _result.setMarketID(_cursor.getLong(_cursorIndexOfMarketID));
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpTzInfoName;
                        if (_cursor.isNull(_cursorIndexOfTzInfoName)) {
                            _tmpTzInfoName = null;
                        } else {
                            _tmpTzInfoName = _cursor.getString(_cursorIndexOfTzInfoName);
                        }
                        _result.setTzInfoName(_tmpTzInfoName);
                        _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
                        _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
                        _result.setZoom(_cursor.getFloat(_cursorIndexOfZoom));
                        final String _tmpState;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                        }
                        _result.setState(_tmpState);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPhoto)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPhoto);
                        }
                        _result.setPhoto(__photoConverter.fromJson(_tmp));
                        final String _tmpDefaultHomeScreen;
                        if (_cursor.isNull(_cursorIndexOfDefaultHomeScreen)) {
                            _tmpDefaultHomeScreen = null;
                        } else {
                            _tmpDefaultHomeScreen = _cursor.getString(_cursorIndexOfDefaultHomeScreen);
                        }
                        _result.setDefaultHomeScreen(_tmpDefaultHomeScreen);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so an absent row becomes an error instead;
                    // subscribers receive EmptyResultSetException carrying the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement is kept so the
                    // Single can be subscribed again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound statement is released only when the callable object is
                // garbage-collected, not after any single query.
                _statement.release();
            }
        };
        // RxRoom wraps the callable so that the query runs on subscription rather than when this
        // method is called.
        return RxRoom.createSingle(_callable);
    }
}
