/*
 * Room access to the Profile table. Every read takes the row with the lowest profile_id, so with
 * several rows only that row is seen.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.Profile
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface ProfileDao {
    /**
     * Inserting a profile with an existing primary key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(profile: Profile)

    /**
     * Room makes this Single error when the table is empty.
     */
    @Query("SELECT * FROM Profile ORDER BY profile_id ASC LIMIT 1")
    fun getProfileSingle(): Single<Profile>

    /**
     * Blocking form; it returns null when no profile is stored.
     */
    @Query("SELECT * FROM Profile ORDER BY profile_id ASC LIMIT 1")
    fun getProfile(): Profile?

    @Query("SELECT * FROM Profile ORDER BY profile_id ASC LIMIT 1")
    fun observeProfile(): Flowable<Profile>

    /**
     * Reads a single column, so the rest of the profile is not loaded.
     */
    @Query("SELECT show_competitor_locations FROM Profile ORDER BY profile_id ASC LIMIT 1")
    fun getShowCompetitorLocationsSingle(): Single<Boolean>

    @Query("DELETE FROM Profile")
    fun deleteAll()

    /**
     * The flag is written to every row, and isVerified is stored exactly as passed, with no
     * inversion.
     */
    @Query("UPDATE profile SET email_confirmation_required = :isVerified")
    fun setEmailConfirmationRequired(isVerified: Boolean)
}
