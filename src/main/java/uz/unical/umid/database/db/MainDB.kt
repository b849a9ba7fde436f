/*
 * Room database that stores orders, addresses, rates, notifications and news in one local file,
 * named by DB_NAME, with JSON type converters for nested fields. Callers get the single shared
 * instance through getInstance and then reach the tables through the four DAO accessors; news rows
 * are read and written through daoNotification.
 */
package uz.unical.umid.database.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import uz.unical.umid.database.db.convertor.LocationWithAddressConvertor
import uz.unical.umid.database.db.convertor.NotificationConvertor
import uz.unical.umid.database.db.dao.DaoAddress
import uz.unical.umid.database.db.dao.DaoNotification
import uz.unical.umid.database.db.dao.DaoOrder
import uz.unical.umid.database.db.dao.DaoRate
import uz.unical.umid.database.db.entity.EntityAddress
import uz.unical.umid.database.db.entity.EntityNotification
import uz.unical.umid.database.db.entity.EntityOrder
import uz.unical.umid.database.db.entity.EntityRate
import uz.unical.umid.database.db.entity.TableNews

@Database(
    entities = [
        EntityOrder::class,
        EntityAddress::class,
        EntityRate::class,
        EntityNotification::class,
        TableNews::class
    ],
    version = 5,
    exportSchema = true
)
@TypeConverters(LocationWithAddressConvertor::class, NotificationConvertor::class)
abstract class MainDB : RoomDatabase() {
    abstract fun daoOrder(): DaoOrder
    abstract fun daoRate(): DaoRate
    abstract fun daoAddress(): DaoAddress
    abstract fun daoNotification(): DaoNotification

    companion object {
        /**
         * Built on the first getInstance call, then kept and returned for the rest of the process.
         */
        private var instance: MainDB? = null

        const val DB_NAME = "user_db"

        @Synchronized
        fun getInstance(context: Context): MainDB {
            if (instance == null) {
                // If the stored schema version differs from 5 and no migration exists,
                // fallbackToDestructiveMigration makes Room drop and recreate the tables, so
                // cached rows are lost.
                instance = Room.databaseBuilder(context, MainDB::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
