/*
 * Room access to the history_parking table, which holds rows in indexInResponse order and reads
 * them back in fixed pages of 20.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.HistoryParkingTime

@Dao
interface HistoryParkingDao {

    /**
     * page is zero-based: page 0 returns rows 1–20 and page 2 uses OFFSET 40, returning rows
     * 41–60.
     */
    @Query("SELECT * FROM history_parking ORDER BY indexInResponse ASC LIMIT 20 OFFSET :page*20")
    fun getPage(page: Int): List<HistoryParkingTime>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<HistoryParkingTime>)

    @Query("DELETE FROM history_parking")
    fun deleteAll()

    /**
     * On an empty table, MAX gives NULL, so the SQL result is NULL rather than 0.
     */
    @Query("SELECT MAX(indexInResponse) + 1 FROM history_parking")
    fun getNextIndex(): Int
}
