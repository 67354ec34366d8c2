/*
 * Room access to the states table: states are stored in bulk and read one at a time by id.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.State
import io.reactivex.rxjava3.core.Single

@Dao
interface StateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(states: List<State>)

    /**
     * The position argument is compared with the id column, so the caller must pass an id, not a
     * list index.
     */
    @Query("SELECT * FROM states WHERE id = :position")
    fun getByIdSingle(position: Int): Single<State>
}
