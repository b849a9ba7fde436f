/*
 * Room database implementation of MainDB. Room calls createOpenHelper, whose delegate creates the
 * tables on a new file, drops them on a destructive migration, and forwards create, open and
 * destructive-migration events to any callbacks registered on the database.
 * createInvalidationTracker names the five tables to observe, clearAllTables empties them in one
 * transaction, and four accessors each hand out one lazily built DAO instance per database. The
 * converter and auto-migration methods tell Room what it must be supplied with at build time.
 */
package uz.unical.umid.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uz.unical.umid.database.db.dao.DaoOrder;
import uz.unical.umid.database.db.dao.DaoOrder_Impl;
import uz.unical.umid.database.db.dao.DaoRate;
import uz.unical.umid.database.db.dao.DaoRate_Impl;
import uz.unical.umid.database.db.dao.DaoAddress;
import uz.unical.umid.database.db.dao.DaoAddress_Impl;
import uz.unical.umid.database.db.dao.DaoNotification;
import uz.unical.umid.database.db.dao.DaoNotification_Impl;

/**
 * Implementation of MainDB, schema version 5: five tables, one per entity. The schema is not
 * validated on open; a version change without a migration drops and recreates every table.
 */
public final class MainDB_Impl extends MainDB {
    /**
     * Volatile for the unlocked fast-path reads in the DAO accessors; each field is written at
     * most once, under the lock on this database.
     */
    private volatile DaoOrder _daoOrder;
    private volatile DaoRate _daoRate;
    private volatile DaoAddress _daoAddress;
    private volatile DaoNotification _daoNotification;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // RoomOpenHelper compares the delegate's version 5 with the file's version to choose
        // between create, migrate and a plain open. The two hashes passed last are compared on
        // open with the one stored in room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Columns without NOT NULL hold nullable fields; each table keys on a TEXT id, so
                // two rows cannot share an id within one table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `EntityOrder` (`id` TEXT NOT NULL, `paymentType` TEXT NOT NULL, `cardId` TEXT, `cardNumber` TEXT, `sourceLocation` TEXT NOT NULL, `destinationLocations` TEXT NOT NULL, `price` REAL NOT NULL, `isActive` INTEGER NOT NULL, `airConditioner` INTEGER NOT NULL, `state` TEXT NOT NULL, `isForSomeone` INTEGER NOT NULL, `someoneName` TEXT, `someonePhoneNumber` TEXT, `driverId` TEXT, `driverFirstName` TEXT, `driverLastName` TEXT, `driverMiddleName` TEXT, `driverPhoneNumber` TEXT, `driverImage` TEXT, `carColor` TEXT, `carNumber` TEXT, `brandId` TEXT, `brandName` TEXT, `modelId` TEXT, `modelName` TEXT, `tariffId` TEXT, `tariffName` TEXT, `tariffMapImage` TEXT, `userPhoneNumber` TEXT NOT NULL, `userFirstName` TEXT NOT NULL, `userLastName` TEXT, `time` INTEGER NOT NULL, `entrance` TEXT, `comment` TEXT, `isSendMessage` INTEGER NOT NULL, `driverDistance` REAL, `driverDuration` REAL, `searchingDriversAt` TEXT, `driverAcceptedAt` TEXT, `driverArrivedAt` TEXT, `inProcessAt` TEXT, `waitingAt` TEXT, `initialWaitingTime` INTEGER, `waitingTime` INTEGER, `tariffFreeWaitingTime` INTEGER, `tariffWaitingPrice` REAL, `additionalFeatures` TEXT, `useBalance` INTEGER, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `address_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `latitude` INTEGER NOT NULL, `longitude` TEXT NOT NULL, `address` TEXT, `instruction` TEXT, `entrance` TEXT, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EntityRate` (`id` TEXT NOT NULL, `rate` REAL, `comment` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `content` TEXT NOT NULL, `isSeen` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `icon` TEXT NOT NULL, `incrementalId` INTEGER NOT NULL, `entityTransaction` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The master table and its fixed row 42 record this schema's identity hash, which
                // every later open checks.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84772fd4c0ab1d964653a6fbaa57eb54')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Drop order is free here because none of the five tables declares a foreign key.
                db.execSQL("DROP TABLE IF EXISTS `EntityOrder`");
                db.execSQL("DROP TABLE IF EXISTS `address_table`");
                db.execSQL("DROP TABLE IF EXISTS `EntityRate`");
                db.execSQL("DROP TABLE IF EXISTS `news`");
                db.execSQL("DROP TABLE IF EXISTS `notification`");
                // Callbacks are told only after every table is gone, on the same handle, so they
                // can reseed data; a database built without callbacks leaves mCallbacks null.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Runs only for a new file, after createAllTables, whereas onOpen below runs on
                // every open.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The handle is stored before the tracker starts and before callbacks run, so
                // queries issued from an onOpen callback already have a database to use.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Runs before any migration; this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The result is fixed to valid, so RoomOpenHelper never reports a schema mismatch
                // after a create or migration.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "84772fd4c0ab1d964653a6fbaa57eb54", "84772fd4c0ab1d964653a6fbaa57eb54");
        // config.name may be null, which the open helper treats as an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so both maps stay empty and only the five base tables
        // are observed; a query on news, for example, is invalidated when news changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntityOrder", "address_table", "EntityRate", "news", "notification");
    }

    @Override
    public void clearAllTables() {
        // Unless main-thread queries are allowed in the configuration, this throws on the main
        // thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All five deletes share one transaction: if any statement throws,
            // setTransactionSuccessful is skipped and none of them take effect.
            _db.execSQL("DELETE FROM `EntityOrder`");
            _db.execSQL("DELETE FROM `address_table`");
            _db.execSQL("DELETE FROM `EntityRate`");
            _db.execSQL("DELETE FROM `news`");
            _db.execSQL("DELETE FROM `notification`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete throws: the transaction ends first, and then a full WAL
            // checkpoint writes the log back into the main file, its cursor closed at once.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
            // transaction is still open around this one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, so Room can
        // check that each one was supplied when the database was built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DaoOrder.class, DaoOrder_Impl.getRequiredConverters());
        _typeConvertersMap.put(DaoRate.class, DaoRate_Impl.getRequiredConverters());
        _typeConvertersMap.put(DaoAddress.class, DaoAddress_Impl.getRequiredConverters());
        _typeConvertersMap.put(DaoNotification.class, DaoNotification_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so no specs are required and the list below is empty;
        // version changes rely on migrations given to the builder.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public DaoOrder daoOrder() {
        // Double-checked creation: the unsynchronized read returns an existing DAO, and otherwise
        // the lock on this database makes racing threads share a single DaoOrder_Impl.
        if (_daoOrder != null) {
            return _daoOrder;
        } else {
            synchronized (this) {
                if (_daoOrder == null) {
                    _daoOrder = new DaoOrder_Impl(this);
                }
                return _daoOrder;
            }
        }
    }

    @Override
    public DaoRate daoRate() {
        // Same pattern as daoOrder; the lock is the whole database object, shared with the other
        // three accessors.
        if (_daoRate != null) {
            return _daoRate;
        } else {
            synchronized (this) {
                if (_daoRate == null) {
                    _daoRate = new DaoRate_Impl(this);
                }
                return _daoRate;
            }
        }
    }

    @Override
    public DaoAddress daoAddress() {
        // A second caller blocked on the lock finds the field already set and returns the first
        // caller's instance.
        if (_daoAddress != null) {
            return _daoAddress;
        } else {
            synchronized (this) {
                if (_daoAddress == null) {
                    _daoAddress = new DaoAddress_Impl(this);
                }
                return _daoAddress;
            }
        }
    }

    @Override
    public DaoNotification daoNotification() {
        // Since all four accessors lock this database, building one DAO briefly delays building
        // any other, but reads of existing DAOs never wait.
        if (_daoNotification != null) {
            return _daoNotification;
        } else {
            synchronized (this) {
                if (_daoNotification == null) {
                    _daoNotification = new DaoNotification_Impl(this);
                }
                return _daoNotification;
            }
        }
    }
}
