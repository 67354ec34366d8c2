/*
 * Persists one user profile record in the Profile table through a Room database handle, plus two
 * writes that touch the whole table. The constructor builds three reusable SQL helpers: an upsert
 * adapter and two shared statements. insert, deleteAll and setEmailConfirmationRequired borrow
 * these helpers, and each wraps its write in its own transaction. Four readers run the same
 * one-row select of the lowest profile_id. getProfile blocks and returns null on an empty table,
 * observeProfile re-reads whenever Profile changes, and the two Single readers fail with
 * EmptyResultSetException when nothing comes back. Boolean fields travel as 0/1 integers in both
 * directions.
 */
package app.parking.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.brasazo.premiumparking.api.room.entity.Profile;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl implements ProfileDao {
  // Database handle used for transactions, queries and change tracking; the same instance is
  // passed to every helper the constructor builds, so all of them work on one database.
  private final RoomDatabase db;

  // Upsert helper whose SQL column list and bind order must name the eighteen columns in exactly
  // the same sequence, because placeholders are matched by position and not by name.
  private final EntityInsertionAdapter<Profile> profileInsertionAdapter;

  // Reusable DELETE with no arguments; a caller must acquire it and hand it back with release
  // afterwards, as deleteAll does in its finally block.
  private final SharedSQLiteStatement deleteAllStatement;

  // Reusable UPDATE with one placeholder for the new flag value, which
  // setEmailConfirmationRequired rebinds on every call.
  private final SharedSQLiteStatement updateEmailVerificationStatement;

  // Only builds the SQL helpers and keeps the handle; no query is run against the database here.
  public ProfileDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.profileInsertionAdapter = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key get replaced instead of
        // failing the insert, so inserting a profile that is already stored overwrites it.
        return "INSERT OR REPLACE INTO `Profile` (`profile_id`,`is_authenticated`,`session_start_emails`,`session_start_pushes`,`session_end_emails`,`session_end_pushes`,`session_expire_emails`,`session_expire_pushes`,`session_overnight_emails`,`session_overnight_pushes`,`first_name`,`last_name`,`email`,`phone`,`phone_confirmation_required`,`email_confirmation_required`,`show_competitor_locations`,`tickets_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Profile value) {
        // The id comes back boxed, so it is checked before bindLong unboxes it; a null id binds
        // SQL NULL instead of throwing NullPointerException.
        if (value.getProfileID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProfileID());
        }
        // Booleans are stored as integers, true binding 1 and false binding 0; the readers below
        // turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isAuthenticated() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSessionStartEmails() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSessionStartPushes() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSessionEndEmails() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSessionEndPushes() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isSessionExpireEmails() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isSessionExpirePushes() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSessionOvernightEmails() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSessionOvernightPushes() ? 1 : 0;
        stmt.bindLong(10, _tmp_8);
        // Missing text binds SQL NULL, so the readers' isNull checks can hand null back to the
        // Profile instead of some other value.
        if (value.getFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhone());
        }
        // Positions 15 and 16 take values from getters named VerificationRequired but fill the
        // phone_confirmation_required and email_confirmation_required columns; the readers use the
        // same pairing.
        final int _tmp_9;
        _tmp_9 = value.isPhoneVerificationRequired() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.isEmailVerificationRequired() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        final int _tmp_11;
        _tmp_11 = value.isShowCompetitorLocations() ? 1 : 0;
        stmt.bindLong(17, _tmp_11);
        // The ticket count is a primitive int, so it is bound directly with no null check.
        stmt.bindLong(18, value.getTicketsCount());
      }
    };
    // Helper for deleteAll; its SQL text is supplied when the statement is first acquired.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in Profile is removed, not only the one the readers
        // return.
        final String _query = "DELETE FROM Profile";
        return _query;
      }
    };
    // Helper for setEmailConfirmationRequired; it holds a single placeholder at position 1.
    this.updateEmailVerificationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the flag is set on every row. The lower-case table name still
        // matches Profile because SQLite table names are case-insensitive.
        final String _query = "UPDATE profile SET email_confirmation_required = ?";
        return _query;
      }
    };
  }

  // Reports an empty list of type converters because every mapped field is a primitive, a boxed
  // integer or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Profile profile) {
    // Room's guard against being called from inside a suspending transaction; it runs first so
    // that a misuse fails before any transaction is opened.
    db.assertNotSuspendingTransaction();
    // The single upsert runs in its own transaction. If binding or executing throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    db.beginTransaction();
    try {
      profileInsertionAdapter.insert(profile);
      db.setTransactionSuccessful();
    } finally {
      // Reached on both success and failure, so the transaction is never left open.
      db.endTransaction();
    }
  }

  // Clears the whole table in one transaction. Afterwards getProfile returns null and the Single
  // readers fail with EmptyResultSetException until a new insert.
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and given back only after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      // The number of deleted rows is ignored, so deleting from an already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Writes one flag to every profile row in a single transaction; observeProfile subscribers see
  // the new value on their next read.
  @Override
  public void setEmailConfirmationRequired(boolean required) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateEmailVerificationStatement.acquire();
    // The flag becomes 1 or 0 and fills the only placeholder before the transaction opens. For
    // example, required=true binds 1 and sets email_confirmation_required to 1 on every row.
    int _argIndex = 1;
    final int _tmp;
    _tmp = required ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      updateEmailVerificationStatement.release(_stmt);
    }
  }

  // Blocking read on the calling thread that returns the profile with the smallest profile_id, or
  // null when the table is empty.
  @Override
  public Profile getProfile() {
    // The explicit column list in fixed order lets the reader use constant indexes 0 to 17 without
    // name lookups. ORDER BY profile_id ASC LIMIT 1 keeps only the smallest id, so with ids 3 and
    // 7 stored the profile with id 3 is returned.
    final String _sql = "SELECT `Profile`.`profile_id` AS `profile_id`, `Profile`.`is_authenticated` AS `is_authenticated`, `Profile`.`session_start_emails` AS `session_start_emails`, `Profile`.`session_start_pushes` AS `session_start_pushes`, `Profile`.`session_end_emails` AS `session_end_emails`, `Profile`.`session_end_pushes` AS `session_end_pushes`, `Profile`.`session_expire_emails` AS `session_expire_emails`, `Profile`.`session_expire_pushes` AS `session_expire_pushes`, `Profile`.`session_overnight_emails` AS `session_overnight_emails`, `Profile`.`session_overnight_pushes` AS `session_overnight_pushes`, `Profile`.`first_name` AS `first_name`, `Profile`.`last_name` AS `last_name`, `Profile`.`email` AS `email`, `Profile`.`phone` AS `phone`, `Profile`.`phone_confirmation_required` AS `phone_confirmation_required`, `Profile`.`email_confirmation_required` AS `email_confirmation_required`, `Profile`.`show_competitor_locations` AS `show_competitor_locations`, `Profile`.`tickets_count` AS `tickets_count` FROM Profile ORDER BY profile_id ASC LIMIT 1";
    // Pooled query object with zero arguments; it must be released, which the finally block does
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // Runs the select synchronously on the caller's thread; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // These positions mirror the SELECT list above, so adding or reordering a column there
      // requires the same change here and in the two other full readers.
      final int _cursorIndexOfProfileID = 0;
      final int _cursorIndexOfIsAuthenticated = 1;
      final int _cursorIndexOfSessionStartEmails = 2;
      final int _cursorIndexOfSessionStartPushes = 3;
      final int _cursorIndexOfSessionEndEmails = 4;
      final int _cursorIndexOfSessionEndPushes = 5;
      final int _cursorIndexOfSessionExpireEmails = 6;
      final int _cursorIndexOfSessionExpirePushes = 7;
      final int _cursorIndexOfSessionOvernightEmails = 8;
      final int _cursorIndexOfSessionOvernightPushes = 9;
      final int _cursorIndexOfFirstName = 10;
      final int _cursorIndexOfLastName = 11;
      final int _cursorIndexOfEmail = 12;
      final int _cursorIndexOfPhone = 13;
      final int _cursorIndexOfPhoneVerificationRequired = 14;
      final int _cursorIndexOfEmailVerificationRequired = 15;
      final int _cursorIndexOfShowCompetitorLocations = 16;
      final int _cursorIndexOfTicketsCount = 17;
      final Profile _result;
      // An empty table leaves the cursor with no first row, and the method then returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = new Profile();
        final Integer _tmpProfileID;
        // The id is read with getInt and boxed into Integer without an isNull check, unlike the
        // text columns below.
        _tmpProfileID = _cursor.getInt(_cursorIndexOfProfileID);
        _result.setProfileID(_tmpProfileID);
        final boolean _tmpIsAuthenticated;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAuthenticated);
        // Any non-zero stored value maps to true, so a stored 2 reads as true just like the 1 the
        // insert adapter writes.
        _tmpIsAuthenticated = _tmp != 0;
        _result.setAuthenticated(_tmpIsAuthenticated);
        final boolean _tmpIsSessionStartEmails;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSessionStartEmails);
        _tmpIsSessionStartEmails = _tmp_1 != 0;
        _result.setSessionStartEmails(_tmpIsSessionStartEmails);
        final boolean _tmpIsSessionStartPushes;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSessionStartPushes);
        _tmpIsSessionStartPushes = _tmp_2 != 0;
        _result.setSessionStartPushes(_tmpIsSessionStartPushes);
        final boolean _tmpIsSessionEndEmails;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSessionEndEmails);
        _tmpIsSessionEndEmails = _tmp_3 != 0;
        _result.setSessionEndEmails(_tmpIsSessionEndEmails);
        final boolean _tmpIsSessionEndPushes;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSessionEndPushes);
        _tmpIsSessionEndPushes = _tmp_4 != 0;
        _result.setSessionEndPushes(_tmpIsSessionEndPushes);
        final boolean _tmpIsSessionExpireEmails;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSessionExpireEmails);
        _tmpIsSessionExpireEmails = _tmp_5 != 0;
        _result.setSessionExpireEmails(_tmpIsSessionExpireEmails);
        final boolean _tmpIsSessionExpirePushes;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSessionExpirePushes);
        _tmpIsSessionExpirePushes = _tmp_6 != 0;
        _result.setSessionExpirePushes(_tmpIsSessionExpirePushes);
        final boolean _tmpIsSessionOvernightEmails;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSessionOvernightEmails);
        _tmpIsSessionOvernightEmails = _tmp_7 != 0;
        _result.setSessionOvernightEmails(_tmpIsSessionOvernightEmails);
        final boolean _tmpIsSessionOvernightPushes;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSessionOvernightPushes);
        _tmpIsSessionOvernightPushes = _tmp_8 != 0;
        _result.setSessionOvernightPushes(_tmpIsSessionOvernightPushes);
        final String _tmpFirstName;
        // isNull is checked before getString so a NULL column keeps the field null.
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final boolean _tmpIsPhoneVerificationRequired;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfPhoneVerificationRequired);
        _tmpIsPhoneVerificationRequired = _tmp_9 != 0;
        _result.setPhoneVerificationRequired(_tmpIsPhoneVerificationRequired);
        final boolean _tmpIsEmailVerificationRequired;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfEmailVerificationRequired);
        _tmpIsEmailVerificationRequired = _tmp_10 != 0;
        _result.setEmailVerificationRequired(_tmpIsEmailVerificationRequired);
        final boolean _tmpIsShowCompetitorLocations;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShowCompetitorLocations);
        _tmpIsShowCompetitorLocations = _tmp_11 != 0;
        _result.setShowCompetitorLocations(_tmpIsShowCompetitorLocations);
        // The ticket count is a plain int read with no null handling, matching how it is bound on
        // insert.
        _result.setTicketsCount(_cursor.getInt(_cursorIndexOfTicketsCount));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the returning path and
      // the throwing path.
      _cursor.close();
      _statement.release();
    }
  }

  // Stream of the same lowest-id profile that reads again whenever the Profile table is written.
  @Override
  public Flowable<Profile> observeProfile() {
    // Same query as getProfile, so both readers return the same row for the same table contents.
    final String _sql = "SELECT `Profile`.`profile_id` AS `profile_id`, `Profile`.`is_authenticated` AS `is_authenticated`, `Profile`.`session_start_emails` AS `session_start_emails`, `Profile`.`session_start_pushes` AS `session_start_pushes`, `Profile`.`session_end_emails` AS `session_end_emails`, `Profile`.`session_end_pushes` AS `session_end_pushes`, `Profile`.`session_expire_emails` AS `session_expire_emails`, `Profile`.`session_expire_pushes` AS `session_expire_pushes`, `Profile`.`session_overnight_emails` AS `session_overnight_emails`, `Profile`.`session_overnight_pushes` AS `session_overnight_pushes`, `Profile`.`first_name` AS `first_name`, `Profile`.`last_name` AS `last_name`, `Profile`.`email` AS `email`, `Profile`.`phone` AS `phone`, `Profile`.`phone_confirmation_required` AS `phone_confirmation_required`, `Profile`.`email_confirmation_required` AS `email_confirmation_required`, `Profile`.`show_competitor_locations` AS `show_competitor_locations`, `Profile`.`tickets_count` AS `tickets_count` FROM Profile ORDER BY profile_id ASC LIMIT 1";
    // Acquired once and reused for every re-read this stream performs; it is not released after
    // each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing the Profile table name ties the stream to writes on that table, so insert, deleteAll
    // and setEmailConfirmationRequired each trigger a fresh call(). The false argument means a
    // read is not wrapped in a transaction.
    return RxRoom.createFlowable(db, false, new String[]{"Profile"}, new Callable<Profile>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Profile call() throws Exception {
        // Each run opens its own cursor on the shared query and closes it in finally.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Same fixed positions as in getProfile, which rely on the explicit SELECT list.
          final int _cursorIndexOfProfileID = 0;
          final int _cursorIndexOfIsAuthenticated = 1;
          final int _cursorIndexOfSessionStartEmails = 2;
          final int _cursorIndexOfSessionStartPushes = 3;
          final int _cursorIndexOfSessionEndEmails = 4;
          final int _cursorIndexOfSessionEndPushes = 5;
          final int _cursorIndexOfSessionExpireEmails = 6;
          final int _cursorIndexOfSessionExpirePushes = 7;
          final int _cursorIndexOfSessionOvernightEmails = 8;
          final int _cursorIndexOfSessionOvernightPushes = 9;
          final int _cursorIndexOfFirstName = 10;
          final int _cursorIndexOfLastName = 11;
          final int _cursorIndexOfEmail = 12;
          final int _cursorIndexOfPhone = 13;
          final int _cursorIndexOfPhoneVerificationRequired = 14;
          final int _cursorIndexOfEmailVerificationRequired = 15;
          final int _cursorIndexOfShowCompetitorLocations = 16;
          final int _cursorIndexOfTicketsCount = 17;
          final Profile _result;
          // On an empty table call() produces null rather than a Profile.
          if (_cursor.moveToFirst()) {
            _result = new Profile();
            final Integer _tmpProfileID;
            _tmpProfileID = _cursor.getInt(_cursorIndexOfProfileID);
            _result.setProfileID(_tmpProfileID);
            final boolean _tmpIsAuthenticated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAuthenticated);
            _tmpIsAuthenticated = _tmp != 0;
            _result.setAuthenticated(_tmpIsAuthenticated);
            final boolean _tmpIsSessionStartEmails;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSessionStartEmails);
            _tmpIsSessionStartEmails = _tmp_1 != 0;
            _result.setSessionStartEmails(_tmpIsSessionStartEmails);
            final boolean _tmpIsSessionStartPushes;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSessionStartPushes);
            _tmpIsSessionStartPushes = _tmp_2 != 0;
            _result.setSessionStartPushes(_tmpIsSessionStartPushes);
            final boolean _tmpIsSessionEndEmails;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSessionEndEmails);
            _tmpIsSessionEndEmails = _tmp_3 != 0;
            _result.setSessionEndEmails(_tmpIsSessionEndEmails);
            final boolean _tmpIsSessionEndPushes;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSessionEndPushes);
            _tmpIsSessionEndPushes = _tmp_4 != 0;
            _result.setSessionEndPushes(_tmpIsSessionEndPushes);
            final boolean _tmpIsSessionExpireEmails;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSessionExpireEmails);
            _tmpIsSessionExpireEmails = _tmp_5 != 0;
            _result.setSessionExpireEmails(_tmpIsSessionExpireEmails);
            final boolean _tmpIsSessionExpirePushes;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSessionExpirePushes);
            _tmpIsSessionExpirePushes = _tmp_6 != 0;
            _result.setSessionExpirePushes(_tmpIsSessionExpirePushes);
            final boolean _tmpIsSessionOvernightEmails;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSessionOvernightEmails);
            _tmpIsSessionOvernightEmails = _tmp_7 != 0;
            _result.setSessionOvernightEmails(_tmpIsSessionOvernightEmails);
            final boolean _tmpIsSessionOvernightPushes;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSessionOvernightPushes);
            _tmpIsSessionOvernightPushes = _tmp_8 != 0;
            _result.setSessionOvernightPushes(_tmpIsSessionOvernightPushes);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final boolean _tmpIsPhoneVerificationRequired;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPhoneVerificationRequired);
            _tmpIsPhoneVerificationRequired = _tmp_9 != 0;
            _result.setPhoneVerificationRequired(_tmpIsPhoneVerificationRequired);
            final boolean _tmpIsEmailVerificationRequired;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfEmailVerificationRequired);
            _tmpIsEmailVerificationRequired = _tmp_10 != 0;
            _result.setEmailVerificationRequired(_tmpIsEmailVerificationRequired);
            final boolean _tmpIsShowCompetitorLocations;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShowCompetitorLocations);
            _tmpIsShowCompetitorLocations = _tmp_11 != 0;
            _result.setShowCompetitorLocations(_tmpIsShowCompetitorLocations);
            _result.setTicketsCount(_cursor.getInt(_cursorIndexOfTicketsCount));
          } else {
            _result = null;
          }
          // Only the cursor is closed here; the query stays alive for later re-reads and is freed
          // in finalize.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // One-shot asynchronous read of the lowest-id profile that errors instead of producing null when
  // the table is empty.
  @Override
  public Single<Profile> getProfileSingle() {
    final String _sql = "SELECT `Profile`.`profile_id` AS `profile_id`, `Profile`.`is_authenticated` AS `is_authenticated`, `Profile`.`session_start_emails` AS `session_start_emails`, `Profile`.`session_start_pushes` AS `session_start_pushes`, `Profile`.`session_end_emails` AS `session_end_emails`, `Profile`.`session_end_pushes` AS `session_end_pushes`, `Profile`.`session_expire_emails` AS `session_expire_emails`, `Profile`.`session_expire_pushes` AS `session_expire_pushes`, `Profile`.`session_overnight_emails` AS `session_overnight_emails`, `Profile`.`session_overnight_pushes` AS `session_overnight_pushes`, `Profile`.`first_name` AS `first_name`, `Profile`.`last_name` AS `last_name`, `Profile`.`email` AS `email`, `Profile`.`phone` AS `phone`, `Profile`.`phone_confirmation_required` AS `phone_confirmation_required`, `Profile`.`email_confirmation_required` AS `email_confirmation_required`, `Profile`.`show_competitor_locations` AS `show_competitor_locations`, `Profile`.`tickets_count` AS `tickets_count` FROM Profile ORDER BY profile_id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs call() for each subscription, so every subscriber gets a fresh read of the
    // current row while the same pooled query is reused.
    return RxRoom.createSingle(new Callable<Profile>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Profile call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfProfileID = 0;
          final int _cursorIndexOfIsAuthenticated = 1;
          final int _cursorIndexOfSessionStartEmails = 2;
          final int _cursorIndexOfSessionStartPushes = 3;
          final int _cursorIndexOfSessionEndEmails = 4;
          final int _cursorIndexOfSessionEndPushes = 5;
          final int _cursorIndexOfSessionExpireEmails = 6;
          final int _cursorIndexOfSessionExpirePushes = 7;
          final int _cursorIndexOfSessionOvernightEmails = 8;
          final int _cursorIndexOfSessionOvernightPushes = 9;
          final int _cursorIndexOfFirstName = 10;
          final int _cursorIndexOfLastName = 11;
          final int _cursorIndexOfEmail = 12;
          final int _cursorIndexOfPhone = 13;
          final int _cursorIndexOfPhoneVerificationRequired = 14;
          final int _cursorIndexOfEmailVerificationRequired = 15;
          final int _cursorIndexOfShowCompetitorLocations = 16;
          final int _cursorIndexOfTicketsCount = 17;
          final Profile _result;
          if (_cursor.moveToFirst()) {
            _result = new Profile();
            final Integer _tmpProfileID;
            _tmpProfileID = _cursor.getInt(_cursorIndexOfProfileID);
            _result.setProfileID(_tmpProfileID);
            final boolean _tmpIsAuthenticated;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAuthenticated);
            _tmpIsAuthenticated = _tmp != 0;
            _result.setAuthenticated(_tmpIsAuthenticated);
            final boolean _tmpIsSessionStartEmails;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSessionStartEmails);
            _tmpIsSessionStartEmails = _tmp_1 != 0;
            _result.setSessionStartEmails(_tmpIsSessionStartEmails);
            final boolean _tmpIsSessionStartPushes;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSessionStartPushes);
            _tmpIsSessionStartPushes = _tmp_2 != 0;
            _result.setSessionStartPushes(_tmpIsSessionStartPushes);
            final boolean _tmpIsSessionEndEmails;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSessionEndEmails);
            _tmpIsSessionEndEmails = _tmp_3 != 0;
            _result.setSessionEndEmails(_tmpIsSessionEndEmails);
            final boolean _tmpIsSessionEndPushes;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfSessionEndPushes);
            _tmpIsSessionEndPushes = _tmp_4 != 0;
            _result.setSessionEndPushes(_tmpIsSessionEndPushes);
            final boolean _tmpIsSessionExpireEmails;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSessionExpireEmails);
            _tmpIsSessionExpireEmails = _tmp_5 != 0;
            _result.setSessionExpireEmails(_tmpIsSessionExpireEmails);
            final boolean _tmpIsSessionExpirePushes;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSessionExpirePushes);
            _tmpIsSessionExpirePushes = _tmp_6 != 0;
            _result.setSessionExpirePushes(_tmpIsSessionExpirePushes);
            final boolean _tmpIsSessionOvernightEmails;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfSessionOvernightEmails);
            _tmpIsSessionOvernightEmails = _tmp_7 != 0;
            _result.setSessionOvernightEmails(_tmpIsSessionOvernightEmails);
            final boolean _tmpIsSessionOvernightPushes;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfSessionOvernightPushes);
            _tmpIsSessionOvernightPushes = _tmp_8 != 0;
            _result.setSessionOvernightPushes(_tmpIsSessionOvernightPushes);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            _result.setLastName(_tmpLastName);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _result.setEmail(_tmpEmail);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _result.setPhone(_tmpPhone);
            final boolean _tmpIsPhoneVerificationRequired;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPhoneVerificationRequired);
            _tmpIsPhoneVerificationRequired = _tmp_9 != 0;
            _result.setPhoneVerificationRequired(_tmpIsPhoneVerificationRequired);
            final boolean _tmpIsEmailVerificationRequired;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfEmailVerificationRequired);
            _tmpIsEmailVerificationRequired = _tmp_10 != 0;
            _result.setEmailVerificationRequired(_tmpIsEmailVerificationRequired);
            final boolean _tmpIsShowCompetitorLocations;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfShowCompetitorLocations);
            _tmpIsShowCompetitorLocations = _tmp_11 != 0;
            _result.setShowCompetitorLocations(_tmpIsShowCompetitorLocations);
            _result.setTicketsCount(_cursor.getInt(_cursorIndexOfTicketsCount));
          } else {
            _result = null;
          }
          // An empty table becomes an EmptyResultSetException whose message includes the SQL text,
          // so the Single fails instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing the cursor here also covers the path where the exception above is thrown.
          _cursor.close();
        }
      }
    });
  }

  // Reads only the competitor-locations flag of the lowest-id profile as a Single.
  @Override
  public Single<Boolean> getShowCompetitorLocationsSingle() {
    // Only one column is selected, so the flag is always at cursor index 0.
    final String _sql = "SELECT show_competitor_locations FROM Profile ORDER BY profile_id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Runs once per subscription, reading the current flag each time.
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A boxed Integer carries NULL through, so a NULL column and a missing row end in the
            // same state.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // 0 gives false and any other value gives true, so a stored 1 yields true; a NULL
            // value stays null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          // Both a missing row and a NULL flag reach this check and fail the Single with
          // EmptyResultSetException.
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
