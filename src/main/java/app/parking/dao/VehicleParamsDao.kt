/*
 * Room access to the vehicle_params table. Reads always target the row with id 1.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.reactivex.rxjava3.core.Single

@Dao
interface VehicleParamsDao {
    /**
     * Room makes this Single error when no row with id 1 has been stored yet.
     */
    @Query("SELECT * FROM vehicle_params WHERE id=1")
    fun getSingle(): Single<VehicleParams>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vehicleParams: VehicleParams)
}
