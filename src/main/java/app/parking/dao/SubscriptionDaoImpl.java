/*
 * Stores Subscription records in a Room SQLite table and reads them back, both as blocking calls
 * and as RxJava streams. All writes go through one insert-or-replace adapter. It flattens a
 * Subscription, its optional payment method and its optional upcoming rate into 39 bound columns,
 * using the converter fields for dates, enum names and JSON lists; every read reverses that
 * mapping column by column. The two deletes reuse shared compiled statements, while each query
 * takes a pooled RoomSQLiteQuery that must later be released. Blocking methods run on the caller's
 * thread, writes inside explicit transactions. The Rx methods wait for a subscriber before
 * querying, and the Flowable queries again whenever the Subscription table changes.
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

import app.room.converter.ColorThemeConverter;
import app.room.converter.DateConverter;
import app.room.converter.FloorsListConverter;
import app.room.converter.OverlayPointsListConverter;
import app.room.converter.PaymentEntityTypeConverter;
import app.room.converter.PaymentsListConverter;
import app.room.converter.PhotoConverter;
import app.room.converter.VehicleListConverter;

import io.brasazo.premiumparking.api.models.ReoccurringRate;
import io.brasazo.premiumparking.api.models.enums.PaymentEntityType;
import io.brasazo.premiumparking.api.models.lists.PaymentsList;
import io.brasazo.premiumparking.api.models.lists.VehicleList;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.PaymentMethod;
import io.brasazo.premiumparking.api.room.entity.Subscription;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements SubscriptionDao against the RoomDatabase passed to the constructor. The insert
 * adapter, the two delete statements and the converter objects built here live as long as the
 * instance, and every call reuses them.
 */
public final class SubscriptionDaoImpl implements SubscriptionDao {
  /**
   * The database that all work here goes through: transactions, cursor queries and the table
   * invalidation that drives observeActive.
   */
  private final RoomDatabase database;

  /**
   * Binds one Subscription into the 39-placeholder insert-or-replace statement; both insert and
   * insertAll use it, so both get the same replace-on-conflict rule.
   */
  private final EntityInsertionAdapter<Subscription> subscriptionInsertionAdapter;

  /**
   * Converts a Date to a nullable Long and back. It serves created_at, starts_at and ends_at, plus
   * the date columns of the embedded payment method and upcoming rate, so all stored times share
   * its scale. The long passed to deleteActiveAt, getActiveSingle and observeActive is compared
   * with these stored values directly, so callers must use the same scale.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Turns a VehicleList into the JSON text kept in the vehicles column, and parses that text back
   * when a row is read.
   */
  private final VehicleListConverter vehicleListConverter = new VehicleListConverter();

  /**
   * Turns a PaymentsList into the JSON text kept in the payments column, and parses it back on
   * read.
   */
  private final PaymentsListConverter paymentsListConverter = new PaymentsListConverter();

  /**
   * Writes a PaymentEntityType as its name text in payment_methodentity_type, and looks the enum
   * up from that text on read.
   */
  private final PaymentEntityTypeConverter paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  /**
   * Used only by getLocationBySubscriptionId, which parses the overlay_points text of a Location
   * row through it. The photo, color theme and floors converters below do the same for their own
   * Location columns.
   */
  private final OverlayPointsListConverter overlayPointsConverter = new OverlayPointsListConverter();

  private final PhotoConverter photoConverter = new PhotoConverter();

  private final ColorThemeConverter colorThemeConverter = new ColorThemeConverter();

  private final FloorsListConverter floorsConverter = new FloorsListConverter();

  /**
   * Shared compiled DELETE for rows whose start-to-end span contains a given time; deleteActiveAt
   * acquires it, binds it and releases it.
   */
  private final SharedSQLiteStatement deleteSubscriptionsActiveAtStatement;

  /**
   * Shared compiled DELETE with no WHERE clause, which empties the Subscription table; only
   * deleteAll uses it.
   */
  private final SharedSQLiteStatement deleteAllSubscriptionsStatement;

  /**
   * Only wires the adapter and the two shared statements to the database. Each createQuery just
   * supplies SQL text, which the library compiles when the statement is first needed.
   */
  public SubscriptionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.subscriptionInsertionAdapter = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing one on a primary key or
        // unique constraint deletes the old row and takes its place, so re-inserting a
        // subscription overwrites it instead of failing. The order of this column list sets the
        // 1-based indexes that bind uses: index 1 is subscription_id, 22 to 32 are the payment
        // method columns, and 33 to 39 the upcoming rate columns.
        return "INSERT OR REPLACE INTO `Subscription` (`subscription_id`,`location_id`,`created_at`,`starts_at`,`ends_at`,`auto_draft_enabled`,`order_total`,`last_order_number`,`location_friendly_name`,`location_market_tzinfo_name`,`location_address`,`reoccurring_rate_name`,`reoccurring_rate_id`,`duration_text`,`access_hours_info`,`vehicles`,`allow_parkers_to_change_subscription`,`payments`,`reactivatable`,`rate_name`,`rate_amount`,`payment_methodentity_id`,`payment_methodentity_type`,`payment_methodname`,`payment_methoddescription`,`payment_methodlast4`,`payment_methodbalance`,`payment_methodexp_month`,`payment_methodexp_year`,`payment_methodcreated_at`,`payment_methodupdated_at`,`payment_methoddefault`,`upcoming_reoccurring_rateid`,`upcoming_reoccurring_ratename`,`upcoming_reoccurring_rateprice`,`upcoming_reoccurring_ratedeleted_at`,`upcoming_reoccurring_ratepre_tax_price`,`upcoming_reoccurring_rateaccess_hours_info`,`upcoming_reoccurring_rateduration_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Subscription value) {
        // subscription_id and location_id come from primitive longs, so they are always bound and
        // never NULL.
        stmt.bindLong(1, value.getSubscriptionId());
        stmt.bindLong(2, value.getLocationId());
        // Dates go through dateConverter first; if it returns null, column 3 gets NULL. For
        // example, a subscription with no creation date is stored with created_at NULL, and the
        // read side turns that back into a null Date.
        final Long _tmp = dateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1 = dateConverter.toTimestamp(value.getStartsAt());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // ends_at is the column that deleteActiveAt, getActiveSingle and observeActive compare
        // against their time argument, so the value stored here decides whether a row counts as
        // active.
        final Long _tmp_2 = dateConverter.toTimestamp(value.getEndsAt());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
        // A primitive boolean is stored as an integer, true as 1 and false as 0; readers treat any
        // nonzero value as true.
        final int _tmp_3 = value.isAutoDraftEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp_3);
        // order_total is bound as a double. The readers fetch it with getFloat, so a value comes
        // back with float precision.
        stmt.bindDouble(7, value.getOrderTotal());
        stmt.bindLong(8, value.getLastOrderNumber());
        // Nullable text columns follow one pattern: a null getter result binds NULL, anything else
        // is bound as its string. The same holds for columns 10 to 15 and 20.
        if (value.getLocationName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationName());
        }
        if (value.getMarketTimeZone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMarketTimeZone());
        }
        if (value.getLocationAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationAddress());
        }
        if (value.getReoccurringRateName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReoccurringRateName());
        }
        // reoccurring_rate_id is a primitive long and always bound, unlike the rate name above it,
        // which can be NULL.
        stmt.bindLong(13, value.getReoccurringRateId());
        if (value.getDurationInfo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDurationInfo());
        }
        if (value.getAccessHoursInfo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAccessHoursInfo());
        }
        // The vehicle list is stored as JSON text from vehicleListConverter, and NULL is written
        // when the converter returns null.
        final String _tmp_4 = vehicleListConverter.toJson(value.getVehicles());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // allow_parkers_to_change_subscription keeps three states: a null Boolean becomes NULL,
        // true becomes 1 and false becomes 0. This lets readers tell "unset" from false; the
        // readers mirror this with a nullable Integer.
        final Integer _tmp_5 = value.getAllowParkersToChange() == null ? null : (value.getAllowParkersToChange() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_5);
        }
        // The payments list is stored as JSON text, with NULL written when paymentsListConverter
        // returns null.
        final String _tmp_6 = paymentsListConverter.toJson(value.getPayments());
        if (_tmp_6 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_6);
        }
        // reactivatable is a primitive boolean, so it always gets 0 or 1, never NULL.
        final int _tmp_7 = value.isReactivatable() ? 1 : 0;
        stmt.bindLong(19, _tmp_7);
        if (value.getRateName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRateName());
        }
        // rate_amount is nullable; when a value is present it is bound as a double.
        if (value.getRateAmount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindDouble(21, value.getRateAmount());
        }
        // The payment method is not a separate table. Its eleven fields go into columns 22 to 32
        // of the same Subscription row, and the readers rebuild it from those columns.
        final PaymentMethod _tmpPaymentMethod = value.getPaymentMethod();
        // When a payment method is present, its entity id and its default flag are always written
        // as non-null numbers, because both come from primitives. That keeps a stored method from
        // looking absent: the readers return null only when all eleven columns are NULL, and here
        // at least two never are.
        if (_tmpPaymentMethod != null) {
          stmt.bindLong(22, _tmpPaymentMethod.getEntityId());
          // The enum is stored as text through paymentEntityTypeConverter; NULL is written when
          // the converter gives no name.
          final String _tmp_8 = paymentEntityTypeConverter.toName(_tmpPaymentMethod.getEntityType());
          if (_tmp_8 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_8);
          }
          if (_tmpPaymentMethod.getName() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpPaymentMethod.getName());
          }
          if (_tmpPaymentMethod.getDescription() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpPaymentMethod.getDescription());
          }
          if (_tmpPaymentMethod.getLast4() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpPaymentMethod.getLast4());
          }
          // Balance, expiry month and expiry year are nullable numbers, each written as NULL when
          // missing; balance is stored as a double, the expiry parts as longs.
          if (_tmpPaymentMethod.getBalance() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindDouble(27, _tmpPaymentMethod.getBalance());
          }
          if (_tmpPaymentMethod.getExpMonth() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpPaymentMethod.getExpMonth());
          }
          if (_tmpPaymentMethod.getExpYear() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmpPaymentMethod.getExpYear());
          }
          // The payment method's created and updated dates use the same dateConverter as the
          // subscription dates, with NULL when the converter returns null.
          final Long _tmp_9 = dateConverter.toTimestamp(_tmpPaymentMethod.getCreatedAt());
          if (_tmp_9 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmp_9);
          }
          final Long _tmp_10 = dateConverter.toTimestamp(_tmpPaymentMethod.getUpdatedAt());
          if (_tmp_10 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindLong(31, _tmp_10);
          }
          // The default flag becomes 1 or 0 and is the last payment method column, index 32.
          final int _tmp_11 = _tmpPaymentMethod.isDefault() ? 1 : 0;
          stmt.bindLong(32, _tmp_11);
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
        // The upcoming reoccurring rate is embedded the same way, in columns 33 to 39.
        final ReoccurringRate _tmpUpcomingReoccurringRate = value.getUpcomingReoccurringRate();
        if (_tmpUpcomingReoccurringRate != null) {
          // Id (33), price (35) and pre-tax price (37) come from primitives and are always written
          // when a rate is present. So a stored rate never has all seven columns NULL, and it
          // reads back as an object.
          stmt.bindLong(33, _tmpUpcomingReoccurringRate.getId());
          if (_tmpUpcomingReoccurringRate.getName() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpUpcomingReoccurringRate.getName());
          }
          stmt.bindDouble(35, _tmpUpcomingReoccurringRate.getPrice());
          // The rate's deleted date is converted like the other dates; a null result stores NULL
          // in column 36.
          final Long _tmp_12 = dateConverter.toTimestamp(_tmpUpcomingReoccurringRate.getDeletedAt());
          if (_tmp_12 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmp_12);
          }
          stmt.bindDouble(37, _tmpUpcomingReoccurringRate.getPreTaxPrice());
          if (_tmpUpcomingReoccurringRate.getAccessHoursInfo() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpUpcomingReoccurringRate.getAccessHoursInfo());
          }
          if (_tmpUpcomingReoccurringRate.getDurationInfo() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpUpcomingReoccurringRate.getDurationInfo());
          }
        } else {
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
    // Both placeholders take the same time. The first is compared with ends_at and the second with
    // starts_at, so a row is deleted only when the time falls inside its span.
    this.deleteSubscriptionsActiveAtStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Subscription WHERE ends_at >= ? AND starts_at <= ?";
        return _query;
      }
    };
    // This statement has no placeholders, so deleteAll can execute it right after acquiring it.
    this.deleteAllSubscriptionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Subscription";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes, because the converters this class uses are created directly as
   * fields rather than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final List<Subscription> subscriptions) {
    // Throws if the call comes from inside a suspending Room transaction, where a blocking DAO
    // call like this one is not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      subscriptionInsertionAdapter.insert(subscriptions);
      // Marks the transaction to commit; without this call, endTransaction would roll back every
      // insert.
      database.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when an insert throws. In that case the
      // success mark was never set, and the work rolls back.
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the finally block gives it back through
    // release so later calls can reuse it. Skipping the release would make the next caller compile
    // a fresh copy.
    final SupportSQLiteStatement _stmt = deleteAllSubscriptionsStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not used; an already
      // empty table is not an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released only after the transaction ends, so no other caller gets it
      // while this delete is still open.
      deleteAllSubscriptionsStatement.release(_stmt);
    }
  }

  @Override
  public void deleteActiveAt(final long time) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteSubscriptionsActiveAtStatement.acquire();
    int _argIndex = 1;
    // Index 1 is the ends_at bound and index 2 the starts_at bound; both get the same value.
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    // Binding happens before the transaction begins. Only the delete itself runs inside the
    // transaction, so a failure rolls it back and the table is left as it was.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteSubscriptionsActiveAtStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<Subscription>> getActiveSingle(final long time) {
    final String _sql = "SELECT * FROM Subscription WHERE ends_at >= ? ORDER BY starts_at DESC";
    // Takes a query object from the pool, sized for one argument, and binds time now at call time.
    // Every subscription to the returned Single uses that same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    // Nothing runs yet: the Callable runs when the Single is subscribed, and again on each later
    // subscription. When no row matches, the Single still succeeds, with an empty list.
    return RxRoom.createSingle(new Callable<List<Subscription>>() {
      @Override
      public List<Subscription> call() throws Exception {
        // Runs the bound query on the calling thread of the Callable; the false and null arguments
        // mean the cursor is not copied and no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop.
          // getColumnIndexOrThrow throws if a column is missing from the result, for example when
          // the table and the entity differ.
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_at");
          final int _cursorIndexOfAutoDraftEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_draft_enabled");
          final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
          final int _cursorIndexOfLastOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_number");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
          final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_tzinfo_name");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
          final int _cursorIndexOfReoccurringRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_name");
          final int _cursorIndexOfReoccurringRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_id");
          final int _cursorIndexOfDurationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
          final int _cursorIndexOfAccessHoursInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "access_hours_info");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfAllowParkersToChange = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_parkers_to_change_subscription");
          final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
          final int _cursorIndexOfReactivatable = CursorUtil.getColumnIndexOrThrow(_cursor, "reactivatable");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
          final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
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
          final int _cursorIndexOfUpcomingReoccurringRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateid");
          final int _cursorIndexOfUpcomingReoccurringRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratename");
          final int _cursorIndexOfUpcomingReoccurringRatePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateprice");
          final int _cursorIndexOfUpcomingReoccurringRateDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratedeleted_at");
          final int _cursorIndexOfUpcomingReoccurringRatePreTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratepre_tax_price");
          final int _cursorIndexOfUpcomingReoccurringRateAccessHoursInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateaccess_hours_info");
          final int _cursorIndexOfUpcomingReoccurringRateDurationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateduration_text");
          // The list is given the cursor's row count as its starting capacity, so it never needs
          // to grow while rows are added.
          final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
          // Each row is turned into one Subscription, and the rows keep the starts_at descending
          // order of the query.
          while (_cursor.moveToNext()) {
            final long _tmpSubscriptionId;
            _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            // Nullable columns are checked with isNull before reading, so a NULL date reaches
            // dateConverter as a null Long instead of a number.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = dateConverter.toDate(_tmp);
            final Date _tmpStartsAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = dateConverter.toDate(_tmp_1);
            final Date _tmpEndsAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = dateConverter.toDate(_tmp_2);
            final boolean _tmpAutoDraftEnabled;
            final int _tmp_3;
            // Integer flags become booleans with != 0, so 1, or any other nonzero value, reads as
            // true.
            _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDraftEnabled);
            _tmpAutoDraftEnabled = _tmp_3 != 0;
            final float _tmpOrderTotal;
            // order_total is read with getFloat, even though bind wrote it as a double.
            _tmpOrderTotal = _cursor.getFloat(_cursorIndexOfOrderTotal);
            final long _tmpLastOrderNumber;
            _tmpLastOrderNumber = _cursor.getLong(_cursorIndexOfLastOrderNumber);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpMarketTimeZone;
            if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
              _tmpMarketTimeZone = null;
            } else {
              _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
            }
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            final String _tmpReoccurringRateName;
            if (_cursor.isNull(_cursorIndexOfReoccurringRateName)) {
              _tmpReoccurringRateName = null;
            } else {
              _tmpReoccurringRateName = _cursor.getString(_cursorIndexOfReoccurringRateName);
            }
            final long _tmpReoccurringRateId;
            _tmpReoccurringRateId = _cursor.getLong(_cursorIndexOfReoccurringRateId);
            final String _tmpDurationInfo;
            if (_cursor.isNull(_cursorIndexOfDurationInfo)) {
              _tmpDurationInfo = null;
            } else {
              _tmpDurationInfo = _cursor.getString(_cursorIndexOfDurationInfo);
            }
            final String _tmpAccessHoursInfo;
            if (_cursor.isNull(_cursorIndexOfAccessHoursInfo)) {
              _tmpAccessHoursInfo = null;
            } else {
              _tmpAccessHoursInfo = _cursor.getString(_cursorIndexOfAccessHoursInfo);
            }
            final String _tmpVehiclesList;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmpVehiclesList = null;
            } else {
              _tmpVehiclesList = _cursor.getString(_cursorIndexOfVehicles);
            }
            final VehicleList _tmpVehicles;
            // The stored JSON text, or null for a NULL column, is parsed by vehicleListConverter
            // into the VehicleList given to the Subscription.
            _tmpVehicles = vehicleListConverter.fromJson(_tmpVehiclesList);
            final Boolean _tmpAllowParkersToChange;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowParkersToChange)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowParkersToChange);
            }
            // The three-state flag is restored: NULL gives null, 0 gives false, any other value
            // gives true.
            _tmpAllowParkersToChange = _tmp_4 == null ? null : _tmp_4 != 0;
            final PaymentsList _tmpPayments;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPayments);
            }
            // The payments JSON is parsed the same way, with null passed to the converter when the
            // column is NULL.
            _tmpPayments = paymentsListConverter.fromJson(_tmp_5);
            final boolean _tmpReactivatable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReactivatable);
            _tmpReactivatable = _tmp_6 != 0;
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            final Float _tmpRateAmount;
            if (_cursor.isNull(_cursorIndexOfRateAmount)) {
              _tmpRateAmount = null;
            } else {
              _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
            }
            final PaymentMethod _tmpPaymentMethod;
            // The payment method is null only when all eleven of its columns are NULL. A single
            // non-NULL column is enough to build an object, and the other fields are then read one
            // by one. Because bind always writes the entity id and the default flag for a present
            // method, a stored method always comes back as an object here.
            if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityId) && _cursor.isNull(_cursorIndexOfPaymentMethodEntityType) && _cursor.isNull(_cursorIndexOfPaymentMethodName) && _cursor.isNull(_cursorIndexOfPaymentMethodDescription) && _cursor.isNull(_cursorIndexOfPaymentMethodLast4) && _cursor.isNull(_cursorIndexOfPaymentMethodBalance) && _cursor.isNull(_cursorIndexOfPaymentMethodExpMonth) && _cursor.isNull(_cursorIndexOfPaymentMethodExpYear) && _cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodDefault)) {
              _tmpPaymentMethod = null;
            } else {
              final long _tmpEntityId;
              _tmpEntityId = _cursor.getLong(_cursorIndexOfPaymentMethodEntityId);
              final PaymentEntityType _tmpEntityType;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPaymentMethodEntityType);
              }
              // The stored name text is turned back into a PaymentEntityType by the same converter
              // that wrote it; null text is passed to the converter as null.
              _tmpEntityType = paymentEntityTypeConverter.fromName(_tmp_7);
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
              // Balance is read as a nullable Double and the expiry parts as nullable Integers, so
              // missing values stay null and do not become 0.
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
              final Date _tmpCreatedAt_1;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfPaymentMethodCreatedAt);
              }
              _tmpCreatedAt_1 = dateConverter.toDate(_tmp_8);
              final Date _tmpUpdatedAt;
              final Long _tmp_9;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getLong(_cursorIndexOfPaymentMethodUpdatedAt);
              }
              _tmpUpdatedAt = dateConverter.toDate(_tmp_9);
              final boolean _tmpIsDefault;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfPaymentMethodDefault);
              _tmpIsDefault = _tmp_10 != 0;
              // The constructor arguments are positional, so this order must match the
              // PaymentMethod constructor exactly.
              _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpIsDefault);
            }
            final ReoccurringRate _tmpUpcomingReoccurringRate;
            // The same all-NULL rule applies to the upcoming rate's seven columns; if any one of
            // them holds a value, a ReoccurringRate is built.
            if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateId) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateName) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRatePrice) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDeletedAt) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRatePreTaxPrice) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDurationInfo)) {
              _tmpUpcomingReoccurringRate = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfUpcomingReoccurringRateId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateName);
              }
              final float _tmpPrice;
              // Price and pre-tax price are read as primitive floats, without a NULL check.
              _tmpPrice = _cursor.getFloat(_cursorIndexOfUpcomingReoccurringRatePrice);
              final Date _tmpDeletedAt;
              final Long _tmp_11;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDeletedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getLong(_cursorIndexOfUpcomingReoccurringRateDeletedAt);
              }
              _tmpDeletedAt = dateConverter.toDate(_tmp_11);
              final float _tmpPreTaxPrice;
              _tmpPreTaxPrice = _cursor.getFloat(_cursorIndexOfUpcomingReoccurringRatePreTaxPrice);
              final String _tmpAccessHoursInfo_1;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo)) {
                _tmpAccessHoursInfo_1 = null;
              } else {
                _tmpAccessHoursInfo_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo);
              }
              final String _tmpDurationInfo_1;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDurationInfo)) {
                _tmpDurationInfo_1 = null;
              } else {
                _tmpDurationInfo_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateDurationInfo);
              }
              // The positional arguments follow the ReoccurringRate constructor: id, name, price,
              // deleted date, pre-tax price, access hours and then duration.
              _tmpUpcomingReoccurringRate = new ReoccurringRate(_tmpId,_tmpName_1,_tmpPrice,_tmpDeletedAt,_tmpPreTaxPrice,_tmpAccessHoursInfo_1,_tmpDurationInfo_1);
            }
            final Subscription _item;
            // The constructor order is not the column order: payment method and upcoming rate come
            // before rate_name and rate_amount. It is this argument position that decides which
            // field each value reaches, so reordering the arguments silently swaps fields.
            _item = new Subscription(_tmpSubscriptionId,_tmpLocationId,_tmpCreatedAt,_tmpStartsAt,_tmpEndsAt,_tmpAutoDraftEnabled,_tmpOrderTotal,_tmpLastOrderNumber,_tmpLocationName,_tmpMarketTimeZone,_tmpLocationAddress,_tmpReoccurringRateName,_tmpReoccurringRateId,_tmpDurationInfo,_tmpAccessHoursInfo,_tmpVehicles,_tmpAllowParkersToChange,_tmpPayments,_tmpPaymentMethod,_tmpReactivatable,_tmpUpcomingReoccurringRate,_tmpRateName,_tmpRateAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a converter or a constructor throws
          // partway through the rows.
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
  public Flowable<List<Subscription>> observeActive(final long time) {
    final String _sql = "SELECT * FROM Subscription WHERE ends_at >= ? AND starts_at <= ? ORDER BY starts_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders take the same time: index 1 for the ends_at bound and index 2 for the
    // starts_at bound, the same pairing deleteActiveAt uses.
    _statement.bindLong(_argIndex, time);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    // The table array tells Room which table's changes cause a new query; only Subscription is
    // watched, so changes to other tables cause no new emission. The false argument means the
    // query is not wrapped in a transaction.
    return RxRoom.createFlowable(database, false, new String[]{"Subscription"}, new Callable<List<Subscription>>() {
      @Override
      public List<Subscription> call() throws Exception {
        // Each emission reads a fresh cursor with the same bound statement and goes through the
        // same column-to-field mapping as getActiveSingle.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up again on each run, so an emission is built from the
          // columns as they are at that moment.
          final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
          final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_at");
          final int _cursorIndexOfAutoDraftEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_draft_enabled");
          final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
          final int _cursorIndexOfLastOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_number");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
          final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_tzinfo_name");
          final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
          final int _cursorIndexOfReoccurringRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_name");
          final int _cursorIndexOfReoccurringRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_id");
          final int _cursorIndexOfDurationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
          final int _cursorIndexOfAccessHoursInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "access_hours_info");
          final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
          final int _cursorIndexOfAllowParkersToChange = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_parkers_to_change_subscription");
          final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
          final int _cursorIndexOfReactivatable = CursorUtil.getColumnIndexOrThrow(_cursor, "reactivatable");
          final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
          final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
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
          final int _cursorIndexOfUpcomingReoccurringRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateid");
          final int _cursorIndexOfUpcomingReoccurringRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratename");
          final int _cursorIndexOfUpcomingReoccurringRatePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateprice");
          final int _cursorIndexOfUpcomingReoccurringRateDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratedeleted_at");
          final int _cursorIndexOfUpcomingReoccurringRatePreTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratepre_tax_price");
          final int _cursorIndexOfUpcomingReoccurringRateAccessHoursInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateaccess_hours_info");
          final int _cursorIndexOfUpcomingReoccurringRateDurationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateduration_text");
          // A matching result with no rows emits an empty list. It does not end the stream.
          final List<Subscription> _result = new ArrayList<Subscription>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpSubscriptionId;
            _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
            final long _tmpLocationId;
            _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // Each NULL date column reaches dateConverter as a null Long; a present value is
            // passed as the stored number.
            _tmpCreatedAt = dateConverter.toDate(_tmp);
            final Date _tmpStartsAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartsAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartsAt);
            }
            _tmpStartsAt = dateConverter.toDate(_tmp_1);
            final Date _tmpEndsAt;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndsAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndsAt);
            }
            _tmpEndsAt = dateConverter.toDate(_tmp_2);
            final boolean _tmpAutoDraftEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDraftEnabled);
            _tmpAutoDraftEnabled = _tmp_3 != 0;
            final float _tmpOrderTotal;
            _tmpOrderTotal = _cursor.getFloat(_cursorIndexOfOrderTotal);
            final long _tmpLastOrderNumber;
            _tmpLastOrderNumber = _cursor.getLong(_cursorIndexOfLastOrderNumber);
            final String _tmpLocationName;
            if (_cursor.isNull(_cursorIndexOfLocationName)) {
              _tmpLocationName = null;
            } else {
              _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            }
            final String _tmpMarketTimeZone;
            if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
              _tmpMarketTimeZone = null;
            } else {
              _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
            }
            final String _tmpLocationAddress;
            if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
              _tmpLocationAddress = null;
            } else {
              _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
            }
            final String _tmpReoccurringRateName;
            if (_cursor.isNull(_cursorIndexOfReoccurringRateName)) {
              _tmpReoccurringRateName = null;
            } else {
              _tmpReoccurringRateName = _cursor.getString(_cursorIndexOfReoccurringRateName);
            }
            final long _tmpReoccurringRateId;
            _tmpReoccurringRateId = _cursor.getLong(_cursorIndexOfReoccurringRateId);
            final String _tmpDurationInfo;
            if (_cursor.isNull(_cursorIndexOfDurationInfo)) {
              _tmpDurationInfo = null;
            } else {
              _tmpDurationInfo = _cursor.getString(_cursorIndexOfDurationInfo);
            }
            final String _tmpAccessHoursInfo;
            if (_cursor.isNull(_cursorIndexOfAccessHoursInfo)) {
              _tmpAccessHoursInfo = null;
            } else {
              _tmpAccessHoursInfo = _cursor.getString(_cursorIndexOfAccessHoursInfo);
            }
            final String _tmpVehiclesList;
            if (_cursor.isNull(_cursorIndexOfVehicles)) {
              _tmpVehiclesList = null;
            } else {
              _tmpVehiclesList = _cursor.getString(_cursorIndexOfVehicles);
            }
            final VehicleList _tmpVehicles;
            _tmpVehicles = vehicleListConverter.fromJson(_tmpVehiclesList);
            final Boolean _tmpAllowParkersToChange;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAllowParkersToChange)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowParkersToChange);
            }
            // allow_parkers_to_change_subscription stays three-state here too, so null, false and
            // true all survive the round trip.
            _tmpAllowParkersToChange = _tmp_4 == null ? null : _tmp_4 != 0;
            final PaymentsList _tmpPayments;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPayments)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPayments);
            }
            _tmpPayments = paymentsListConverter.fromJson(_tmp_5);
            final boolean _tmpReactivatable;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfReactivatable);
            _tmpReactivatable = _tmp_6 != 0;
            final String _tmpRateName;
            if (_cursor.isNull(_cursorIndexOfRateName)) {
              _tmpRateName = null;
            } else {
              _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
            }
            final Float _tmpRateAmount;
            if (_cursor.isNull(_cursorIndexOfRateAmount)) {
              _tmpRateAmount = null;
            } else {
              _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
            }
            final PaymentMethod _tmpPaymentMethod;
            // The payment method rule is the same as in getActiveSingle: it is null only when all
            // eleven columns are NULL.
            if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityId) && _cursor.isNull(_cursorIndexOfPaymentMethodEntityType) && _cursor.isNull(_cursorIndexOfPaymentMethodName) && _cursor.isNull(_cursorIndexOfPaymentMethodDescription) && _cursor.isNull(_cursorIndexOfPaymentMethodLast4) && _cursor.isNull(_cursorIndexOfPaymentMethodBalance) && _cursor.isNull(_cursorIndexOfPaymentMethodExpMonth) && _cursor.isNull(_cursorIndexOfPaymentMethodExpYear) && _cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodDefault)) {
              _tmpPaymentMethod = null;
            } else {
              final long _tmpEntityId;
              _tmpEntityId = _cursor.getLong(_cursorIndexOfPaymentMethodEntityId);
              final PaymentEntityType _tmpEntityType;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityType)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPaymentMethodEntityType);
              }
              _tmpEntityType = paymentEntityTypeConverter.fromName(_tmp_7);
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
              final Date _tmpCreatedAt_1;
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfPaymentMethodCreatedAt);
              }
              _tmpCreatedAt_1 = dateConverter.toDate(_tmp_8);
              final Date _tmpUpdatedAt;
              final Long _tmp_9;
              if (_cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getLong(_cursorIndexOfPaymentMethodUpdatedAt);
              }
              _tmpUpdatedAt = dateConverter.toDate(_tmp_9);
              final boolean _tmpIsDefault;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfPaymentMethodDefault);
              _tmpIsDefault = _tmp_10 != 0;
              _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpIsDefault);
            }
            final ReoccurringRate _tmpUpcomingReoccurringRate;
            // The upcoming rate is null only when all seven of its columns are NULL; otherwise it
            // is built from them.
            if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateId) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateName) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRatePrice) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDeletedAt) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRatePreTaxPrice) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDurationInfo)) {
              _tmpUpcomingReoccurringRate = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfUpcomingReoccurringRateId);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateName);
              }
              final float _tmpPrice;
              _tmpPrice = _cursor.getFloat(_cursorIndexOfUpcomingReoccurringRatePrice);
              final Date _tmpDeletedAt;
              final Long _tmp_11;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDeletedAt)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getLong(_cursorIndexOfUpcomingReoccurringRateDeletedAt);
              }
              _tmpDeletedAt = dateConverter.toDate(_tmp_11);
              final float _tmpPreTaxPrice;
              _tmpPreTaxPrice = _cursor.getFloat(_cursorIndexOfUpcomingReoccurringRatePreTaxPrice);
              final String _tmpAccessHoursInfo_1;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo)) {
                _tmpAccessHoursInfo_1 = null;
              } else {
                _tmpAccessHoursInfo_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo);
              }
              final String _tmpDurationInfo_1;
              if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDurationInfo)) {
                _tmpDurationInfo_1 = null;
              } else {
                _tmpDurationInfo_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateDurationInfo);
              }
              _tmpUpcomingReoccurringRate = new ReoccurringRate(_tmpId,_tmpName_1,_tmpPrice,_tmpDeletedAt,_tmpPreTaxPrice,_tmpAccessHoursInfo_1,_tmpDurationInfo_1);
            }
            final Subscription _item;
            // The Subscription arguments are in the same positional order as in the other readers;
            // any change must be made in all three places.
            _item = new Subscription(_tmpSubscriptionId,_tmpLocationId,_tmpCreatedAt,_tmpStartsAt,_tmpEndsAt,_tmpAutoDraftEnabled,_tmpOrderTotal,_tmpLastOrderNumber,_tmpLocationName,_tmpMarketTimeZone,_tmpLocationAddress,_tmpReoccurringRateName,_tmpReoccurringRateId,_tmpDurationInfo,_tmpAccessHoursInfo,_tmpVehicles,_tmpAllowParkersToChange,_tmpPayments,_tmpPaymentMethod,_tmpReactivatable,_tmpUpcomingReoccurringRate,_tmpRateName,_tmpRateAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor after each emission, while the pooled query stays held
          // for the next run.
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
  public Single<Location> getLocationBySubscriptionId(final long subscriptionId) {
    final String _sql = "SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Subscription WHERE subscription_id = ?)";
    // The single placeholder sits inside the subquery and is matched against subscription_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subscriptionId);
    // The Single emits the built Location, or fails with the exception thrown below; it never
    // emits null.
    return RxRoom.createSingle(new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // These look up the Location table's columns by name. Several field names differ from
          // their columns, such as destination_name, which feeds setPropertyName.
          final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfDeadRate = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_rate");
          final int _cursorIndexOfAllowReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_reservations");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfReservationInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_instructions");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLicensePlatePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "license_plate_purchase_required");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfMarketID = CursorUtil.getColumnIndexOrThrow(_cursor, "market_id");
          final int _cursorIndexOfOverlayPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_points");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfOverloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "overloaded");
          final int _cursorIndexOfAllowsDurations = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_durations");
          final int _cursorIndexOfSurveyType = CursorUtil.getColumnIndexOrThrow(_cursor, "occupancy_survey_type");
          final int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "color_theme");
          final int _cursorIndexOfFloors = CursorUtil.getColumnIndexOrThrow(_cursor, "floor_names");
          final int _cursorIndexOfAdvertisingMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "advertising_message");
          final int _cursorIndexOfSessionTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "session_terms_of_purchase_link");
          final int _cursorIndexOfReservationTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_terms_of_purchase_link");
          final int _cursorIndexOfSubscriptionTermsOfPurchaseLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_terms_of_purchase_link");
          final int _cursorIndexOfReservationCancellationPolicyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "reservation_cancellation_policy_link");
          final int _cursorIndexOfSubscriptionCancellationPolicyLink = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_cancellation_policy_link");
          final int _cursorIndexOfSectionFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_features_count");
          final int _cursorIndexOfLocationFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
          final int _cursorIndexOfAllowEndlessSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_endless_sessions");
          final int _cursorIndexOfAllowRateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_rate_groups_for_parking");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_name");
          final int _cursorIndexOfCompetitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_competitor");
          final int _cursorIndexOfDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
          final int _cursorIndexOfEditRateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_rates_url");
          final int _cursorIndexOfEditFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_features_url");
          final int _cursorIndexOfPromoCodePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_purchase_required");
          final int _cursorIndexOfPromoCodePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_prompt");
          final int _cursorIndexOfGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "grace_period");
          final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_info");
          final int _cursorIndexOfStartParkingText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_parking_info");
          final int _cursorIndexOfMessageMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text_multiplier");
          final Location _result;
          // Only the first row is read; if several Location rows share the id, the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            // Unlike Subscription, Location is built with a no-argument constructor and filled one
            // setter at a time.
            _result = new Location();
            final int _tmpLocationID;
            // location_id is read here as an int, while the Subscription side stores it as a long.
            _tmpLocationID = _cursor.getInt(_cursorIndexOfLocationID);
            _result.setLocationID(_tmpLocationID);
            final boolean _tmpDeadRate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeadRate);
            _tmpDeadRate = _tmp != 0;
            _result.setDeadRate(_tmpDeadRate);
            final boolean _tmpAllowReservation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowReservation);
            _tmpAllowReservation = _tmp_1 != 0;
            _result.setAllowReservation(_tmpAllowReservation);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _result.setAddress(_tmpAddress);
            final String _tmpReservationInstructions;
            if (_cursor.isNull(_cursorIndexOfReservationInstructions)) {
              _tmpReservationInstructions = null;
            } else {
              _tmpReservationInstructions = _cursor.getString(_cursorIndexOfReservationInstructions);
            }
            _result.setReservationInstructions(_tmpReservationInstructions);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _result.setMessage(_tmpMessage);
            // Latitude and longitude are read as primitive floats with no NULL check.
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final boolean _tmpLicensePlatePurchaseRequired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfLicensePlatePurchaseRequired);
            _tmpLicensePlatePurchaseRequired = _tmp_2 != 0;
            _result.setLicensePlatePurchaseRequired(_tmpLicensePlatePurchaseRequired);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final long _tmpMarketID;
            _tmpMarketID = _cursor.getLong(_cursorIndexOfMarketID);
            _result.setMarketID(_tmpMarketID);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOverlayPoints);
            }
            // The overlay_points JSON is parsed by overlayPointsConverter, which receives null
            // when the column is NULL.
            _result.setOverlayPoints(overlayPointsConverter.fromJson(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhoto);
            }
            // The photo, color_theme and floor_names columns are parsed the same way by their own
            // converters.
            _result.setPhoto(photoConverter.fromJson(_tmp_4));
            final boolean _tmpOverloaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOverloaded);
            _tmpOverloaded = _tmp_5 != 0;
            _result.setOverloaded(_tmpOverloaded);
            final boolean _tmpAllowsDurations;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllowsDurations);
            _tmpAllowsDurations = _tmp_6 != 0;
            _result.setAllowsDurations(_tmpAllowsDurations);
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            _result.setSurveyType(_tmpSurveyType);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfColorTheme);
            }
            _result.setColorTheme(colorThemeConverter.fromJson(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFloors);
            }
            _result.setFloors(floorsConverter.fromJson(_tmp_8));
            final String _tmpAdvertisingMessage;
            if (_cursor.isNull(_cursorIndexOfAdvertisingMessage)) {
              _tmpAdvertisingMessage = null;
            } else {
              _tmpAdvertisingMessage = _cursor.getString(_cursorIndexOfAdvertisingMessage);
            }
            _result.setAdvertisingMessage(_tmpAdvertisingMessage);
            final String _tmpSessionTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfSessionTermsOfPurchaseLink)) {
              _tmpSessionTermsOfPurchaseLink = null;
            } else {
              _tmpSessionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSessionTermsOfPurchaseLink);
            }
            _result.setSessionTermsOfPurchaseLink(_tmpSessionTermsOfPurchaseLink);
            final String _tmpReservationTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfReservationTermsOfPurchaseLink)) {
              _tmpReservationTermsOfPurchaseLink = null;
            } else {
              _tmpReservationTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfReservationTermsOfPurchaseLink);
            }
            _result.setReservationTermsOfPurchaseLink(_tmpReservationTermsOfPurchaseLink);
            final String _tmpSubscriptionTermsOfPurchaseLink;
            if (_cursor.isNull(_cursorIndexOfSubscriptionTermsOfPurchaseLink)) {
              _tmpSubscriptionTermsOfPurchaseLink = null;
            } else {
              _tmpSubscriptionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSubscriptionTermsOfPurchaseLink);
            }
            _result.setSubscriptionTermsOfPurchaseLink(_tmpSubscriptionTermsOfPurchaseLink);
            final String _tmpReservationCancellationPolicyLink;
            if (_cursor.isNull(_cursorIndexOfReservationCancellationPolicyLink)) {
              _tmpReservationCancellationPolicyLink = null;
            } else {
              _tmpReservationCancellationPolicyLink = _cursor.getString(_cursorIndexOfReservationCancellationPolicyLink);
            }
            _result.setReservationCancellationPolicyLink(_tmpReservationCancellationPolicyLink);
            final String _tmpSubscriptionCancellationPolicyLink;
            if (_cursor.isNull(_cursorIndexOfSubscriptionCancellationPolicyLink)) {
              _tmpSubscriptionCancellationPolicyLink = null;
            } else {
              _tmpSubscriptionCancellationPolicyLink = _cursor.getString(_cursorIndexOfSubscriptionCancellationPolicyLink);
            }
            _result.setSubscriptionCancellationPolicyLink(_tmpSubscriptionCancellationPolicyLink);
            // section_features_count goes to setButtonLocationFeaturesCount and
            // not_section_features_count to setLocationFeaturesCount. The column names and setter
            // names don't line up, so keep this pairing when editing.
            final int _tmpButtonLocationFeaturesCount;
            _tmpButtonLocationFeaturesCount = _cursor.getInt(_cursorIndexOfSectionFeaturesCount);
            _result.setButtonLocationFeaturesCount(_tmpButtonLocationFeaturesCount);
            final int _tmpLocationFeaturesCount;
            _tmpLocationFeaturesCount = _cursor.getInt(_cursorIndexOfLocationFeaturesCount);
            _result.setLocationFeaturesCount(_tmpLocationFeaturesCount);
            final Boolean _tmpAllowEndlessSessions;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
            }
            // The nullable flags allow_endless_sessions, allow_rate_groups_for_parking and
            // promo_code_purchase_required keep NULL as null; otherwise any nonzero value is true.
            _tmpAllowEndlessSessions = _tmp_9 == null ? null : _tmp_9 != 0;
            _result.setAllowEndlessSessions(_tmpAllowEndlessSessions);
            final Boolean _tmpAllowRateGroups;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAllowRateGroups)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfAllowRateGroups);
            }
            _tmpAllowRateGroups = _tmp_10 == null ? null : _tmp_10 != 0;
            _result.setAllowRateGroups(_tmpAllowRateGroups);
            final String _tmpPropertyName;
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            _result.setPropertyName(_tmpPropertyName);
            final boolean _tmpCompetitor;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfCompetitor);
            _tmpCompetitor = _tmp_11 != 0;
            _result.setCompetitor(_tmpCompetitor);
            final boolean _tmpDemo;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfDemo);
            _tmpDemo = _tmp_12 != 0;
            _result.setDemo(_tmpDemo);
            final String _tmpEditRatesUrl;
            if (_cursor.isNull(_cursorIndexOfEditRateUrl)) {
              _tmpEditRatesUrl = null;
            } else {
              _tmpEditRatesUrl = _cursor.getString(_cursorIndexOfEditRateUrl);
            }
            _result.setEditRatesUrl(_tmpEditRatesUrl);
            final String _tmpEditFeaturesUrl;
            if (_cursor.isNull(_cursorIndexOfEditFeatureUrl)) {
              _tmpEditFeaturesUrl = null;
            } else {
              _tmpEditFeaturesUrl = _cursor.getString(_cursorIndexOfEditFeatureUrl);
            }
            // The edit_features_url column is passed to setEditFeatureUrl.
            _result.setEditFeatureUrl(_tmpEditFeaturesUrl);
            final Boolean _tmpIsPromoCodePurchaseRequired;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfPromoCodePurchaseRequired)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfPromoCodePurchaseRequired);
            }
            _tmpIsPromoCodePurchaseRequired = _tmp_13 == null ? null : _tmp_13 != 0;
            _result.setIsPromoCodePurchaseRequired(_tmpIsPromoCodePurchaseRequired);
            final String _tmpPromoCodePrompt;
            if (_cursor.isNull(_cursorIndexOfPromoCodePrompt)) {
              _tmpPromoCodePrompt = null;
            } else {
              _tmpPromoCodePrompt = _cursor.getString(_cursorIndexOfPromoCodePrompt);
            }
            _result.setPromoCodePrompt(_tmpPromoCodePrompt);
            final Integer _tmpGracePeriod;
            if (_cursor.isNull(_cursorIndexOfGracePeriod)) {
              _tmpGracePeriod = null;
            } else {
              // grace_period is a nullable Integer, so a NULL column stays null and does not
              // become 0.
              _tmpGracePeriod = _cursor.getInt(_cursorIndexOfGracePeriod);
            }
            _result.setGracePeriod(_tmpGracePeriod);
            final String _tmpVehicleInfo;
            if (_cursor.isNull(_cursorIndexOfVehicleInfo)) {
              _tmpVehicleInfo = null;
            } else {
              _tmpVehicleInfo = _cursor.getString(_cursorIndexOfVehicleInfo);
            }
            _result.setVehicleInfo(_tmpVehicleInfo);
            final String _tmpStartParkingText;
            if (_cursor.isNull(_cursorIndexOfStartParkingText)) {
              _tmpStartParkingText = null;
            } else {
              _tmpStartParkingText = _cursor.getString(_cursorIndexOfStartParkingText);
            }
            _result.setStartParkingText(_tmpStartParkingText);
            // message_text_multiplier is read as a primitive double, with no NULL check.
            final double _tmpMessageMultiplier;
            _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
            _result.setMessageMultiplier(_tmpMessageMultiplier);
          } else {
            _result = null;
          }
          // A missing row is turned into an EmptyResultSetException that carries the SQL text, and
          // it becomes the Single's error, since a Single cannot emit null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the exception above is thrown.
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
  public void insert(final Subscription subscription) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      subscriptionInsertionAdapter.insert(subscription);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Long getLocationId(final long subscriptionId) {
    final String _sql = "SELECT location_id FROM Subscription WHERE subscription_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subscriptionId);
    // The check runs after binding and before the query, so a call from inside a suspending
    // transaction throws before any read.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, so it is read by position and not looked up by
        // name.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Rx readers, this method releases the pooled query right away, because the
      // cursor has been read completely and the statement is not run again.
      _statement.release();
    }
  }

  @Override
  public Subscription getById(final long subscriptionId) {
    final String _sql = "SELECT * FROM Subscription WHERE subscription_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subscriptionId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_id");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "starts_at");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ends_at");
      final int _cursorIndexOfAutoDraftEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_draft_enabled");
      final int _cursorIndexOfOrderTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "order_total");
      final int _cursorIndexOfLastOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "last_order_number");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name");
      final int _cursorIndexOfMarketTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_tzinfo_name");
      final int _cursorIndexOfLocationAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "location_address");
      final int _cursorIndexOfReoccurringRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_name");
      final int _cursorIndexOfReoccurringRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_id");
      final int _cursorIndexOfDurationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_text");
      final int _cursorIndexOfAccessHoursInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "access_hours_info");
      final int _cursorIndexOfVehicles = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicles");
      final int _cursorIndexOfAllowParkersToChange = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_parkers_to_change_subscription");
      final int _cursorIndexOfPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "payments");
      final int _cursorIndexOfReactivatable = CursorUtil.getColumnIndexOrThrow(_cursor, "reactivatable");
      final int _cursorIndexOfRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_name");
      final int _cursorIndexOfRateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "rate_amount");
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
      final int _cursorIndexOfUpcomingReoccurringRateId = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateid");
      final int _cursorIndexOfUpcomingReoccurringRateName = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratename");
      final int _cursorIndexOfUpcomingReoccurringRatePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateprice");
      final int _cursorIndexOfUpcomingReoccurringRateDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratedeleted_at");
      final int _cursorIndexOfUpcomingReoccurringRatePreTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_ratepre_tax_price");
      final int _cursorIndexOfUpcomingReoccurringRateAccessHoursInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateaccess_hours_info");
      final int _cursorIndexOfUpcomingReoccurringRateDurationInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "upcoming_reoccurring_rateduration_text");
      final Subscription _result;
      // Only the first row is mapped; the other rows, if any, are never read.
      if (_cursor.moveToFirst()) {
        final long _tmpSubscriptionId;
        _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
        final long _tmpLocationId;
        _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = dateConverter.toDate(_tmp);
        final Date _tmpStartsAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartsAt);
        }
        _tmpStartsAt = dateConverter.toDate(_tmp_1);
        final Date _tmpEndsAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndsAt);
        }
        _tmpEndsAt = dateConverter.toDate(_tmp_2);
        final boolean _tmpAutoDraftEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAutoDraftEnabled);
        _tmpAutoDraftEnabled = _tmp_3 != 0;
        final float _tmpOrderTotal;
        _tmpOrderTotal = _cursor.getFloat(_cursorIndexOfOrderTotal);
        final long _tmpLastOrderNumber;
        _tmpLastOrderNumber = _cursor.getLong(_cursorIndexOfLastOrderNumber);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final String _tmpMarketTimeZone;
        if (_cursor.isNull(_cursorIndexOfMarketTimeZone)) {
          _tmpMarketTimeZone = null;
        } else {
          _tmpMarketTimeZone = _cursor.getString(_cursorIndexOfMarketTimeZone);
        }
        final String _tmpLocationAddress;
        if (_cursor.isNull(_cursorIndexOfLocationAddress)) {
          _tmpLocationAddress = null;
        } else {
          _tmpLocationAddress = _cursor.getString(_cursorIndexOfLocationAddress);
        }
        final String _tmpReoccurringRateName;
        if (_cursor.isNull(_cursorIndexOfReoccurringRateName)) {
          _tmpReoccurringRateName = null;
        } else {
          _tmpReoccurringRateName = _cursor.getString(_cursorIndexOfReoccurringRateName);
        }
        final long _tmpReoccurringRateId;
        _tmpReoccurringRateId = _cursor.getLong(_cursorIndexOfReoccurringRateId);
        final String _tmpDurationInfo;
        if (_cursor.isNull(_cursorIndexOfDurationInfo)) {
          _tmpDurationInfo = null;
        } else {
          _tmpDurationInfo = _cursor.getString(_cursorIndexOfDurationInfo);
        }
        final String _tmpAccessHoursInfo;
        if (_cursor.isNull(_cursorIndexOfAccessHoursInfo)) {
          _tmpAccessHoursInfo = null;
        } else {
          _tmpAccessHoursInfo = _cursor.getString(_cursorIndexOfAccessHoursInfo);
        }
        final String _tmpVehiclesList;
        if (_cursor.isNull(_cursorIndexOfVehicles)) {
          _tmpVehiclesList = null;
        } else {
          _tmpVehiclesList = _cursor.getString(_cursorIndexOfVehicles);
        }
        final VehicleList _tmpVehicles;
        _tmpVehicles = vehicleListConverter.fromJson(_tmpVehiclesList);
        final Boolean _tmpAllowParkersToChange;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAllowParkersToChange)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfAllowParkersToChange);
        }
        _tmpAllowParkersToChange = _tmp_4 == null ? null : _tmp_4 != 0;
        final PaymentsList _tmpPayments;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPayments)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPayments);
        }
        _tmpPayments = paymentsListConverter.fromJson(_tmp_5);
        final boolean _tmpReactivatable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfReactivatable);
        _tmpReactivatable = _tmp_6 != 0;
        final String _tmpRateName;
        if (_cursor.isNull(_cursorIndexOfRateName)) {
          _tmpRateName = null;
        } else {
          _tmpRateName = _cursor.getString(_cursorIndexOfRateName);
        }
        final Float _tmpRateAmount;
        if (_cursor.isNull(_cursorIndexOfRateAmount)) {
          _tmpRateAmount = null;
        } else {
          _tmpRateAmount = _cursor.getFloat(_cursorIndexOfRateAmount);
        }
        final PaymentMethod _tmpPaymentMethod;
        // The payment method is null only when all eleven of its columns are NULL, the same rule
        // the list readers use.
        if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityId) && _cursor.isNull(_cursorIndexOfPaymentMethodEntityType) && _cursor.isNull(_cursorIndexOfPaymentMethodName) && _cursor.isNull(_cursorIndexOfPaymentMethodDescription) && _cursor.isNull(_cursorIndexOfPaymentMethodLast4) && _cursor.isNull(_cursorIndexOfPaymentMethodBalance) && _cursor.isNull(_cursorIndexOfPaymentMethodExpMonth) && _cursor.isNull(_cursorIndexOfPaymentMethodExpYear) && _cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt) && _cursor.isNull(_cursorIndexOfPaymentMethodDefault)) {
          _tmpPaymentMethod = null;
        } else {
          final long _tmpEntityId;
          _tmpEntityId = _cursor.getLong(_cursorIndexOfPaymentMethodEntityId);
          final PaymentEntityType _tmpEntityType;
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodEntityType)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfPaymentMethodEntityType);
          }
          _tmpEntityType = paymentEntityTypeConverter.fromName(_tmp_7);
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
          final Date _tmpCreatedAt_1;
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodCreatedAt)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfPaymentMethodCreatedAt);
          }
          _tmpCreatedAt_1 = dateConverter.toDate(_tmp_8);
          final Date _tmpUpdatedAt;
          final Long _tmp_9;
          if (_cursor.isNull(_cursorIndexOfPaymentMethodUpdatedAt)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getLong(_cursorIndexOfPaymentMethodUpdatedAt);
          }
          _tmpUpdatedAt = dateConverter.toDate(_tmp_9);
          final boolean _tmpIsDefault;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfPaymentMethodDefault);
          _tmpIsDefault = _tmp_10 != 0;
          _tmpPaymentMethod = new PaymentMethod(_tmpEntityId,_tmpEntityType,_tmpName,_tmpDescription,_tmpLast4,_tmpBalance,_tmpExpMonth,_tmpExpYear,_tmpCreatedAt_1,_tmpUpdatedAt,_tmpIsDefault);
        }
        final ReoccurringRate _tmpUpcomingReoccurringRate;
        // The upcoming rate is null only when all seven of its columns are NULL; otherwise it is
        // built from them.
        if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateId) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateName) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRatePrice) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDeletedAt) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRatePreTaxPrice) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo) && _cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDurationInfo)) {
          _tmpUpcomingReoccurringRate = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfUpcomingReoccurringRateId);
          final String _tmpName_1;
          if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateName)) {
            _tmpName_1 = null;
          } else {
            _tmpName_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateName);
          }
          final float _tmpPrice;
          _tmpPrice = _cursor.getFloat(_cursorIndexOfUpcomingReoccurringRatePrice);
          final Date _tmpDeletedAt;
          final Long _tmp_11;
          if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDeletedAt)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getLong(_cursorIndexOfUpcomingReoccurringRateDeletedAt);
          }
          _tmpDeletedAt = dateConverter.toDate(_tmp_11);
          final float _tmpPreTaxPrice;
          _tmpPreTaxPrice = _cursor.getFloat(_cursorIndexOfUpcomingReoccurringRatePreTaxPrice);
          final String _tmpAccessHoursInfo_1;
          if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo)) {
            _tmpAccessHoursInfo_1 = null;
          } else {
            _tmpAccessHoursInfo_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateAccessHoursInfo);
          }
          final String _tmpDurationInfo_1;
          if (_cursor.isNull(_cursorIndexOfUpcomingReoccurringRateDurationInfo)) {
            _tmpDurationInfo_1 = null;
          } else {
            _tmpDurationInfo_1 = _cursor.getString(_cursorIndexOfUpcomingReoccurringRateDurationInfo);
          }
          _tmpUpcomingReoccurringRate = new ReoccurringRate(_tmpId,_tmpName_1,_tmpPrice,_tmpDeletedAt,_tmpPreTaxPrice,_tmpAccessHoursInfo_1,_tmpDurationInfo_1);
        }
        // The Subscription arguments are in the same positional order as in the list readers, with
        // payment method and upcoming rate before the rate name and amount.
        _result = new Subscription(_tmpSubscriptionId,_tmpLocationId,_tmpCreatedAt,_tmpStartsAt,_tmpEndsAt,_tmpAutoDraftEnabled,_tmpOrderTotal,_tmpLastOrderNumber,_tmpLocationName,_tmpMarketTimeZone,_tmpLocationAddress,_tmpReoccurringRateName,_tmpReoccurringRateId,_tmpDurationInfo,_tmpAccessHoursInfo,_tmpVehicles,_tmpAllowParkersToChange,_tmpPayments,_tmpPaymentMethod,_tmpReactivatable,_tmpUpcomingReoccurringRate,_tmpRateName,_tmpRateAmount);
      } else {
        // No row matched, so the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released as soon as the cursor closes, because this call never runs
      // the statement again.
      _statement.release();
    }
  }
}
