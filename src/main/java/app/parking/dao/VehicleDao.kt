/*
 * Room access to the Vehicle table. Vehicles can be inserted, updated, deleted or all cleared, and
 * read in blocking or RxJava Single form. Lists put the highest vehicleId first.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.reactivex.rxjava3.core.Single

@Dao
interface VehicleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vehicles: List<Vehicle>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vehicle: Vehicle)

    /**
     * Highest vehicleId first; an empty table gives an empty list.
     */
    @Query("SELECT * FROM Vehicle ORDER BY vehicleId DESC")
    fun getAllSingle(): Single<List<Vehicle>>

    /**
     * Room makes this Single error when no vehicle has this id.
     */
    @Query("SELECT * FROM Vehicle WHERE vehicleId = :id LIMIT 1")
    fun getByIdSingle(id: Int): Single<Vehicle>

    @Query("SELECT * FROM Vehicle ORDER BY vehicleId DESC")
    fun getAll(): List<Vehicle>

    /**
     * Blocking form of getByIdSingle that returns null instead of an error.
     */
    @Query("SELECT * FROM Vehicle WHERE vehicleId = :id LIMIT 1")
    fun getById(id: Int): Vehicle?

    @Update
    fun update(vehicle: Vehicle)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    fun delete(vehicle: Vehicle)

    @Query("DELETE FROM Vehicle")
    fun deleteAll()
}
