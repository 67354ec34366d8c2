/*
 * Room access to the Market table: markets are saved singly or in bulk, read by id in blocking or
 * Single form, listed by name, or all cleared.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.Market
import io.reactivex.rxjava3.core.Single

@Dao
interface MarketDao {
    /**
     * Blocking query with a non-null return type, so a missing market is not reported as null.
     */
    @Query("SELECT * FROM Market WHERE market_id = :marketID")
    fun getById(marketID: Long): Market

    /**
     * The Single form of getById; Room makes it error when no market has this id.
     */
    @Query("SELECT * FROM Market WHERE market_id = :marketID")
    fun getSingleById(marketID: Long): Single<Market>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(market: Market)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(markets: List<Market>)

    @Query("DELETE FROM Market")
    fun deleteAll()

    /**
     * Sorted by name so lists come out alphabetical; an empty table gives an empty list.
     */
    @Query("SELECT * FROM Market ORDER BY name")
    fun getAll(): List<Market>
}
