/*
 * Adds SupportSQLiteDatabase extensions: execSQL with bind arguments always throws, and
 * inTransaction always reports false.
 */
package app.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.execSQL(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
    throw UnsupportedOperationException()
}

val SupportSQLiteDatabase.inTransaction: Boolean
    get() = false
