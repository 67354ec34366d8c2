/*
 * Maps PaymentMethod objects to and from rows of the payment_method table on the RoomDatabase
 * passed in. Writes go through Room adapters and shared statements, and each runs in its own
 * transaction. Every read turns a SELECT * cursor into objects with readPaymentMethod. Blocking
 * reads run at once on the calling thread through queryList or queryOne, which release their query
 * straight after. The Single variants build a deferred query that runs on each subscription and is
 * released only when its callable is finalized. Insert and update share bindPaymentMethod, so both
 * depend on the same eleven-column order.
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
import app.room.converter.DateConverter;
import app.room.converter.PaymentEntityTypeConverter;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation for the payment_method table. The entity type is stored by the
// constant's name (CARD, WALLET, ACH, ...), so the queries' LIKE 'Card' match it case-blind.
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentMethodDaoImpl implements PaymentMethodDao {
  // Database that every adapter, shared statement and query here runs against; it also supplies
  // the transactions that the write methods open.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE: if a new row clashes with a stored row on a unique
  // constraint, SQLite deletes the stored row instead of failing.
  private final EntityInsertionAdapter<PaymentMethod> __insertionAdapterOfPaymentMethod;

  private final EntityDeletionOrUpdateAdapter<PaymentMethod> __deletionAdapterOfPaymentMethod;

  // Update adapter using UPDATE OR REPLACE: if the new values clash on a unique constraint with a
  // different row, SQLite deletes that other row rather than aborting.
  private final EntityDeletionOrUpdateAdapter<PaymentMethod> __updateAdapterOfPaymentMethod;

  // Compiled statements reused across calls; execute acquires one before each run and hands it
  // back afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearDefault;

  private final PaymentEntityTypeConverter __paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  private final DateConverter __dateConverter = new DateConverter();

  public PaymentMethodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentMethod = new EntityInsertionAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `payment_method` (`entity_id`,`entity_type`,`name`,`description`,`last4`,`balance`,`exp_month`,`exp_year`,`created_at`,`updated_at`,`default`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
        bindPaymentMethod(stmt, value);
      }
    };
    this.__deletionAdapterOfPaymentMethod = new EntityDeletionOrUpdateAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `payment_method` WHERE `entity_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
        // Only the id is bound, so the other fields of the passed object play no part; any object
        // carrying the right id deletes that row.
        stmt.bindLong(1, value.getEntityId());
      }
    };
    this.__updateAdapterOfPaymentMethod = new EntityDeletionOrUpdateAdapter<PaymentMethod>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `payment_method` SET `entity_id` = ?,`entity_type` = ?,`name` = ?,`description` = ?,`last4` = ?,`balance` = ?,`exp_month` = ?,`exp_year` = ?,`created_at` = ?,`updated_at` = ?,`default` = ? WHERE `entity_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentMethod value) {
        bindPaymentMethod(stmt, value);
        // Index 12 fills the WHERE clause with the same id bound at index 1, so an update always
        // targets the row whose id it writes and cannot move an object to a new id.
        stmt.bindLong(12, value.getEntityId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM payment_method";
      }
    };
    this.__preparedStmtOfClearDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE payment_method SET `default` = 0 WHERE `default` = 1";
      }
    };
  }

  // Binds indices 1 to 11 in the column order of the insert and update queries.
  private void bindPaymentMethod(SupportSQLiteStatement stmt, PaymentMethod value) {
    stmt.bindLong(1, value.getEntityId());
    // The converter turns the type into its stored text; a null result is written as SQL NULL.
    final String _tmp = __paymentEntityTypeConverter.toName(value.getEntityType());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
    if (value.getLast4() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getLast4());
    }
    if (value.getBalance() == null) {
      stmt.bindNull(6);
    } else {
      // Balance is stored as REAL through bindDouble, while the expiry month and year below are
      // widened to long for bindLong.
      stmt.bindDouble(6, value.getBalance());
    }
    if (value.getExpMonth() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getExpMonth());
    }
    if (value.getExpYear() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindLong(8, value.getExpYear());
    }
    // Dates become Long timestamps through DateConverter; a null timestamp leaves the column NULL.
    final Long _tmp_1 = __dateConverter.toTimestamp(value.getCreatedAt());
    if (_tmp_1 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp_1);
    }
    final Long _tmp_2 = __dateConverter.toTimestamp(value.getUpdatedAt());
    if (_tmp_2 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, _tmp_2);
    }
    // The flag is stored as 1 or 0, the values that clearDefault and getDefaultSingle test for.
    stmt.bindLong(11, value.isDefault() ? 1 : 0);
  }

  // Reads the cursor's current row; the columns are looked up by name, so any SELECT * works.
  private PaymentMethod readPaymentMethod(Cursor _cursor) {
    // Indices are looked up by name again for each row read; a column missing from the cursor
    // makes getColumnIndexOrThrow throw IllegalArgumentException.
    final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_id");
    final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entity_type");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfLast4 = CursorUtil.getColumnIndexOrThrow(_cursor, "last4");
    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
    final int _cursorIndexOfExpMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_month");
    final int _cursorIndexOfExpYear = CursorUtil.getColumnIndexOrThrow(_cursor, "exp_year");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
    final int _cursorIndexOfDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "default");
    // Nullable columns are checked with isNull first, so NULL gives a null field rather than 0 or
    // empty text. entity_id and default are read without that check, and any non-zero default
    // reads as true, e.g. 1 gives true and 0 gives false.
    return new PaymentMethod(
        _cursor.getLong(_cursorIndexOfEntityId),
        __paymentEntityTypeConverter.fromName(_cursor.isNull(_cursorIndexOfEntityType) ? null : _cursor.getString(_cursorIndexOfEntityType)),
        _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
        _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
        _cursor.isNull(_cursorIndexOfLast4) ? null : _cursor.getString(_cursorIndexOfLast4),
        _cursor.isNull(_cursorIndexOfBalance) ? null : _cursor.getDouble(_cursorIndexOfBalance),
        _cursor.isNull(_cursorIndexOfExpMonth) ? null : _cursor.getInt(_cursorIndexOfExpMonth),
        _cursor.isNull(_cursorIndexOfExpYear) ? null : _cursor.getInt(_cursorIndexOfExpYear),
        __dateConverter.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt)),
        __dateConverter.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt)),
        _cursor.getInt(_cursorIndexOfDefault) != 0);
  }

  // Runs a query of a list; the statement is released here.
  private List<PaymentMethod> queryList(RoomSQLiteQuery _statement) {
    // Room's guard that throws if this blocking read is made from a coroutine inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count so the list does not grow while it fills; no rows give an empty
      // list, never null.
      final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readPaymentMethod(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, and both steps run
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a query of one row; null when it finds none. The statement is released here.
  private PaymentMethod queryOne(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false on an empty result, which gives null; only the first row is ever
      // read, even if the query matched more.
      return _cursor.moveToFirst() ? readPaymentMethod(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A Single of one row: it runs on each subscription and fails with EmptyResultSetException
  // when there is no row. The statement is kept for every subscription and released with the
  // callable.
  private Single<PaymentMethod> singleOne(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<PaymentMethod>() {
      @Override
      public PaymentMethod call() throws Exception {
        // The statement is not released after each run, so a later subscription repeats the query
        // with the same bound arguments.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return readPaymentMethod(_cursor);
          }
          // Thrown inside the callable, so RxRoom hands it to the subscriber as onError rather
          // than emitting a null success.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Ties the statement's release to garbage collection of the callable, since the Single may
        // run any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public List<PaymentMethod> getAllOrdered() {
    // Rows sort by the stored type text, then by id from highest to lowest within each type; e.g.
    // two rows of one type with ids 3 and 7 come back 7, then 3.
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM payment_method ORDER BY entity_type ASC, entity_id DESC", 0));
  }

  @Override
  public Single<List<PaymentMethod>> getAllOrderedSingle() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_method ORDER BY entity_type ASC, entity_id DESC", 0);
    // Same loop as queryList, but kept inside the callable so the read happens at subscription
    // time and the statement outlives each run.
    return RxRoom.createSingle(new Callable<List<PaymentMethod>>() {
      @Override
      public List<PaymentMethod> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PaymentMethod> _result = new ArrayList<PaymentMethod>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readPaymentMethod(_cursor));
          }
          return _result;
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
  public PaymentMethod getById(long id) {
    // Returns null for an unknown id, while getByIdSingle reports the same case with
    // EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE entity_id = ?", 1);
    _statement.bindLong(1, id);
    return queryOne(_statement);
  }

  @Override
  public Single<PaymentMethod> getByIdSingle(long id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE entity_id = ?", 1);
    _statement.bindLong(1, id);
    return singleOne(_statement);
  }

  @Override
  public Single<PaymentMethod> getDefaultSingle() {
    // The query has no ORDER BY, so if several rows have default = 1, SQLite decides which one
    // comes back.
    return singleOne(RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE `default` = 1 LIMIT 1", 0));
  }

  @Override
  public Single<PaymentMethod> getLatestCardSingle() {
    // The pattern has no wildcard, so the stored type must equal Card apart from ASCII letter
    // case: CARD matches, CardX does not. The highest entity_id wins.
    return singleOne(RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE entity_type LIKE 'Card' ORDER BY entity_id DESC LIMIT 1", 0));
  }

  @Override
  public Single<PaymentMethod> getOtherLatestCardSingle(long id) {
    // Skips the given id. With cards 4 and 9, passing 9 gives card 4 and passing 4 gives card 9;
    // if 9 is the only card, passing 9 fails with EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE entity_type LIKE 'Card' AND entity_id != ? ORDER BY entity_id DESC LIMIT 1", 1);
    _statement.bindLong(1, id);
    return singleOne(_statement);
  }

  @Override
  public PaymentMethod getLatestWallet() {
    // Blocking read that gives null when no wallet row exists.
    return queryOne(RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE entity_type LIKE 'Wallet' ORDER BY entity_id DESC LIMIT 1", 0));
  }

  @Override
  public List<PaymentMethod> getAllAch() {
    // Every matching row, highest entity_id first; an empty list when none match.
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE entity_type LIKE 'ACH' ORDER BY entity_id DESC", 0));
  }

  @Override
  public List<PaymentMethod> getAllCards() {
    return queryList(RoomSQLiteQuery.acquire("SELECT * FROM payment_method WHERE entity_type LIKE 'Card' ORDER BY entity_id DESC", 0));
  }

  @Override
  public void insert(PaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentMethod.insert(paymentMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PaymentMethod> paymentMethods) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so a failure on any row rolls back the whole batch.
      __insertionAdapterOfPaymentMethod.insert(paymentMethods);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here; an object whose id matches
      // no row changes nothing and raises no error.
      __updateAdapterOfPaymentMethod.handle(paymentMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PaymentMethod paymentMethod) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing id deletes nothing and raises no error.
      __deletionAdapterOfPaymentMethod.handle(paymentMethod);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    execute(__preparedStmtOfDeleteAll);
  }

  @Override
  public void clearDefault() {
    // Resets every flagged row, not just one, so running it before saving a new default leaves at
    // most one row with default = 1.
    execute(__preparedStmtOfClearDefault);
  }

  // Runs a parameterless shared statement: it is taken before the transaction and returned in
  // finally after the transaction ends, so it goes back to the pool even when execution throws.
  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  // Reports no converter classes to be supplied from outside; both converters this DAO uses are
  // created by its own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
