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
import app.room.converter.PaymentEntityTypeConverter;
import app.room.converter.PhotoConverter;
import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

// Room-backed DAO for parking times: looks up the Location linked to a parking time's
// order number and maps each stored column onto the Location fields through its converters.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingTimeDaoImpl implements ParkingTimeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkingTime> __insertionAdapterOfParkingTime;

  private final PaymentEntityTypeConverter paymentEntityTypeConverter = new PaymentEntityTypeConverter();

  private final OverlayPointsListConverter overlayPointsConverter = new OverlayPointsListConverter();

  private final PhotoConverter photoConverter = new PhotoConverter();

  private final ColorThemeConverter colorThemeConverter = new ColorThemeConverter();

  private final FloorsListConverter floorsConverter = new FloorsListConverter();

  @Override
  public Single<Location> findLocationByOrderNumber(long orderNumber) {
    // If no parking time has this order number, the subquery yields NULL and "location_id = NULL"
    // matches nothing, so the Single fails with EmptyResultSetException. If several parking times
    // share the number, SQLite uses the first row the subquery returns.
    final String _sql = "SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Parking_times WHERE order_number = ?)";
    // The statement is taken from a shared pool with one argument slot. It is released in finalize
    // below rather than after the query, because every subscription reruns call() with this same
    // bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderNumber);
    // Nothing runs until subscription, and each subscriber queries again, so a later subscriber
    // sees the current table contents.
    return RxRoom.createSingle(new Callable<Location>() {
      @Override
      public Location call() throws Exception {
        // The cursor is read in place without copying, and no cancellation signal is passed, so
        // the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name before moving to a row, so a renamed or dropped Location
          // column throws IllegalArgumentException even when no row matches. Each name here must
          // match the stored column name.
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
          final int _cursorIndexOfButtonLocationFeatureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "section_features_count");
          final int _cursorIndexOfLocationFeatureCount = CursorUtil.getColumnIndexOrThrow(_cursor, "not_section_features_count");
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
          // Only the first row is mapped; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = new Location();
            _result.setLocationID(_cursor.getInt(_cursorIndexOfLocationID));
            final boolean _tmpDeadRate;
            // Flags are stored as integers and any nonzero value counts as true, so 2 or -1 both
            // give true. These primitive reads have no null check, unlike the nullable Boolean
            // columns further down.
            _tmpDeadRate = _cursor.getInt(_cursorIndexOfDeadRate) != 0;
            _result.setDeadRate(_tmpDeadRate);
            final boolean _tmpAllowReservation;
            _tmpAllowReservation = _cursor.getInt(_cursorIndexOfAllowReservation) != 0;
            _result.setAllowReservation(_tmpAllowReservation);
            final String _tmpName;
            // NULL is checked explicitly so a missing value stays null instead of depending on
            // what getString returns for NULL.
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
            // Read as a float, which keeps about 7 significant digits. A stored 40.7127753 comes
            // back within about 0.000002 of that value.
            _result.setLatitude(_cursor.getFloat(_cursorIndexOfLatitude));
            final boolean _tmpLicensePlatePurchaseRequired;
            _tmpLicensePlatePurchaseRequired = _cursor.getInt(_cursorIndexOfLicensePlatePurchaseRequired) != 0;
            _result.setLicensePlatePurchaseRequired(_tmpLicensePlatePurchaseRequired);
            _result.setLongitude(_cursor.getFloat(_cursorIndexOfLongitude));
            _result.setMarketID(_cursor.getLong(_cursorIndexOfMarketID));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOverlayPoints)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOverlayPoints);
            }
            // The raw JSON text goes to the converter even when it is null, so the converter
            // decides what a missing column becomes.
            _result.setOverlayPoints(overlayPointsConverter.fromJson(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhoto);
            }
            _result.setPhoto(photoConverter.fromJson(_tmp_1));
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
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfColorTheme)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfColorTheme);
            }
            _result.setColorTheme(colorThemeConverter.fromJson(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFloors)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFloors);
            }
            _result.setFloors(floorsConverter.fromJson(_tmp_3));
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
            // section_features_count fills the button count, and not_section_features_count fills
            // the plain location count. A swap here would be silent because both are ints.
            _result.setButtonLocationFeaturesCount(_cursor.getInt(_cursorIndexOfButtonLocationFeatureCount));
            _result.setLocationFeaturesCount(_cursor.getInt(_cursorIndexOfLocationFeatureCount));
            // These are three-state flags. NULL gives null, 0 gives false, and any other integer
            // gives true. A caller must handle null separately from false.
            final Boolean _tmpAllowEndlessSessions;
            final Integer _tmp_4;
            // Checking for NULL before getInt keeps "unset" distinct from 0, which getInt alone
            // could not show.
            if (_cursor.isNull(_cursorIndexOfAllowEndlessSessions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfAllowEndlessSessions);
            }
            if (_tmp_4 == null) {
              _tmpAllowEndlessSessions = null;
            } else {
              _tmpAllowEndlessSessions = _tmp_4 != 0;
            }
            _result.setAllowEndlessSessions(_tmpAllowEndlessSessions);
            final Boolean _tmpAllowRateGroups;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfAllowRateGroups)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfAllowRateGroups);
            }
            if (_tmp_5 == null) {
              _tmpAllowRateGroups = null;
            } else {
              _tmpAllowRateGroups = _tmp_5 != 0;
            }
            _result.setAllowRateGroups(_tmpAllowRateGroups);
            // destination_name is stored on the Location as its property name.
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
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsPromoCodePurchaseRequired)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsPromoCodePurchaseRequired);
            }
            if (_tmp_6 == null) {
              _tmpIsPromoCodePurchaseRequired = null;
            } else {
              _tmpIsPromoCodePurchaseRequired = _tmp_6 != 0;
            }
            _result.setIsPromoCodePurchaseRequired(_tmpIsPromoCodePurchaseRequired);
            final String _tmpPromoCodePrompt;
            if (_cursor.isNull(_cursorIndexOfPromoCodePrompt)) {
              _tmpPromoCodePrompt = null;
            } else {
              _tmpPromoCodePrompt = _cursor.getString(_cursorIndexOfPromoCodePrompt);
            }
            _result.setPromoCodePrompt(_tmpPromoCodePrompt);
            // The grace period stays null when the column is NULL, so it is not the same as a
            // grace period of 0.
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
            // The multiplier has no null check, so whatever getDouble returns for NULL is stored
            // as-is.
            _tmpMessageMultiplier = _cursor.getDouble(_cursorIndexOfMessageMultiplier);
            _result.setMessageMultiplier(_tmpMessageMultiplier);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result is reported as an error carrying the SQL
          // text. A subscriber that expects "maybe no location" must handle onError.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage-collected, so it stays
        // bound for as long as the Single can still be subscribed.
        _statement.release();
      }
    });
  }
}
