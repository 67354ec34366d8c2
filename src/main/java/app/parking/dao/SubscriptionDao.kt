/*
 * Room access to the Subscription table. Subscriptions are stored, read by id, and filtered by
 * timestamps against the now value the caller passes. One query also reads a subscription's
 * location.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.Location
import io.brasazo.premiumparking.api.room.entity.Subscription
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface SubscriptionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(subscription: Subscription)

    /**
     * Returns null when no subscription has this id.
     */
    @Query("SELECT * FROM Subscription WHERE subscription_id = :id")
    fun getById(id: Long): Subscription?

    @Query("SELECT * FROM Subscription WHERE ends_at >= :now AND starts_at <= :now ORDER BY starts_at DESC")
    fun observeActive(now: Long): Flowable<List<Subscription>>

    /**
     * Only ends_at is checked, so subscriptions that have not started yet are included. With
     * starts_at 200, ends_at 300 and now 100, a row is returned here but is not removed by
     * deleteActiveAt.
     */
    @Query("SELECT * FROM Subscription WHERE ends_at >= :now ORDER BY starts_at DESC")
    fun getActiveSingle(now: Long): Single<List<Subscription>>

    /**
     * Returns null both when the subscription is missing and when its location_id is NULL.
     */
    @Query("SELECT location_id FROM Subscription WHERE subscription_id = :subscriptionId")
    fun getLocationId(subscriptionId: Long): Long?

    @Query("SELECT * FROM Location WHERE location_id = (SELECT location_id FROM Subscription WHERE subscription_id = :subscriptionId)")
    fun getLocationBySubscriptionId(subscriptionId: Long): Single<Location>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(subscriptions: List<Subscription>)

    /**
     * Both bounds are inclusive: a row with starts_at 100 and ends_at 200 is deleted for any now
     * from 100 to 200.
     */
    @Query("DELETE FROM Subscription WHERE ends_at >= :now AND starts_at <= :now")
    fun deleteActiveAt(now: Long)

    @Query("DELETE FROM Subscription")
    fun deleteAll()
}
