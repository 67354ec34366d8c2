/*
 * Stores Product objects in the products table, flattening each product's location and reoccurring
 * rate into prefixed columns and rebuilding both on read. Inserts go through one INSERT OR REPLACE
 * adapter inside a transaction, and deletes go through two shared compiled statements. All reads
 * build objects through readProduct and readAll. observeAll returns a Flowable that Room re-runs
 * when the products table changes, while the Single methods query once per subscription. Nullable
 * values are bound and read through the small bindLong, bindText, readText and readLong helpers.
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
import app.room.converter.DateConverter;
import io.brasazo.premiumparking.api.models.ReoccurringRate;
import io.brasazo.premiumparking.api.room.entity.Product;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

// Room DAO implementation for the products table. The product's location and reoccurring rate
// are embedded as location_* and reoccurring_rate_* columns.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE adapter: a product that clashes with a stored row on a unique constraint
  // replaces that row instead of failing.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Compiled once and reused; deleteById binds the id into it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final DateConverter __dateConverter = new DateConverter();

  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `products` (`id`,`start_date`,`end_date`,`customer_purchase_amount`,`group_name`,`subscription_id`,`location_id`,`location_friendly_name`,`location_address`,`location_market_tzinfo_name`,`reoccurring_rate_id`,`reoccurring_rate_name`,`reoccurring_rate_price`,`reoccurring_rate_deleted_at`,`reoccurring_rate_pre_tax_price`,`reoccurring_rate_access_hours_info`,`reoccurring_rate_duration_text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Indices must follow the column list in createQuery; the location fills 7 to 10 and the
        // rate fills 11 to 17.
        stmt.bindLong(1, value.getId());
        // Dates go through DateConverter as Long timestamps, and the bindLong helper writes NULL
        // when the timestamp is null.
        bindLong(stmt, 2, __dateConverter.toTimestamp(value.getStartAt()));
        bindLong(stmt, 3, __dateConverter.toTimestamp(value.getEndAt()));
        stmt.bindDouble(4, value.getPurchaseAmount());
        stmt.bindString(5, value.getGroupName());
        bindLong(stmt, 6, value.getSubscriptionId());
        // Location and rate must be non-null, since their fields are read straight off the
        // returned objects.
        final Product.Location _tmpLocation = value.getLocation();
        stmt.bindLong(7, _tmpLocation.getId());
        stmt.bindString(8, _tmpLocation.getFriendlyName());
        stmt.bindString(9, _tmpLocation.getAddress());
        stmt.bindString(10, _tmpLocation.getMarketTzInfoName());
        final ReoccurringRate _tmpRate = value.getReoccurringRate();
        stmt.bindLong(11, _tmpRate.getId());
        bindText(stmt, 12, _tmpRate.getName());
        stmt.bindDouble(13, _tmpRate.getPrice());
        // The rate's deletion date becomes a nullable timestamp, stored as NULL when it is null.
        bindLong(stmt, 14, __dateConverter.toTimestamp(_tmpRate.getDeletedAt()));
        stmt.bindDouble(15, _tmpRate.getPreTaxPrice());
        bindText(stmt, 16, _tmpRate.getAccessHoursInfo());
        bindText(stmt, 17, _tmpRate.getDurationInfo());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM products WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM products";
      }
    };
  }

  // A null Long becomes SQL NULL; any other value is unboxed and bound as an integer.
  private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Reads the cursor's current row; the columns are looked up by name.
  private Product readProduct(Cursor _cursor) {
    // The embedded objects are built first from their prefixed columns, then passed to the Product
    // constructor with the top-level columns.
    final Product.Location _tmpLocation = new Product.Location(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "location_id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "location_friendly_name")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "location_address")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "location_market_tzinfo_name")));
    // The id is read with getLong and both prices with getFloat; name, access hours and duration
    // go through readText, so NULL stays null.
    final ReoccurringRate _tmpRate = new ReoccurringRate(
        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_id")),
        readText(_cursor, "reoccurring_rate_name"),
        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_price")),
        __dateConverter.toDate(readLong(_cursor, "reoccurring_rate_deleted_at")),
        _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "reoccurring_rate_pre_tax_price")),
        readText(_cursor, "reoccurring_rate_access_hours_info"),
        readText(_cursor, "reoccurring_rate_duration_text"));
    // id is read as an int; start_date, end_date and subscription_id go through readLong, so NULL
    // reaches the constructor as null.
    return new Product(
        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        __dateConverter.toDate(readLong(_cursor, "start_date")),
        __dateConverter.toDate(readLong(_cursor, "end_date")),
        _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "customer_purchase_amount")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "group_name")),
        readLong(_cursor, "subscription_id"),
        _tmpLocation,
        _tmpRate);
  }

  // Looks the column up by name, throwing if it is absent, and maps SQL NULL to a null String.
  private static String readText(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // Same as readText, but gives a boxed Long, so NULL is kept apart from 0.
  private static Long readLong(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  // Starts from before the first row and leaves closing the cursor to the caller; no rows give an
  // empty list.
  private List<Product> readAll(Cursor _cursor) {
    final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(readProduct(_cursor));
    }
    return _result;
  }

  @Override
  public void insert(Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, the transaction is never marked successful and endTransaction rolls
      // it back.
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every product is written in one transaction, so one failing row rolls back the whole list.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Product>> observeAll() {
    // Acquired once and kept for every re-query, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products", 0);
    // Naming the products table makes Room re-run the callable and emit a fresh list whenever that
    // table changes through this database; false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"products"}, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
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
  public Single<List<Product>> getAllSingle() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products", 0);
    // Queries once per subscription and, unlike observeAll, does not react to later changes.
    return RxRoom.createSingle(new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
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
  public Single<Product> getByIdSingle(int productId) {
    // productId is widened to long for binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE id = ?", 1);
    _statement.bindLong(1, productId);
    return RxRoom.createSingle(new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (_cursor.moveToFirst()) {
            return readProduct(_cursor);
          }
          // No product with that id ends the Single with EmptyResultSetException.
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
  public void deleteById(int productId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction and released in finally,
    // so it returns to the pool even if the delete throws; an unknown id deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, productId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, run and release order as deleteById, with no argument to bind.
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

  // Reports no outside converter classes; the DateConverter is created by this DAO's own field
  // initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
