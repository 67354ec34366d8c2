/*
 * Reads and writes Location rows through Room, turning each table row into a Location object and
 * back. Writes go through one INSERT OR REPLACE adapter. Its bind method fills 39 numbered
 * placeholders from the object's getters, and four converter fields turn overlay points, photo,
 * color theme and floors into text. Both insert methods wrap the adapter in a transaction. The
 * readers map columns back by name, and the same converter instances decode the text columns.
 * Blocking reads run on the calling thread, while the two Single-returning reads defer the query
 * until subscription and fail with EmptyResultSetException when nothing comes back.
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
import app.room.converter.FloorsListConverter;
import app.room.converter.OverlayPointsListConverter;
import app.room.converter.PhotoConverter;

import io.brasazo.premiumparking.api.models.ColorTheme;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements LocationDao against the database passed to the constructor. The converter, adapter
 * and statement fields are created once per instance and shared by every call on it, so one
 * instance serves all of its queries and writes.
 */
public final class LocationDaoImpl implements LocationDao {
  /**
   * Used by bind to encode the overlay_points column and by the three full-row readers to decode
   * it. Because the same instance does both, its toJson and fromJson formats must stay in step.
   */
  private final OverlayPointsListConverter overlayPointsConverter = new OverlayPointsListConverter();

  /**
   * Encodes the photo column in bind and decodes it in the three full-row readers.
   */
  private final PhotoConverter photoConverter = new PhotoConverter();

  /**
   * Used for the color_theme column in bind, in the three full-row readers and in getColorTheme,
   * which decodes that column on its own.
   */
  private final ColorThemeConverter colorThemeConverter = new ColorThemeConverter();

  /**
   * Encodes the floor list into floor_names in bind and decodes it in the three full-row readers.
   */
  private final FloorsListConverter floorsConverter = new FloorsListConverter();

  /**
   * Every query, transaction and compiled statement in this class runs against this one database.
   * The adapter and the delete statement are tied to it in the constructor.
   */
  private final RoomDatabase roomDatabase;

  /**
   * Holds the INSERT OR REPLACE statement and its binding logic. Both insert and insertAll write
   * through it, so a change to its column list affects both methods.
   */
  private final EntityInsertionAdapter<Location> insertionAdapter;

  /**
   * Wraps a DELETE with no WHERE clause, so executing it clears every row of the Location table.
   * SharedSQLiteStatement lets one compiled statement be reused across calls.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds the insert adapter and the delete statement against the given database. Both are
   * created here only as SQL text plus binding code; the statements are compiled when first
   * acquired, not in this constructor.
   */
  public LocationDaoImpl(RoomDatabase database) {
    this.roomDatabase = database;
    this.insertionAdapter = new EntityInsertionAdapter<Location>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a new row that clashes with an existing one on a primary key or
        // unique constraint replaces it, so inserting the same location twice leaves one row
        // holding the newer values. The order of the column list fixes the placeholder numbers
        // used in bind: the nth column takes placeholder n.
        return "INSERT OR REPLACE INTO `Location` (`location_id`,`dead_rate`,`allows_reservations`,`name`,`address`,`reservation_instructions`,`message`,`latitude`,`license_plate_purchase_required`,`longitude`,`market_id`,`overlay_points`,`photo`,`overloaded`,`allows_durations`,`occupancy_survey_type`,`color_theme`,`floor_names`,`advertising_message`,`session_terms_of_purchase_link`,`reservation_terms_of_purchase_link`,`subscription_terms_of_purchase_link`,`reservation_cancellation_policy_link`,`subscription_cancellation_policy_link`,`section_features_count`,`not_section_features_count`,`allow_endless_sessions`,`allow_rate_groups_for_parking`,`destination_name`,`is_competitor`,`is_demo`,`edit_rates_url`,`edit_features_url`,`promo_code_purchase_required`,`promo_code_prompt`,`grace_period`,`vehicle_info`,`start_parking_info`,`message_text_multiplier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // location_id takes the getter's value widened to long; the readers take it back with
        // getInt.
        stmt.bindLong(1, value.getLocationID());
        final int _tmpDeadRate;
        // SQLite has no boolean type, so each primitive flag is stored as 1 for true and 0 for
        // false. The readers turn any nonzero value back into true.
        _tmpDeadRate = value.isDeadRate() ? 1 : 0;
        stmt.bindLong(2, _tmpDeadRate);
        final int _tmpAllowReservation;
        _tmpAllowReservation = value.isAllowReservation() ? 1 : 0;
        stmt.bindLong(3, _tmpAllowReservation);
        // Plain text columns from here on follow one pattern: a null getter result binds NULL, and
        // any other string is bound unchanged.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getReservationInstructions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReservationInstructions());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        // Latitude at placeholder 8 and longitude at 10 are bound as doubles, with the license
        // plate flag between them at 9, matching the column order.
        stmt.bindDouble(8, value.getLatitude());
        final int _tmpLicensePlatePurchaseRequired;
        _tmpLicensePlatePurchaseRequired = value.getLicensePlatePurchaseRequired() ? 1 : 0;
        stmt.bindLong(9, _tmpLicensePlatePurchaseRequired);
        stmt.bindDouble(10, value.getLongitude());
        // market_id is the column that getByMarketId filters on.
        stmt.bindLong(11, value.getMarketID());
        final String _tmpOverlayPointsJson;
        // A null from the converter is bound as NULL; any other text is stored as returned.
        // fromJson in the readers must accept what toJson writes, or the overlay points will not
        // read back as stored.
        _tmpOverlayPointsJson = overlayPointsConverter.toJson(value.getOverlayPoints());
        if (_tmpOverlayPointsJson == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpOverlayPointsJson);
        }
        final String _tmpPhotoJson;
        // Same rule as the overlay points: toJson output is stored here and fromJson must read
        // it back.
        _tmpPhotoJson = photoConverter.toJson(value.getPhoto());
        if (_tmpPhotoJson == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpPhotoJson);
        }
        // Overloaded and allows-durations are primitive flags at placeholders 14 and 15, so they
        // can only store 0 or 1.
        final int _tmpOverloaded;
        _tmpOverloaded = value.isOverloaded() ? 1 : 0;
        stmt.bindLong(14, _tmpOverloaded);
        final int _tmpAllowsDurations;
        _tmpAllowsDurations = value.isAllowsDurations() ? 1 : 0;
        stmt.bindLong(15, _tmpAllowsDurations);
        // The survey type getter feeds the occupancy_survey_type column, and the readers return it
        // through setSurveyType.
        if (value.getSurveyType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSurveyType());
        }
        final String _tmpColorThemeJson;
        // The color theme is stored as converter text. getColorTheme decodes this same column
        // alone, so both paths depend on fromJson matching toJson.
        _tmpColorThemeJson = colorThemeConverter.toJson(value.getColorTheme());
        if (_tmpColorThemeJson == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmpColorThemeJson);
        }
        final String _tmpFloorsJson;
        // The floor list is stored in floor_names as converter text, with the same null rule as
        // the other converted columns.
        _tmpFloorsJson = floorsConverter.toJson(value.getFloors());
        if (_tmpFloorsJson == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmpFloorsJson);
        }
        if (value.getAdvertisingMessage() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAdvertisingMessage());
        }
        // Placeholders 20 to 24 carry the five link strings, each bound as NULL when its getter
        // returns null.
        if (value.getSessionTermsOfPurchaseLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSessionTermsOfPurchaseLink());
        }
        if (value.getReservationTermsOfPurchaseLink() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReservationTermsOfPurchaseLink());
        }
        if (value.getSubscriptionTermsOfPurchaseLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSubscriptionTermsOfPurchaseLink());
        }
        if (value.getReservationCancellationPolicyLink() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getReservationCancellationPolicyLink());
        }
        if (value.getSubscriptionCancellationPolicyLink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSubscriptionCancellationPolicyLink());
        }
        // getButtonLocationFeaturesCount feeds section_features_count, and
        // getLocationFeaturesCount feeds not_section_features_count. The readers pair them the
        // same way, so changing only one side would swap the two counts.
        stmt.bindLong(25, value.getButtonLocationFeaturesCount());
        stmt.bindLong(26, value.getLocationFeaturesCount());
        final Integer _tmpAllowEndlessSessions;
        // Nullable flags keep three states: a null getter result binds NULL, true binds 1 and
        // false binds 0. The getter is called twice, once for the null test and once for the
        // value.
        _tmpAllowEndlessSessions = value.isAllowEndlessSessions() == null ? null : (value.isAllowEndlessSessions() ? 1 : 0);
        if (_tmpAllowEndlessSessions == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, _tmpAllowEndlessSessions);
        }
        final Integer _tmpAllowRateGroups;
        // allow_rate_groups_for_parking uses the same three-state rule, so a later read can tell
        // an unset value from false.
        _tmpAllowRateGroups = value.isAllowRateGroups() == null ? null : (value.isAllowRateGroups() ? 1 : 0);
        if (_tmpAllowRateGroups == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmpAllowRateGroups);
        }
        // The property name is stored in the destination_name column.
        if (value.getPropertyName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPropertyName());
        }
        // The competitor and demo flags are primitive, so placeholders 30 and 31 always receive 0
        // or 1 and never NULL.
        final int _tmpCompetitor;
        _tmpCompetitor = value.isCompetitor() ? 1 : 0;
        stmt.bindLong(30, _tmpCompetitor);
        final int _tmpDemo;
        _tmpDemo = value.isDemo() ? 1 : 0;
        stmt.bindLong(31, _tmpDemo);
        if (value.getEditRatesUrl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEditRatesUrl());
        }
        if (value.getEditFeatureUrl() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEditFeatureUrl());
        }
        final Integer _tmpIsPromoCodePurchaseRequired;
        // The promo code requirement is another three-state flag at placeholder 34; placeholder 35
        // then holds its prompt text.
        _tmpIsPromoCodePurchaseRequired = value.getIsPromoCodePurchaseRequired() == null ? null : (value.getIsPromoCodePurchaseRequired() ? 1 : 0);
        if (_tmpIsPromoCodePurchaseRequired == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmpIsPromoCodePurchaseRequired);
        }
        if (value.getPromoCodePrompt() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPromoCodePrompt());
        }
        // The grace period is a nullable integer. Null binds NULL; otherwise the number is bound
        // as a long, so a value of 15 is stored as 15.
        if (value.getGracePeriod() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getGracePeriod());
        }
        if (value.getVehicleInfo() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVehicleInfo());
        }
        // The start parking text goes to the start_parking_info column.
        if (value.getStartParkingText() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStartParkingText());
        }
        // The message multiplier fills placeholder 39, the last one. The statement has exactly 39
        // placeholders, so adding a column means adding a placeholder, a bind call and a read step
        // in each full-row reader.
        stmt.bindDouble(39, value.getMessageMultiplier());
      }
    };
    // Clears the whole table when executed. As a SharedSQLiteStatement it is compiled once on
    // first acquire and then reused.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Location";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list. The four converters this class uses are created in its own fields
   * rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns every row whose market_id equals the argument, as a new list filled in cursor order.
   * The query has no ORDER BY, so the order is whatever SQLite returns.
   */
  @Override
  public List<Location> getByMarketId(long marketId) {
    final String _sql = "SELECT * FROM Location WHERE market_id = ?";
    // Takes a pooled query object sized for one argument. It must be handed back with release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument positions start at 1, so the market id fills the single placeholder.
    _statement.bindLong(_argIndex, marketId);
    // Room throws here if a suspending transaction is open, because blocking DAO calls are not
    // allowed inside one. This check runs before any cursor is opened.
    roomDatabase.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal, so the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop, so the column order that SELECT *
      // returns does not matter. A missing column makes getColumnIndexOrThrow throw, and the
      // finally block still closes the cursor and releases the statement.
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
      final int _cursorIndexOfButtonLocationFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_features_count");
      final int _cursorIndexOfLocationFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
      final int _cursorIndexOfAllowEndlessSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_endless_sessions");
      final int _cursorIndexOfAllowRateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_rate_groups_for_parking");
      final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_name");
      final int _cursorIndexOfCompetitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_competitor");
      final int _cursorIndexOfDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
      final int _cursorIndexOfEditRatesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_rates_url");
      final int _cursorIndexOfEditFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_features_url");
      final int _cursorIndexOfIsPromoCodePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_purchase_required");
      final int _cursorIndexOfPromoCodePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_prompt");
      final int _cursorIndexOfGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "grace_period");
      final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_info");
      final int _cursorIndexOfStartParkingText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_parking_info");
      final int _cursorIndexOfMessageMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text_multiplier");
      // The list is pre-sized to the row count. With no matching rows the loop never runs and an
      // empty list, not null, is returned; three rows with market_id 7 give a list of three for
      // getByMarketId(7).
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      // Each moveToNext advances one row and returns false after the last, so each row produces
      // exactly one new Location.
      while(_cursor.moveToNext()) {
        final Location _item;
        // Each row gets a fresh Location built with the no-argument constructor and filled only
        // through setters.
        _item = new Location();
        final int _tmpLocationID;
        // location_id is read as an int, matching the int parameter of the single-row lookups.
        _tmpLocationID = _cursor.getInt(_cursorIndexOfLocationID);
        _item.setLocationID(_tmpLocationID);
        final boolean _tmpDeadRate;
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _tmpDeadRate = _cursor.getInt(_cursorIndexOfDeadRate) != 0;
        _item.setDeadRate(_tmpDeadRate);
        final boolean _tmpAllowReservation;
        _tmpAllowReservation = _cursor.getInt(_cursorIndexOfAllowReservation) != 0;
        _item.setAllowReservation(_tmpAllowReservation);
        final String _tmpName;
        // Text columns are tested with isNull before getString, so a NULL column always becomes a
        // null field.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpReservationInstructions;
        if (_cursor.isNull(_cursorIndexOfReservationInstructions)) {
          _tmpReservationInstructions = null;
        } else {
          _tmpReservationInstructions = _cursor.getString(_cursorIndexOfReservationInstructions);
        }
        _item.setReservationInstructions(_tmpReservationInstructions);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final float _tmpLatitude;
        // Latitude and longitude are read back with getFloat before being passed to their setters.
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final boolean _tmpLicensePlatePurchaseRequired;
        _tmpLicensePlatePurchaseRequired = _cursor.getInt(_cursorIndexOfLicensePlatePurchaseRequired) != 0;
        _item.setLicensePlatePurchaseRequired(_tmpLicensePlatePurchaseRequired);
        final float _tmpLongitude;
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final long _tmpMarketID;
        // market_id is read as a long, matching the long parameter of this method.
        _tmpMarketID = _cursor.getLong(_cursorIndexOfMarketID);
        _item.setMarketID(_tmpMarketID);
        final String _tmpOverlayPointsJson;
        // A NULL column reaches the converter as null, and whatever fromJson returns for null is
        // what the location holds.
        if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
          _tmpOverlayPointsJson = null;
        } else {
          _tmpOverlayPointsJson = _cursor.getString(_cursorIndexOfOverlayPoints);
        }
        _item.setOverlayPoints(overlayPointsConverter.fromJson(_tmpOverlayPointsJson));
        final String _tmpPhotoJson;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhotoJson = null;
        } else {
          _tmpPhotoJson = _cursor.getString(_cursorIndexOfPhoto);
        }
        // The photo column is decoded by the same converter instance that encoded it in bind, with
        // the same null handling as the overlay points above.
        _item.setPhoto(photoConverter.fromJson(_tmpPhotoJson));
        final boolean _tmpOverloaded;
        _tmpOverloaded = _cursor.getInt(_cursorIndexOfOverloaded) != 0;
        _item.setOverloaded(_tmpOverloaded);
        final boolean _tmpAllowsDurations;
        _tmpAllowsDurations = _cursor.getInt(_cursorIndexOfAllowsDurations) != 0;
        _item.setAllowsDurations(_tmpAllowsDurations);
        final String _tmpSurveyType;
        if (_cursor.isNull(_cursorIndexOfSurveyType)) {
          _tmpSurveyType = null;
        } else {
          _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
        }
        _item.setSurveyType(_tmpSurveyType);
        final String _tmpColorThemeJson;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorThemeJson = null;
        } else {
          _tmpColorThemeJson = _cursor.getString(_cursorIndexOfColorTheme);
        }
        final ColorTheme _tmpColorTheme;
        // The theme is decoded the same way getColorTheme decodes it. Here, though, a null result
        // is simply set on the location instead of being reported as an error.
        _tmpColorTheme = colorThemeConverter.fromJson(_tmpColorThemeJson);
        _item.setColorTheme(_tmpColorTheme);
        final String _tmpFloorsJson;
        if (_cursor.isNull(_cursorIndexOfFloors)) {
          _tmpFloorsJson = null;
        } else {
          _tmpFloorsJson = _cursor.getString(_cursorIndexOfFloors);
        }
        _item.setFloors(floorsConverter.fromJson(_tmpFloorsJson));
        final String _tmpAdvertisingMessage;
        if (_cursor.isNull(_cursorIndexOfAdvertisingMessage)) {
          _tmpAdvertisingMessage = null;
        } else {
          _tmpAdvertisingMessage = _cursor.getString(_cursorIndexOfAdvertisingMessage);
        }
        _item.setAdvertisingMessage(_tmpAdvertisingMessage);
        final String _tmpSessionTermsOfPurchaseLink;
        if (_cursor.isNull(_cursorIndexOfSessionTermsOfPurchaseLink)) {
          _tmpSessionTermsOfPurchaseLink = null;
        } else {
          _tmpSessionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSessionTermsOfPurchaseLink);
        }
        _item.setSessionTermsOfPurchaseLink(_tmpSessionTermsOfPurchaseLink);
        final String _tmpReservationTermsOfPurchaseLink;
        if (_cursor.isNull(_cursorIndexOfReservationTermsOfPurchaseLink)) {
          _tmpReservationTermsOfPurchaseLink = null;
        } else {
          _tmpReservationTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfReservationTermsOfPurchaseLink);
        }
        _item.setReservationTermsOfPurchaseLink(_tmpReservationTermsOfPurchaseLink);
        final String _tmpSubscriptionTermsOfPurchaseLink;
        if (_cursor.isNull(_cursorIndexOfSubscriptionTermsOfPurchaseLink)) {
          _tmpSubscriptionTermsOfPurchaseLink = null;
        } else {
          _tmpSubscriptionTermsOfPurchaseLink = _cursor.getString(_cursorIndexOfSubscriptionTermsOfPurchaseLink);
        }
        _item.setSubscriptionTermsOfPurchaseLink(_tmpSubscriptionTermsOfPurchaseLink);
        final String _tmpReservationCancellationPolicyLink;
        if (_cursor.isNull(_cursorIndexOfReservationCancellationPolicyLink)) {
          _tmpReservationCancellationPolicyLink = null;
        } else {
          _tmpReservationCancellationPolicyLink = _cursor.getString(_cursorIndexOfReservationCancellationPolicyLink);
        }
        _item.setReservationCancellationPolicyLink(_tmpReservationCancellationPolicyLink);
        final String _tmpSubscriptionCancellationPolicyLink;
        if (_cursor.isNull(_cursorIndexOfSubscriptionCancellationPolicyLink)) {
          _tmpSubscriptionCancellationPolicyLink = null;
        } else {
          _tmpSubscriptionCancellationPolicyLink = _cursor.getString(_cursorIndexOfSubscriptionCancellationPolicyLink);
        }
        _item.setSubscriptionCancellationPolicyLink(_tmpSubscriptionCancellationPolicyLink);
        final int _tmpButtonLocationFeaturesCount;
        // section_features_count goes back to the button count setter and
        // not_section_features_count to the location count setter, mirroring bind.
        _tmpButtonLocationFeaturesCount = _cursor.getInt(_cursorIndexOfButtonLocationFeaturesCount);
        _item.setButtonLocationFeaturesCount(_tmpButtonLocationFeaturesCount);
        final int _tmpLocationFeaturesCount;
        _tmpLocationFeaturesCount = _cursor.getInt(_cursorIndexOfLocationFeaturesCount);
        _item.setLocationFeaturesCount(_tmpLocationFeaturesCount);
        final Boolean _tmpAllowEndlessSessions;
        final Integer _tmpAllowEndlessSessionsValue;
        // A NULL column is kept as null instead of being read with getInt, so an unset flag comes
        // back as null rather than false.
        if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
          _tmpAllowEndlessSessionsValue = null;
        } else {
          _tmpAllowEndlessSessionsValue = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
        }
        // Stored 1 gives true, stored 0 gives false, and NULL gives null, which restores the three
        // states that bind wrote.
        _tmpAllowEndlessSessions = _tmpAllowEndlessSessionsValue == null ? null : _tmpAllowEndlessSessionsValue != 0;
        _item.setAllowEndlessSessions(_tmpAllowEndlessSessions);
        final Boolean _tmpAllowRateGroups;
        final Integer _tmpAllowRateGroupsValue;
        if (_cursor.isNull(_cursorIndexOfAllowRateGroups)) {
          _tmpAllowRateGroupsValue = null;
        } else {
          _tmpAllowRateGroupsValue = _cursor.getInt(_cursorIndexOfAllowRateGroups);
        }
        _tmpAllowRateGroups = _tmpAllowRateGroupsValue == null ? null : _tmpAllowRateGroupsValue != 0;
        _item.setAllowRateGroups(_tmpAllowRateGroups);
        final String _tmpPropertyName;
        if (_cursor.isNull(_cursorIndexOfPropertyName)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
        }
        _item.setPropertyName(_tmpPropertyName);
        final boolean _tmpCompetitor;
        _tmpCompetitor = _cursor.getInt(_cursorIndexOfCompetitor) != 0;
        _item.setCompetitor(_tmpCompetitor);
        final boolean _tmpDemo;
        _tmpDemo = _cursor.getInt(_cursorIndexOfDemo) != 0;
        _item.setDemo(_tmpDemo);
        final String _tmpEditRatesUrl;
        if (_cursor.isNull(_cursorIndexOfEditRatesUrl)) {
          _tmpEditRatesUrl = null;
        } else {
          _tmpEditRatesUrl = _cursor.getString(_cursorIndexOfEditRatesUrl);
        }
        _item.setEditRatesUrl(_tmpEditRatesUrl);
        final String _tmpEditFeatureUrl;
        if (_cursor.isNull(_cursorIndexOfEditFeatureUrl)) {
          _tmpEditFeatureUrl = null;
        } else {
          _tmpEditFeatureUrl = _cursor.getString(_cursorIndexOfEditFeatureUrl);
        }
        _item.setEditFeatureUrl(_tmpEditFeatureUrl);
        final Boolean _tmpIsPromoCodePurchaseRequired;
        final Integer _tmpIsPromoCodePurchaseRequiredValue;
        if (_cursor.isNull(_cursorIndexOfIsPromoCodePurchaseRequired)) {
          _tmpIsPromoCodePurchaseRequiredValue = null;
        } else {
          _tmpIsPromoCodePurchaseRequiredValue = _cursor.getInt(_cursorIndexOfIsPromoCodePurchaseRequired);
        }
        _tmpIsPromoCodePurchaseRequired = _tmpIsPromoCodePurchaseRequiredValue == null ? null : _tmpIsPromoCodePurchaseRequiredValue != 0;
        _item.setIsPromoCodePurchaseRequired(_tmpIsPromoCodePurchaseRequired);
        final String _tmpPromoCodePrompt;
        if (_cursor.isNull(_cursorIndexOfPromoCodePrompt)) {
          _tmpPromoCodePrompt = null;
        } else {
          _tmpPromoCodePrompt = _cursor.getString(_cursorIndexOfPromoCodePrompt);
        }
        _item.setPromoCodePrompt(_tmpPromoCodePrompt);
        // Integer rather than int, so a NULL grace period stays null on the location.
        final Integer _tmpGracePeriod;
        if (_cursor.isNull(_cursorIndexOfGracePeriod)) {
          _tmpGracePeriod = null;
        } else {
          _tmpGracePeriod = _cursor.getInt(_cursorIndexOfGracePeriod);
        }
        _item.setGracePeriod(_tmpGracePeriod);
        final String _tmpVehicleInfo;
        if (_cursor.isNull(_cursorIndexOfVehicleInfo)) {
          _tmpVehicleInfo = null;
        } else {
          _tmpVehicleInfo = _cursor.getString(_cursorIndexOfVehicleInfo);
        }
        _item.setVehicleInfo(_tmpVehicleInfo);
        final String _tmpStartParkingText;
        if (_cursor.isNull(_cursorIndexOfStartParkingText)) {
          _tmpStartParkingText = null;
        } else {
          _tmpStartParkingText = _cursor.getString(_cursorIndexOfStartParkingText);
        }
        _item.setStartParkingText(_tmpStartParkingText);
        final double _tmpMessageMultiplier;
        // message_text_multiplier is read with getDouble, the same width it was bound with.
        _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
        _item.setMessageMultiplier(_tmpMessageMultiplier);
        // A location is added only after all of its fields are set. If any converter or setter
        // throws, the row is not added and the exception leaves the method once the finally block
        // has run.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen on both normal return and
      // exception, so a failed read leaves neither of them open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes every given location in one transaction, so if any row fails none are kept. An empty
   * list commits a transaction that changes nothing. Two locations with the same key leave only
   * the one that comes later in the list, because of INSERT OR REPLACE.
   */
  @Override
  public void insertAll(List<? extends Location> locations) {
    roomDatabase.assertNotSuspendingTransaction();
    roomDatabase.beginTransaction();
    try {
      // The adapter binds and executes its insert once for each element, in list order, reusing
      // one compiled statement for the whole list.
      insertionAdapter.insert(locations);
      // Reached only if every insert succeeded. An exception skips this line, so endTransaction
      // rolls back all rows from this call.
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  /**
   * Blocking lookup of one location by location_id. It returns null when no row matches, so
   * callers must check for null.
   */
  @Override
  public Location getById(int locationId) {
    final String _sql = "SELECT * FROM Location WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    roomDatabase.assertNotSuspendingTransaction();
    // Uses the same column lookup and row mapping as getByMarketId, but reads at most one row.
    final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
    try {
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
      final int _cursorIndexOfButtonLocationFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_features_count");
      final int _cursorIndexOfLocationFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
      final int _cursorIndexOfAllowEndlessSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_endless_sessions");
      final int _cursorIndexOfAllowRateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_rate_groups_for_parking");
      final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_name");
      final int _cursorIndexOfCompetitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_competitor");
      final int _cursorIndexOfDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
      final int _cursorIndexOfEditRatesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_rates_url");
      final int _cursorIndexOfEditFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_features_url");
      final int _cursorIndexOfIsPromoCodePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_purchase_required");
      final int _cursorIndexOfPromoCodePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_prompt");
      final int _cursorIndexOfGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "grace_period");
      final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_info");
      final int _cursorIndexOfStartParkingText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_parking_info");
      final int _cursorIndexOfMessageMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text_multiplier");
      final Location _result;
      // moveToFirst returns false on an empty result, which leads to the null branch. If more than
      // one row matched, only the first is mapped.
      if (_cursor.moveToFirst()) {
        _result = new Location();
        final int _tmpLocationID;
        _tmpLocationID = _cursor.getInt(_cursorIndexOfLocationID);
        _result.setLocationID(_tmpLocationID);
        final boolean _tmpDeadRate;
        _tmpDeadRate = _cursor.getInt(_cursorIndexOfDeadRate) != 0;
        _result.setDeadRate(_tmpDeadRate);
        final boolean _tmpAllowReservation;
        _tmpAllowReservation = _cursor.getInt(_cursorIndexOfAllowReservation) != 0;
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
        final float _tmpLatitude;
        _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final boolean _tmpLicensePlatePurchaseRequired;
        _tmpLicensePlatePurchaseRequired = _cursor.getInt(_cursorIndexOfLicensePlatePurchaseRequired) != 0;
        _result.setLicensePlatePurchaseRequired(_tmpLicensePlatePurchaseRequired);
        final float _tmpLongitude;
        _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final long _tmpMarketID;
        _tmpMarketID = _cursor.getLong(_cursorIndexOfMarketID);
        _result.setMarketID(_tmpMarketID);
        final String _tmpOverlayPointsJson;
        if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
          _tmpOverlayPointsJson = null;
        } else {
          _tmpOverlayPointsJson = _cursor.getString(_cursorIndexOfOverlayPoints);
        }
        _result.setOverlayPoints(overlayPointsConverter.fromJson(_tmpOverlayPointsJson));
        final String _tmpPhotoJson;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhotoJson = null;
        } else {
          _tmpPhotoJson = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result.setPhoto(photoConverter.fromJson(_tmpPhotoJson));
        final boolean _tmpOverloaded;
        _tmpOverloaded = _cursor.getInt(_cursorIndexOfOverloaded) != 0;
        _result.setOverloaded(_tmpOverloaded);
        final boolean _tmpAllowsDurations;
        _tmpAllowsDurations = _cursor.getInt(_cursorIndexOfAllowsDurations) != 0;
        _result.setAllowsDurations(_tmpAllowsDurations);
        final String _tmpSurveyType;
        if (_cursor.isNull(_cursorIndexOfSurveyType)) {
          _tmpSurveyType = null;
        } else {
          _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
        }
        _result.setSurveyType(_tmpSurveyType);
        final String _tmpColorThemeJson;
        if (_cursor.isNull(_cursorIndexOfColorTheme)) {
          _tmpColorThemeJson = null;
        } else {
          _tmpColorThemeJson = _cursor.getString(_cursorIndexOfColorTheme);
        }
        final ColorTheme _tmpColorTheme;
        _tmpColorTheme = colorThemeConverter.fromJson(_tmpColorThemeJson);
        _result.setColorTheme(_tmpColorTheme);
        final String _tmpFloorsJson;
        if (_cursor.isNull(_cursorIndexOfFloors)) {
          _tmpFloorsJson = null;
        } else {
          _tmpFloorsJson = _cursor.getString(_cursorIndexOfFloors);
        }
        _result.setFloors(floorsConverter.fromJson(_tmpFloorsJson));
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
        final int _tmpButtonLocationFeaturesCount;
        _tmpButtonLocationFeaturesCount = _cursor.getInt(_cursorIndexOfButtonLocationFeaturesCount);
        _result.setButtonLocationFeaturesCount(_tmpButtonLocationFeaturesCount);
        final int _tmpLocationFeaturesCount;
        _tmpLocationFeaturesCount = _cursor.getInt(_cursorIndexOfLocationFeaturesCount);
        _result.setLocationFeaturesCount(_tmpLocationFeaturesCount);
        final Boolean _tmpAllowEndlessSessions;
        final Integer _tmpAllowEndlessSessionsValue;
        if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
          _tmpAllowEndlessSessionsValue = null;
        } else {
          _tmpAllowEndlessSessionsValue = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
        }
        _tmpAllowEndlessSessions = _tmpAllowEndlessSessionsValue == null ? null : _tmpAllowEndlessSessionsValue != 0;
        _result.setAllowEndlessSessions(_tmpAllowEndlessSessions);
        final Boolean _tmpAllowRateGroups;
        final Integer _tmpAllowRateGroupsValue;
        if (_cursor.isNull(_cursorIndexOfAllowRateGroups)) {
          _tmpAllowRateGroupsValue = null;
        } else {
          _tmpAllowRateGroupsValue = _cursor.getInt(_cursorIndexOfAllowRateGroups);
        }
        _tmpAllowRateGroups = _tmpAllowRateGroupsValue == null ? null : _tmpAllowRateGroupsValue != 0;
        _result.setAllowRateGroups(_tmpAllowRateGroups);
        final String _tmpPropertyName;
        if (_cursor.isNull(_cursorIndexOfPropertyName)) {
          _tmpPropertyName = null;
        } else {
          _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
        }
        _result.setPropertyName(_tmpPropertyName);
        final boolean _tmpCompetitor;
        _tmpCompetitor = _cursor.getInt(_cursorIndexOfCompetitor) != 0;
        _result.setCompetitor(_tmpCompetitor);
        final boolean _tmpDemo;
        _tmpDemo = _cursor.getInt(_cursorIndexOfDemo) != 0;
        _result.setDemo(_tmpDemo);
        final String _tmpEditRatesUrl;
        if (_cursor.isNull(_cursorIndexOfEditRatesUrl)) {
          _tmpEditRatesUrl = null;
        } else {
          _tmpEditRatesUrl = _cursor.getString(_cursorIndexOfEditRatesUrl);
        }
        _result.setEditRatesUrl(_tmpEditRatesUrl);
        final String _tmpEditFeatureUrl;
        if (_cursor.isNull(_cursorIndexOfEditFeatureUrl)) {
          _tmpEditFeatureUrl = null;
        } else {
          _tmpEditFeatureUrl = _cursor.getString(_cursorIndexOfEditFeatureUrl);
        }
        _result.setEditFeatureUrl(_tmpEditFeatureUrl);
        final Boolean _tmpIsPromoCodePurchaseRequired;
        final Integer _tmpIsPromoCodePurchaseRequiredValue;
        if (_cursor.isNull(_cursorIndexOfIsPromoCodePurchaseRequired)) {
          _tmpIsPromoCodePurchaseRequiredValue = null;
        } else {
          _tmpIsPromoCodePurchaseRequiredValue = _cursor.getInt(_cursorIndexOfIsPromoCodePurchaseRequired);
        }
        _tmpIsPromoCodePurchaseRequired = _tmpIsPromoCodePurchaseRequiredValue == null ? null : _tmpIsPromoCodePurchaseRequiredValue != 0;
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
        final double _tmpMessageMultiplier;
        _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
        _result.setMessageMultiplier(_tmpMessageMultiplier);
      } else {
        // No matching row: the method returns null rather than throwing.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deferred form of getById. The query runs each time the returned Single is subscribed, and an
   * absent row becomes an error instead of null, because a Single cannot emit null.
   */
  @Override
  public Single<Location> getSingleById(int locationId) {
    final String _sql = "SELECT * FROM Location WHERE location_id = ?";
    // The statement is acquired and bound now, when getSingleById is called, and then kept for
    // every later subscription. It is released only in finalize below, not after each run, because
    // the callable may run again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    // createSingle wraps the callable, so its return value is emitted as success and any exception
    // it throws, including the empty-result one, is emitted as an error.
    return RxRoom.createSingle(new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        // This runs on whatever thread subscribes, not on the caller of getSingleById, and it has
        // no suspending-transaction check.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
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
          final int _cursorIndexOfButtonLocationFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_features_count");
          final int _cursorIndexOfLocationFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
          final int _cursorIndexOfAllowEndlessSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_endless_sessions");
          final int _cursorIndexOfAllowRateGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_rate_groups_for_parking");
          final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_name");
          final int _cursorIndexOfCompetitor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_competitor");
          final int _cursorIndexOfDemo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_demo");
          final int _cursorIndexOfEditRatesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_rates_url");
          final int _cursorIndexOfEditFeatureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_features_url");
          final int _cursorIndexOfIsPromoCodePurchaseRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_purchase_required");
          final int _cursorIndexOfPromoCodePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code_prompt");
          final int _cursorIndexOfGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "grace_period");
          final int _cursorIndexOfVehicleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_info");
          final int _cursorIndexOfStartParkingText = CursorUtil.getColumnIndexOrThrow(_cursor, "start_parking_info");
          final int _cursorIndexOfMessageMultiplier = CursorUtil.getColumnIndexOrThrow(_cursor, "message_text_multiplier");
          final Location _result;
          if (_cursor.moveToFirst()) {
            _result = new Location();
            final int _tmpLocationID;
            _tmpLocationID = _cursor.getInt(_cursorIndexOfLocationID);
            _result.setLocationID(_tmpLocationID);
            final boolean _tmpDeadRate;
            _tmpDeadRate = _cursor.getInt(_cursorIndexOfDeadRate) != 0;
            _result.setDeadRate(_tmpDeadRate);
            final boolean _tmpAllowReservation;
            _tmpAllowReservation = _cursor.getInt(_cursorIndexOfAllowReservation) != 0;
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
            final float _tmpLatitude;
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final boolean _tmpLicensePlatePurchaseRequired;
            _tmpLicensePlatePurchaseRequired = _cursor.getInt(_cursorIndexOfLicensePlatePurchaseRequired) != 0;
            _result.setLicensePlatePurchaseRequired(_tmpLicensePlatePurchaseRequired);
            final float _tmpLongitude;
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final long _tmpMarketID;
            _tmpMarketID = _cursor.getLong(_cursorIndexOfMarketID);
            _result.setMarketID(_tmpMarketID);
            final String _tmpOverlayPointsJson;
            if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
              _tmpOverlayPointsJson = null;
            } else {
              _tmpOverlayPointsJson = _cursor.getString(_cursorIndexOfOverlayPoints);
            }
            _result.setOverlayPoints(overlayPointsConverter.fromJson(_tmpOverlayPointsJson));
            final String _tmpPhotoJson;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhotoJson = null;
            } else {
              _tmpPhotoJson = _cursor.getString(_cursorIndexOfPhoto);
            }
            _result.setPhoto(photoConverter.fromJson(_tmpPhotoJson));
            final boolean _tmpOverloaded;
            _tmpOverloaded = _cursor.getInt(_cursorIndexOfOverloaded) != 0;
            _result.setOverloaded(_tmpOverloaded);
            final boolean _tmpAllowsDurations;
            _tmpAllowsDurations = _cursor.getInt(_cursorIndexOfAllowsDurations) != 0;
            _result.setAllowsDurations(_tmpAllowsDurations);
            final String _tmpSurveyType;
            if (_cursor.isNull(_cursorIndexOfSurveyType)) {
              _tmpSurveyType = null;
            } else {
              _tmpSurveyType = _cursor.getString(_cursorIndexOfSurveyType);
            }
            _result.setSurveyType(_tmpSurveyType);
            final String _tmpColorThemeJson;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmpColorThemeJson = null;
            } else {
              _tmpColorThemeJson = _cursor.getString(_cursorIndexOfColorTheme);
            }
            final ColorTheme _tmpColorTheme;
            _tmpColorTheme = colorThemeConverter.fromJson(_tmpColorThemeJson);
            _result.setColorTheme(_tmpColorTheme);
            final String _tmpFloorsJson;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmpFloorsJson = null;
            } else {
              _tmpFloorsJson = _cursor.getString(_cursorIndexOfFloors);
            }
            _result.setFloors(floorsConverter.fromJson(_tmpFloorsJson));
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
            final int _tmpButtonLocationFeaturesCount;
            _tmpButtonLocationFeaturesCount = _cursor.getInt(_cursorIndexOfButtonLocationFeaturesCount);
            _result.setButtonLocationFeaturesCount(_tmpButtonLocationFeaturesCount);
            final int _tmpLocationFeaturesCount;
            _tmpLocationFeaturesCount = _cursor.getInt(_cursorIndexOfLocationFeaturesCount);
            _result.setLocationFeaturesCount(_tmpLocationFeaturesCount);
            final Boolean _tmpAllowEndlessSessions;
            final Integer _tmpAllowEndlessSessionsValue;
            if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
              _tmpAllowEndlessSessionsValue = null;
            } else {
              _tmpAllowEndlessSessionsValue = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
            }
            _tmpAllowEndlessSessions = _tmpAllowEndlessSessionsValue == null ? null : _tmpAllowEndlessSessionsValue != 0;
            _result.setAllowEndlessSessions(_tmpAllowEndlessSessions);
            final Boolean _tmpAllowRateGroups;
            final Integer _tmpAllowRateGroupsValue;
            if (_cursor.isNull(_cursorIndexOfAllowRateGroups)) {
              _tmpAllowRateGroupsValue = null;
            } else {
              _tmpAllowRateGroupsValue = _cursor.getInt(_cursorIndexOfAllowRateGroups);
            }
            _tmpAllowRateGroups = _tmpAllowRateGroupsValue == null ? null : _tmpAllowRateGroupsValue != 0;
            _result.setAllowRateGroups(_tmpAllowRateGroups);
            final String _tmpPropertyName;
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            _result.setPropertyName(_tmpPropertyName);
            final boolean _tmpCompetitor;
            _tmpCompetitor = _cursor.getInt(_cursorIndexOfCompetitor) != 0;
            _result.setCompetitor(_tmpCompetitor);
            final boolean _tmpDemo;
            _tmpDemo = _cursor.getInt(_cursorIndexOfDemo) != 0;
            _result.setDemo(_tmpDemo);
            final String _tmpEditRatesUrl;
            if (_cursor.isNull(_cursorIndexOfEditRatesUrl)) {
              _tmpEditRatesUrl = null;
            } else {
              _tmpEditRatesUrl = _cursor.getString(_cursorIndexOfEditRatesUrl);
            }
            _result.setEditRatesUrl(_tmpEditRatesUrl);
            final String _tmpEditFeatureUrl;
            if (_cursor.isNull(_cursorIndexOfEditFeatureUrl)) {
              _tmpEditFeatureUrl = null;
            } else {
              _tmpEditFeatureUrl = _cursor.getString(_cursorIndexOfEditFeatureUrl);
            }
            _result.setEditFeatureUrl(_tmpEditFeatureUrl);
            final Boolean _tmpIsPromoCodePurchaseRequired;
            final Integer _tmpIsPromoCodePurchaseRequiredValue;
            if (_cursor.isNull(_cursorIndexOfIsPromoCodePurchaseRequired)) {
              _tmpIsPromoCodePurchaseRequiredValue = null;
            } else {
              _tmpIsPromoCodePurchaseRequiredValue = _cursor.getInt(_cursorIndexOfIsPromoCodePurchaseRequired);
            }
            _tmpIsPromoCodePurchaseRequired = _tmpIsPromoCodePurchaseRequiredValue == null ? null : _tmpIsPromoCodePurchaseRequiredValue != 0;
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
            final double _tmpMessageMultiplier;
            _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
            _result.setMessageMultiplier(_tmpMessageMultiplier);
          } else {
            _result = null;
          }
          // Every matched row maps to a non-null location, so this check fires only on an empty
          // result. The exception message includes the SQL text of the query.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays bound for the next
          // subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the callable object is garbage collected, which ties
        // the statement's lifetime to the Single rather than to one query run.
        _statement.release();
      }
    });
  }

  /**
   * Writes one location in its own transaction through the shared adapter. Because the insert is
   * INSERT OR REPLACE, an existing row with the same key is overwritten.
   */
  @Override
  public void insert(Location value) {
    roomDatabase.assertNotSuspendingTransaction();
    // Every beginTransaction needs a matching endTransaction, and the finally block guarantees it
    // even when the insert throws.
    roomDatabase.beginTransaction();
    try {
      insertionAdapter.insert(value);
      // Marks the transaction for commit only after the insert returned. If the insert throws,
      // endTransaction rolls the write back and the exception propagates to the caller.
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  /**
   * Reads only the color_theme column of one location and decodes it. The Single emits the theme,
   * or fails with EmptyResultSetException when no row matches.
   */
  @Override
  public Single<ColorTheme> getColorTheme(int locationId) {
    // Selecting a single column makes it index 0 in the cursor, which is why the reads below use a
    // fixed index instead of a name lookup.
    final String _sql = "SELECT color_theme FROM Location WHERE location_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    return RxRoom.createSingle(new Callable<ColorTheme>() {
      @Override
      public ColorTheme call() throws Exception {
        // Runs on each subscription, so a later subscriber sees the theme as it is stored at that
        // moment.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final ColorTheme _result;
          // No matching row: the result stays null, and the check below turns that into an error.
          if (_cursor.moveToFirst()) {
            final String _tmpColorThemeJson;
            // isNull is tested first, so a NULL column reaches the converter as null rather than
            // as a value read with getString.
            if (_cursor.isNull(0)) {
              _tmpColorThemeJson = null;
            } else {
              _tmpColorThemeJson = _cursor.getString(0);
            }
            // A NULL column is passed to the converter as null. If fromJson returns null for it,
            // the check below reports an empty result even though the row exists.
            _result = colorThemeConverter.fromJson(_tmpColorThemeJson);
          } else {
            _result = null;
          }
          // The exception message reads the SQL text from the pooled statement, which is still
          // usable here because the statement is released only in finalize.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifetime rule as in getSingleById: the pooled statement is handed back when the
        // callable object is collected.
        _statement.release();
      }
    });
  }
}
