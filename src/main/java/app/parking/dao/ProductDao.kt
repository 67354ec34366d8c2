/*
 * Room access to the products table. Products can be saved, deleted by id or all at once, and read
 * either once as an RxJava Single or continuously as a Flowable.
 */
package app.parking.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasazo.premiumparking.api.room.entity.Product
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface ProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: Product)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(products: List<Product>)

    /**
     * Room re-queries and emits a new list each time the products table changes, for as long as
     * the Flowable is subscribed.
     */
    @Query("SELECT * FROM products")
    fun observeAll(): Flowable<List<Product>>

    /**
     * Emits the table once, then completes; an empty table gives an empty list.
     */
    @Query("SELECT * FROM products")
    fun getAllSingle(): Single<List<Product>>

    /**
     * Room makes this Single error when no product has this id.
     */
    @Query("SELECT * FROM products WHERE id = :productId")
    fun getByIdSingle(productId: Int): Single<Product>

    /**
     * Deleting an id that does not exist changes nothing.
     */
    @Query("DELETE FROM products WHERE id = :productId")
    fun deleteById(productId: Int)

    @Query("DELETE FROM products")
    fun deleteAll()
}
