/*
 * Room access to the payment_method table. Rows are filtered by entity_type ('Card', 'Wallet',
 * 'ACH'), and a higher entity_id counts as the latest. One default row is marked with the
 * `default` flag, which clearDefault resets. Reads come in blocking and RxJava Single forms.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.brasazo.premiumparking.api.room.entity.PaymentMethod
import io.reactivex.rxjava3.core.Single

@Dao
interface PaymentMethodDao {
    /**
     * Rows are grouped by type in ascending text order, with the highest entity_id first inside
     * each type.
     */
    @Query("SELECT * FROM payment_method ORDER BY entity_type ASC, entity_id DESC")
    fun getAllOrdered(): List<PaymentMethod>

    @Query("SELECT * FROM payment_method ORDER BY entity_type ASC, entity_id DESC")
    fun getAllOrderedSingle(): Single<List<PaymentMethod>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM payment_method WHERE entity_id = :id")
    fun getById(id: Long): PaymentMethod?

    /**
     * Same row as getById, delivered as a Single; it errors when no payment method has this id.
     */
    @Query("SELECT * FROM payment_method WHERE entity_id = :id")
    fun getByIdSingle(id: Long): Single<PaymentMethod>

    /**
     * If several rows have default = 1, LIMIT 1 returns just one of them in no set order. If none
     * do, the Single errors.
     */
    @Query("SELECT * FROM payment_method WHERE `default` = 1 LIMIT 1")
    fun getDefaultSingle(): Single<PaymentMethod>

    /**
     * LIKE without wildcards matches the exact word 'Card', and SQLite ignores ASCII case. The
     * highest entity_id wins.
     */
    @Query("SELECT * FROM payment_method WHERE entity_type LIKE 'Card' ORDER BY entity_id DESC LIMIT 1")
    fun getLatestCardSingle(): Single<PaymentMethod>

    /**
     * Same as getLatestCardSingle but skips the given id. With cards 5, 7 and 9 and id 9, this
     * returns card 7.
     */
    @Query("SELECT * FROM payment_method WHERE entity_type LIKE 'Card' AND entity_id != :id ORDER BY entity_id DESC LIMIT 1")
    fun getOtherLatestCardSingle(id: Long): Single<PaymentMethod>

    /**
     * Blocking query with a non-null return type, so a missing wallet is not reported as null.
     */
    @Query("SELECT * FROM payment_method WHERE entity_type LIKE 'Wallet' ORDER BY entity_id DESC LIMIT 1")
    fun getLatestWallet(): PaymentMethod

    @Query("SELECT * FROM payment_method WHERE entity_type LIKE 'ACH' ORDER BY entity_id DESC")
    fun getAllAch(): List<PaymentMethod>

    @Query("SELECT * FROM payment_method WHERE entity_type LIKE 'Card' ORDER BY entity_id DESC")
    fun getAllCards(): List<PaymentMethod>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(paymentMethod: PaymentMethod)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(paymentMethods: List<PaymentMethod>)

    /**
     * Rows are matched by primary key. A row that is not present is left unchanged.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(paymentMethod: PaymentMethod)

    @Delete
    fun delete(paymentMethod: PaymentMethod)

    @Query("DELETE FROM payment_method")
    fun deleteAll()

    /**
     * Clears the flag on every default row at once; rows without the flag are untouched.
     */
    @Query("UPDATE payment_method SET `default` = 0 WHERE `default` = 1")
    fun clearDefault()
}
