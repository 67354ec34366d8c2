/*
 * Room access to the rate_group table. Groups are saved in bulk, read per location in sort_index
 * order, and deleted per location.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.RateGroup
import io.reactivex.rxjava3.core.Single

@Dao
interface RateGroupDao {

    /**
     * Rows with existing primary keys are replaced. Rows not in the list stay until
     * deleteByLocationId removes them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(rateGroups: List<RateGroup>)

    /**
     * Ordered by sort_index. A location with no groups gives an empty list, not an error.
     */
    @Query("SELECT * FROM rate_group WHERE location_id = :locationId ORDER BY sort_index")
    fun getByLocationIdSingle(locationId: Int): Single<List<RateGroup>>

    /**
     * Removes the rate groups of one location; other locations' groups stay.
     */
    @Query("DELETE FROM rate_group WHERE location_id = :locationId")
    fun deleteByLocationId(locationId: Int)
}
