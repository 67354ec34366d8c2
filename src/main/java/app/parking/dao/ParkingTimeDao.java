/*
 * Declares the Room reads and writes for the Parking_times table, plus two lookups for the
 * Location linked to a parking time. The active queries count a row as active when now lies
 * strictly between created_at and expires; most also require that the row has started and is not
 * cancelled. Results come back as a live Flowable, a Single, or a plain value read on the calling
 * thread, and inserts and the update replace rows on conflict.
 */
package app.parking.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.brasazo.premiumparking.api.room.entity.Location;
import io.brasazo.premiumparking.api.room.entity.ParkingTime;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.Date;
import java.util.List;

@SuppressWarnings("SameParameterValue")
@Dao
public interface ParkingTimeDao {

    @Delete
    void delete(ParkingTime parkingTime);

    @Insert(onConflict = REPLACE)
    void insert(ParkingTime parkingTime);

    @Insert(onConflict = REPLACE)
    void insertAll(List<ParkingTime> parkingTimes);

    @Update(onConflict = REPLACE)
    void update(ParkingTime parkingTime);

    /**
     * The starts_at check is strict here, so a row starting exactly at now is left out, while
     * observeStartedActive includes it; for example, a row with starts_at = now = 1000 appears
     * only there.
     */
    @Query("SELECT * FROM Parking_times WHERE created_at < :now AND expires > :now AND starts_at < :now AND cancelled = 0")
    Flowable<List<ParkingTime>> observeCurrentlyActive(Date now);

    /**
     * Sorted by expires ascending, so the parking time that ends soonest comes first.
     */
    @Query("SELECT * FROM Parking_times WHERE created_at < :now AND expires > :now AND starts_at <= :now AND cancelled = 0 ORDER BY expires ASC")
    Flowable<List<ParkingTime>> observeStartedActive(long now);

    @Query("SELECT COUNT(*) FROM Parking_times")
    long count();

    @Query("DELETE FROM Parking_times")
    void deleteAll();

    /**
     * Changes only expires, and it does so on every row that shares orderNumber.
     */
    @Query("UPDATE Parking_times SET `expires` = :date WHERE `order_number` = :orderNumber")
    void updateExpiry(int orderNumber, Date date);

    @Query("SELECT * FROM Parking_times WHERE parking_time_id = :id")
    ParkingTime findByIdSync(long id);

    /**
     * Returns just the most recently created row, or null when the table is empty.
     */
    @Query("SELECT * FROM Parking_times ORDER BY created_at DESC")
    ParkingTime findLatest();

    /**
     * Unlike findByIdAndType, which returns null on no match, this Single fails with
     * EmptyResultSetException.
     */
    @Query("SELECT * FROM Parking_times WHERE parking_time_id = :id AND type = :type")
    Single<ParkingTime> findSingleByIdAndType(long id, String type);

    @Query("SELECT * FROM Parking_times WHERE parking_time_id = :id AND type = :type")
    ParkingTime findByIdAndType(long id, String type);

    @Query("SELECT * FROM Parking_times WHERE created_at < :now AND expires > :now AND starts_at < :now AND cancelled = 0 ORDER BY created_at DESC")
    List<ParkingTime> listCurrentlyActive(long now);


    /**
     * There is no starts_at or cancelled filter, so cancelled and not-yet-started rows inside the
     * window are included.
     */
    @Query("SELECT * FROM Parking_times WHERE created_at < :now AND expires > :now AND type == :type ORDER BY created_at DESC")
    List<ParkingTime> findActiveByType(String type, long now);


    @Query("SELECT * FROM Parking_times WHERE created_at < :now AND expires > :now AND type == :type AND location_id == :locationId ORDER BY created_at DESC")
    Single<List<ParkingTime>> findActiveByTypeAndLocation(String type, long now, int locationId);

    @Query("SELECT * FROM Parking_times WHERE location_id = :locationId AND created_at < :now AND expires > :now AND starts_at < :now AND cancelled = 0 ORDER BY created_at DESC")
    List<ParkingTime> listByLocation(long locationId, long now);

    @Query("SELECT * FROM Parking_times WHERE location_id = :locationId AND created_at < :now AND expires > :now AND starts_at < :now AND cancelled = 0 ORDER BY created_at DESC")
    Single<List<ParkingTime>> findActiveByLocation(long locationId, long now);

    @Query("SELECT * FROM Parking_times WHERE order_number = :orderNumber")
    Single<ParkingTime> findByOrderNumber(int orderNumber);

    /**
     * If no parking time has this order number, the subquery yields NULL, no Location matches, and
     * the Single fails.
     */
    @Query("SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Parking_times WHERE order_number = :orderNUmber)")
    Single<Location> findLocationByOrderNumber(long orderNUmber);

    @Query("SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Parking_times WHERE parking_time_id = :parkingTimeId)")
    Single<Location> findLocationByParkingTimeId(long parkingTimeId);
}
