/*
 * Room access to the Location table: locations are saved singly or in bulk and read by market or
 * by id. The by-id reads come in blocking and RxJava Single forms, and one query reads only the
 * color theme.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.room.entity.Location
import io.reactivex.rxjava3.core.Single

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(locations: List<Location>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(location: Location)

    /**
     * Blocking query; it returns an empty list when the market has no locations.
     */
    @Query("SELECT * FROM Location WHERE market_id = :marketID")
    fun getByMarketId(marketID: Long): List<Location>

    /**
     * Blocking query with a non-null return type, so a missing id is not reported as null.
     */
    @Query("SELECT * FROM Location WHERE location_id = :id")
    fun getById(id: Int): Location

    /**
     * Same row as getById. Room's Single signals an error when no location has this id.
     */
    @Query("SELECT * FROM Location WHERE location_id = :id")
    fun getSingleById(id: Int): Single<Location>

    /**
     * Reads only the color_theme column of one location instead of loading the whole row.
     */
    @Query("SELECT color_theme FROM Location WHERE location_id = :id")
    fun getColorTheme(id: Int): Single<ColorTheme>
}
