/*
 * A Room database holding only ApiSync rows, reached through transactionsDAO on one lazily built
 * process-wide instance.
 */
package com.alnorex.sense24._Offline.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ApiSync::class], version = 4, exportSchema = false)
abstract class AppDatabaseKT : RoomDatabase() {

    abstract val transactionsDAO: TransactionsDAO

    companion object {
        const val DB_NAME = "sgay_sense_db"
        private var databaseRef: AppDatabaseKT? = null

        /**
         * Lazily builds one shared instance; synchronized, so concurrent first calls build only one.
         */
        @Synchronized
        fun getDBInstance(context: Context): AppDatabaseKT {

            if (databaseRef == null) {
                val db = Room.databaseBuilder(
                    context, AppDatabaseKT::class.java,
                    DB_NAME
                )
                    .fallbackToDestructiveMigration()
                    .build()
                databaseRef = db
            }

            return databaseRef!!
        }
    }
}
