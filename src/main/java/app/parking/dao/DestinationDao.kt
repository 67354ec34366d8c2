/*
 * Room access to the destinations table: rows are saved in bulk and read back for one market at a
 * time as an RxJava Single.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.DestinationEntity
import io.reactivex.rxjava3.core.Single

@Dao
interface DestinationDao {

    /**
     * A row whose primary key already exists overwrites the old row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(destinations: List<DestinationEntity>)

    @Query("SELECT * FROM destinations WHERE marketId = :marketId")
    fun getByMarketId(marketId: Long): Single<List<DestinationEntity>>
}
