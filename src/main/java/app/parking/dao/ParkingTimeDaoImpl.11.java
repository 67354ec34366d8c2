package app.parking.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.room.converter.ColorThemeConverter;
import app.room.converter.FloorsListConverter;
import app.room.converter.OverlayPointsListConverter;
import app.room.converter.PhotoConverter;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

// Room data access for parking times and the locations linked to them. The converters turn the
// stored JSON columns of a location back into its overlay points, photo, color theme and floors.
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTimeDbEntity;

  private final OverlayPointsListConverter __overlayPointsListConverter = new OverlayPointsListConverter();

  private final PhotoConverter __photoConverter = new PhotoConverter();

  private final ColorThemeConverter __colorThemeConverter = new ColorThemeConverter();

  private final FloorsListConverter __floorsListConverter = new FloorsListConverter();

  @Override
  public Single<Location> findLocationByParkingTimeId(long id) {
    // The scalar subquery yields NULL when no parking time has this id or its location_id is NULL.
    // "location_id = NULL" matches no row, so both cases end in the empty-result error below. If
    // several parking rows matched, SQLite would use the first one's location_id.
    final String _sql = "SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Parking_times WHERE parking_time_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding indexes are 1-based, and this statement was acquired with exactly one argument slot.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        // The cursor is used directly instead of copied, with no cancellation signal. It must be
        // closed in the finally block on every path, including the throw below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is looked up before the row is checked. A renamed or dropped column in
          // the Location table throws IllegalArgumentException even when the result is empty. Each
          // name here must match the table schema exactly.
          final int _cursorIndexOfLocationID = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfIsDeadRate = CursorUtil.getColumnIndexOrThrow(_cursor, "dead_rate");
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
          final int _cursorIndexOfIsOverloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "overloaded");
          final int _cursorIndexOfAllowDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "allows_durations");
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
          final int _cursorIndexOfNotSectionFeaturesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
          final int _cursorIndexOfAllowEndlessSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_endless_sessions");
          final int _cursorIndexOfAllowRateGroupsForParking = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_rate_groups_for_parking");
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
          // Only the first row is read. Any further rows with the same location_id are ignored.
          if (_cursor.moveToFirst()) {
            _result = new Location();
            final int _tmpLocationID;
            _tmpLocationID = _cursor.getInt(_cursorIndexOfLocationID);
            _result.setLocationID(_tmpLocationID);
            final boolean _tmpIsDeadRate;
            final int _tmp;
            // Flags are stored as integers, and any nonzero value counts as true. A NULL in one of
            // these primitive columns reads as 0, so it becomes false rather than an error.
            _tmp = _cursor.getInt(_cursorIndexOfIsDeadRate);
            _tmpIsDeadRate = _tmp != 0;
            _result.setDeadRate(_tmpIsDeadRate);
            final boolean _tmpAllowsReservation;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAllowReservation);
            _tmpAllowsReservation = _tmp_1 != 0;
            _result.setAllowReservation(_tmpAllowsReservation);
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
            // Latitude and longitude are narrowed to float. Near 122 degrees adjacent floats are
            // about 0.0000076 apart, so -122.419416 comes back as roughly -122.41942, and digits
            // past the fifth decimal place are lost.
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
            // A NULL market_id reads as 0.
            _tmpMarketID = _cursor.getLong(_cursorIndexOfMarketID);
            _result.setMarketID(_tmpMarketID);
            final String _tmp_3;
            // The converter receives null for a NULL column, so each fromJson method must accept
            // null. What it returns in that case is decided by the converter, not here.
            if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfOverlayPoints);
            }
            _result.setOverlayPoints(__overlayPointsListConverter.fromJson4(_tmp_3));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPhoto);
            }
            _result.setPhoto(__photoConverter.fromJson7(_tmp_4));
            final boolean _tmpIsOverloaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsOverloaded);
            _tmpIsOverloaded = _tmp_5 != 0;
            _result.setOverloaded(_tmpIsOverloaded);
            final boolean _tmpAllowsDurations;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAllowDuration);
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
            _result.setColorTheme(__colorThemeConverter.fromJson2(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfFloors);
            }
            _result.setFloors(__floorsListConverter.fromJson3(_tmp_8));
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
            // section_features_count fills the button-location count, and
            // not_section_features_count fills the location count. Keep this pairing if either
            // side is renamed.
            final int _tmpButtonLocationFeaturesCount;
            _tmpButtonLocationFeaturesCount = _cursor.getInt(_cursorIndexOfSectionFeaturesCount);
            _result.setButtonLocationFeaturesCount(_tmpButtonLocationFeaturesCount);
            final int _tmpLocationFeaturesCount;
            _tmpLocationFeaturesCount = _cursor.getInt(_cursorIndexOfNotSectionFeaturesCount);
            _result.setLocationFeaturesCount(_tmpLocationFeaturesCount);
            // Unlike the primitive flags above, this Boolean keeps three states. A NULL column
            // stays null, so callers can tell "not set" from false.
            final Boolean _tmpAllowEndlessSessions;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
            }
            if (_tmp_9 == null) {
              _tmpAllowEndlessSessions = null;
            } else {
              _tmpAllowEndlessSessions = _tmp_9 != 0;
            }
            _result.setAllowEndlessSessions(_tmpAllowEndlessSessions);
            final Boolean _tmpAllowRateGroups;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAllowRateGroupsForParking)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfAllowRateGroupsForParking);
            }
            if (_tmp_10 == null) {
              _tmpAllowRateGroups = null;
            } else {
              _tmpAllowRateGroups = _tmp_10 != 0;
            }
            _result.setAllowRateGroups(_tmpAllowRateGroups);
            // The destination_name column is stored on the location as its property name.
            final String _tmpPropertyName;
            if (_cursor.isNull(_cursorIndexOfPropertyName)) {
              _tmpPropertyName = null;
            } else {
              _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
            }
            _result.setPropertyName(_tmpPropertyName);
            final boolean _tmpIsCompetitor;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfCompetitor);
            _tmpIsCompetitor = _tmp_11 != 0;
            _result.setCompetitor(_tmpIsCompetitor);
            final boolean _tmpIsDemo;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfDemo);
            _tmpIsDemo = _tmp_12 != 0;
            _result.setDemo(_tmpIsDemo);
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
            // Nullable like the endless-session and rate-group flags. A NULL column gives null,
            // not false.
            final Boolean _tmpIsPromoCodePurchaseRequired;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfIsPromoCodePurchaseRequired)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsPromoCodePurchaseRequired);
            }
            if (_tmp_13 == null) {
              _tmpIsPromoCodePurchaseRequired = null;
            } else {
              _tmpIsPromoCodePurchaseRequired = _tmp_13 != 0;
            }
            _result.setIsPromoCodePurchaseRequired(_tmpIsPromoCodePurchaseRequired);
            final String _tmpPromoCodePrompt;
            if (_cursor.isNull(_cursorIndexOfPromoCodePrompt)) {
              _tmpPromoCodePrompt = null;
            } else {
              _tmpPromoCodePrompt = _cursor.getString(_cursorIndexOfPromoCodePrompt);
            }
            _result.setPromoCodePrompt(_tmpPromoCodePrompt);
            // The grace period stays null when the column is NULL instead of defaulting to 0.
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
            // Read as a primitive double, so a NULL column gives 0.0 rather than null.
            _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
            _result.setMessageMultiplier(_tmpMessageMultiplier);
          } else {
            _result = null;
          }
          if(_result == null) {
            // A Single cannot emit null, so a missing row becomes an EmptyResultSetException error
            // instead. The message carries the SQL text but not the bound id.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to Room's pool only when this callable is garbage collected,
        // not after call(). Every subscription to the Single runs call() again with the same bound
        // statement, so releasing it after the first run would hand a reused query to later
        // subscribers.
        _statement.release();
      }
    });
  }

}
