/*
 * Stores ride orders, one EntityOrder per row, and serves them to coroutine callers and Flow
 * collectors. Whole orders are written through one insertion adapter with 48 placeholders that
 * mirror its column list. Single-field edits use shared statements built in the constructor, and
 * each write runs in its own transaction via CoroutinesRoom.execute. Source location, destination
 * list and additional features are stored as text through one LocationWithAddressConvertor. The
 * isActive flag selects the order that getActive, getSelectedFeatures, getUseBalance and
 * setAdditionalIds work on. The four composite methods run inherited DaoOrder bodies inside
 * withTransaction so their steps commit together.
 */
package uz.unical.umid.database.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import uz.unical.umid.database.db.convertor.LocationWithAddressConvertor;
import uz.unical.umid.database.db.entity.EntityAdditionalFeatures;
import uz.unical.umid.database.db.entity.EntityLocationWithAddress;
import uz.unical.umid.database.db.entity.EntityOrder;

/**
 * Implementation of DaoOrder over EntityOrder. Locations and additional features are stored as JSON
 * text through LocationWithAddressConvertor; the @Transaction helpers run their body through
 * withTransaction.
 */
public final class DaoOrder_Impl extends DaoOrder {
    /**
     * Every adapter, shared statement and query in this class is compiled against this database,
     * and every transaction, including the withTransaction wrappers, is opened on it.
     */
    private final RoomDatabase __db;
    /**
     * One instance is used by the insertion adapter, the location and feature updates and the
     * cursor converter. Whatever text it writes on one side has to parse back on the other, so
     * changing its format affects every stored order.
     */
    private final LocationWithAddressConvertor __locationWithAddressConvertor = new LocationWithAddressConvertor();
    /**
     * Created once per DAO instance and reused by both insert and insertAll.
     */
    private final EntityInsertionAdapter<EntityOrder> __insertionAdapterOfEntityOrder;
    /**
     * Each shared-statement holder below keeps one compiled statement that is handed to one caller
     * at a time. A method acquires it, binds it, executes it inside a transaction and releases it
     * in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePaymentType;
    private final SharedSQLiteStatement __preparedStmtOfUpdateTariff;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDestinationLocations;
    private final SharedSQLiteStatement __preparedStmtOfUpdateIsForSomeone;
    private final SharedSQLiteStatement __preparedStmtOfSetUserBalance;
    private final SharedSQLiteStatement __preparedStmtOfUpdateComment;
    private final SharedSQLiteStatement __preparedStmtOfUpdateSourceLocation;
    private final SharedSQLiteStatement __preparedStmtOfUpdateOrderState;
    /**
     * Takes no id: its SQL clears the flag on every row that is currently active.
     */
    private final SharedSQLiteStatement __preparedStmtOfDisActiveOrder;
    private final SharedSQLiteStatement __preparedStmtOfActivateOrder;
    /**
     * Also takes no id: its SQL writes to whichever rows are active when it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetAdditionalIds;
    private final SharedSQLiteStatement __preparedStmtOfSetDuration;
    private final SharedSQLiteStatement __preparedStmtOfUpdateAirCondition;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * Keeps the row whose id is the literal text '-1' and removes all others.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllExceptTemp;
    /**
     * Holds the same DELETE text as __preparedStmtOfDel; deleteAll uses this holder and del uses
     * the other.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDel;

    /**
     * Only stores the database and creates the holders; each holder compiles its SQL the first
     * time it is acquired.
     */
    public DaoOrder_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEntityOrder = new EntityInsertionAdapter<EntityOrder>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting an order that conflicts with a stored row on a key or
                // unique constraint overwrites every column of that row, isActive included. A full
                // insert can therefore switch an order active or inactive as a side effect.
                return "INSERT OR REPLACE INTO `EntityOrder` (`id`,`paymentType`,`cardId`,`cardNumber`,`sourceLocation`,`destinationLocations`,`price`,`isActive`,`airConditioner`,`state`,`isForSomeone`,`someoneName`,`someonePhoneNumber`,`driverId`,`driverFirstName`,`driverLastName`,`driverMiddleName`,`driverPhoneNumber`,`driverImage`,`carColor`,`carNumber`,`brandId`,`brandName`,`modelId`,`modelName`,`tariffId`,`tariffName`,`tariffMapImage`,`userPhoneNumber`,`userFirstName`,`userLastName`,`time`,`entrance`,`comment`,`isSendMessage`,`driverDistance`,`driverDuration`,`searchingDriversAt`,`driverAcceptedAt`,`driverArrivedAt`,`inProcessAt`,`waitingAt`,`initialWaitingTime`,`waitingTime`,`tariffFreeWaitingTime`,`tariffWaitingPrice`,`additionalFeatures`,`useBalance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntityOrder value) {
                // Positions follow the column list, for example sourceLocation is 5, price is 7,
                // isActive is 8 and useBalance is 48. bindString rejects null, so fields bound
                // without a null branch (id, paymentType, state, userPhoneNumber, userFirstName)
                // must be non-null.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getPaymentType());
                if (value.getCardId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCardId());
                }
                if (value.getCardNumber() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCardNumber());
                }
                // The source location is converted to text first. A null result binds SQL NULL in
                // column 5, which the cursor converter hands back to the convertor on read.
                final String _tmpSourceLocation = __locationWithAddressConvertor.fromLocationWithAddress(value.getSourceLocation());
                if (_tmpSourceLocation == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmpSourceLocation);
                }
                // The whole destination list is stored in one text column. Changing a single stop
                // means writing the full list again, which updateDestinationLocations does.
                final String _tmpDestinationLocations = __locationWithAddressConvertor.fromLocationWithAddressList(value.getDestinationLocations());
                if (_tmpDestinationLocations == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmpDestinationLocations);
                }
                // price is a primitive double and is always bound; there is no NULL state for it.
                stmt.bindDouble(7, value.getPrice());
                // Booleans become 1 or 0 because SQLite has no boolean type. The converter reads
                // any non-zero value as true, so a stored 2 would also read as active.
                final int _tmpIsActive = value.isActive() ? 1 : 0;
                stmt.bindLong(8, _tmpIsActive);
                final int _tmpAirConditioner = value.getAirConditioner() ? 1 : 0;
                stmt.bindLong(9, _tmpAirConditioner);
                // state is bound with bindString and no null branch, so every inserted order must
                // carry a non-null state.
                stmt.bindString(10, value.getState());
                final int _tmpIsForSomeone = value.isForSomeone() ? 1 : 0;
                stmt.bindLong(11, _tmpIsForSomeone);
                if (value.getSomeoneName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSomeoneName());
                }
                if (value.getSomeonePhoneNumber() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSomeonePhoneNumber());
                }
                if (value.getDriverId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getDriverId());
                }
                if (value.getDriverFirstName() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDriverFirstName());
                }
                if (value.getDriverLastName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDriverLastName());
                }
                if (value.getDriverMiddleName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getDriverMiddleName());
                }
                if (value.getDriverPhoneNumber() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getDriverPhoneNumber());
                }
                if (value.getDriverImage() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getDriverImage());
                }
                if (value.getCarColor() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getCarColor());
                }
                if (value.getCarNumber() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getCarNumber());
                }
                if (value.getBrandId() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getBrandId());
                }
                if (value.getBrandName() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getBrandName());
                }
                if (value.getModelId() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getModelId());
                }
                if (value.getModelName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getModelName());
                }
                if (value.getTariffId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTariffId());
                }
                if (value.getTariffName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getTariffName());
                }
                if (value.getTariffMapImage() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getTariffMapImage());
                }
                // Columns 29 and 30 have no null branch, unlike userLastName at 31, so the user's
                // phone number and first name must be non-null.
                stmt.bindString(29, value.getUserPhoneNumber());
                stmt.bindString(30, value.getUserFirstName());
                if (value.getUserLastName() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getUserLastName());
                }
                // time is a primitive long and is bound directly.
                stmt.bindLong(32, value.getTime());
                if (value.getEntrance() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getEntrance());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getComment());
                }
                // isSendMessage is stored as 1 or 0. getCount counts the rows where it is 1, and
                // getOrderIsSendMessage reads it back per id.
                final int _tmpIsSendMessage = value.isSendMessage() ? 1 : 0;
                stmt.bindLong(35, _tmpIsSendMessage);
                // Nullable numbers bind NULL when absent, so a missing value is kept apart from
                // zero; a null driverDistance reads back as null rather than 0.0.
                if (value.getDriverDistance() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindDouble(36, value.getDriverDistance());
                }
                if (value.getDriverDuration() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindDouble(37, value.getDriverDuration());
                }
                if (value.getSearchingDriversAt() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getSearchingDriversAt());
                }
                if (value.getDriverAcceptedAt() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getDriverAcceptedAt());
                }
                if (value.getDriverArrivedAt() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getDriverArrivedAt());
                }
                if (value.getInProcessAt() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getInProcessAt());
                }
                if (value.getWaitingAt() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getWaitingAt());
                }
                // The waiting-time fields are nullable integers. Each binds NULL or a long, and
                // the converter reads each back as a nullable Integer.
                if (value.getInitialWaitingTime() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindLong(43, value.getInitialWaitingTime());
                }
                if (value.getWaitingTime() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindLong(44, value.getWaitingTime());
                }
                if (value.getTariffFreeWaitingTime() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindLong(45, value.getTariffFreeWaitingTime());
                }
                // tariffWaitingPrice is a nullable double, stored as NULL or a real and read back
                // as a nullable Double.
                if (value.getTariffWaitingPrice() == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindDouble(46, value.getTariffWaitingPrice());
                }
                // The feature list is written with fromEntityAdditionalFeatureList and read back
                // in the converter with stringToStringList, so these two convertor methods must
                // stay compatible.
                final String _tmpAdditionalFeatures = __locationWithAddressConvertor.fromEntityAdditionalFeatureList(value.getAdditionalFeatures());
                if (_tmpAdditionalFeatures == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, _tmpAdditionalFeatures);
                }
                // useBalance has three states: null is stored as NULL, true as 1 and false as 0.
                // The converter rebuilds the same three cases, so an order that never chose keeps
                // null through a save and load.
                final Integer _tmpUseBalance = value.getUseBalance() == null ? null : (value.getUseBalance() ? 1 : 0);
                if (_tmpUseBalance == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindLong(48, _tmpUseBalance);
                }
            }
        };
        this.__preparedStmtOfUpdatePaymentType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The four placeholders are bound as paymentType, cardId, cardNumber and then id;
                // only the row whose id matches is changed.
                return "update EntityOrder set paymentType = ?, cardId = ?,cardNumber = ? where id = ?";
            }
        };
        this.__preparedStmtOfUpdateTariff = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Changes the tariff id, the tariff name and price together, so the tariff and its
                // price cannot drift apart through this path.
                return "update EntityOrder set tariffId = ?, tariffName = ?, price = ? where id = ?";
            }
        };
        this.__preparedStmtOfUpdateDestinationLocations = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The list arrives already converted to text; a null conversion result sets the
                // column to NULL.
                return "update EntityOrder set destinationLocations = ? where id = ?";
            }
        };
        this.__preparedStmtOfUpdateIsForSomeone = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the flag and both contact fields in one statement, so all three always
                // change together.
                return "update EntityOrder set isForSomeone = ?, someoneName = ?, someonePhoneNumber = ? where id = ?";
            }
        };
        this.__preparedStmtOfSetUserBalance = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the three-state column to 0 or 1 for one order.
                return "update EntityOrder set useBalance = ? where id = ?";
            }
        };
        this.__preparedStmtOfUpdateComment = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update EntityOrder set comment = ? where id = ?";
            }
        };
        this.__preparedStmtOfUpdateSourceLocation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update EntityOrder set sourceLocation = ? where id = ?";
            }
        };
        this.__preparedStmtOfUpdateOrderState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update EntityOrder set state = ? where id = ?";
            }
        };
        this.__preparedStmtOfDisActiveOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on isActive = 1 rather than on an id, so every active row is cleared.
                // When no row is active, it changes nothing.
                return "update EntityOrder set isActive = 0 where isActive = 1";
            }
        };
        this.__preparedStmtOfActivateOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Marks the matching row active without clearing the others, so used on its own it
                // can leave more than one active row. In that case getActive emits only the first
                // row the cursor yields.
                return "update EntityOrder set isActive = 1 where id = ?";
            }
        };
        this.__preparedStmtOfSetAdditionalIds = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No id in the WHERE clause: every active row gets the same feature text.
                return "update EntityOrder set additionalFeatures = ? where isActive = 1";
            }
        };
        this.__preparedStmtOfSetDuration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The duration is bound from an int, while the converter reads this column back as
                // a nullable Double.
                return "update EntityOrder set driverDuration = ? where id = ?";
            }
        };
        this.__preparedStmtOfUpdateAirCondition = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update EntityOrder set airConditioner = ? where id = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from EntityOrder where id = ?";
            }
        };
        this.__preparedStmtOfDeleteAllExceptTemp = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The quoted '-1' is compared as text against id, so only a row with exactly that
                // id survives.
                return "delete from EntityOrder where id != '-1'";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from EntityOrder";
            }
        };
        this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same SQL as __preparedStmtOfDeleteAll; both empty the whole table.
                return "delete from EntityOrder";
            }
        };
    }

    @Override
    public Object insert(final EntityOrder entityOrder, Continuation<? super Unit> $completion) {
        // Passing true runs the callable on Room's transaction executor. The explicit transaction
        // makes the single insert atomic, and the suspend call returns only after it commits or
        // rolls back.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    // An order whose key matches a stored row replaces that row because of OR
                    // REPLACE.
                    DaoOrder_Impl.this.__insertionAdapterOfEntityOrder.insert(entityOrder);
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<EntityOrder> entityOrders, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    // Every element is inserted inside the one transaction. If any element throws,
                    // setTransactionSuccessful is skipped and all earlier elements roll back with
                    // it; an empty list commits without writing anything.
                    DaoOrder_Impl.this.__insertionAdapterOfEntityOrder.insert(entityOrders);
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updatePaymentType(final String id, final String paymentType, final String cardId, final String cardNumber, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire returns the holder's compiled statement when it is free. It is bound
                // before the transaction begins and released in finally after endTransaction, so
                // both the success path and the exception path return it.
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdatePaymentType.acquire();
                _stmt.bindString(1, paymentType);
                // cardId and cardNumber are bound with bindString and no null branch, and
                // bindString rejects null, so a caller must pass non-null strings even when no
                // card is used.
                _stmt.bindString(2, cardId);
                _stmt.bindString(3, cardNumber);
                _stmt.bindString(4, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    // An id that matches no row updates zero rows and still commits; the caller
                    // gets no signal of the miss.
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdatePaymentType.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateTariff(final String id, final String tariffId, final String tariffName, final double price, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdateTariff.acquire();
                _stmt.bindString(1, tariffId);
                _stmt.bindString(2, tariffName);
                // The double price goes into slot 3, between tariffName and id, matching the
                // placeholder order in the SQL.
                _stmt.bindDouble(3, price);
                _stmt.bindString(4, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdateTariff.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateDestinationLocations(final String id, final List<EntityLocationWithAddress> destinationLocations, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdateDestinationLocations.acquire();
                // The list is converted before binding. A null result from the convertor stores
                // NULL, and getDestinationLocations later passes that NULL back to the convertor.
                final String _tmpDestinationLocations = __locationWithAddressConvertor.fromLocationWithAddressList(destinationLocations);
                if (_tmpDestinationLocations == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmpDestinationLocations);
                }
                // id is bound last, in slot 2, after the converted list.
                _stmt.bindString(2, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdateDestinationLocations.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateIsForSomeone(final String id, final boolean isForSomeone, final String someoneName, final String someonePhoneNumber, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdateIsForSomeone.acquire();
                // The boolean is stored as 1 or 0. The two contact strings that follow have no
                // null branch, so they must be non-null even when the flag is false.
                final int _tmpIsForSomeone = isForSomeone ? 1 : 0;
                _stmt.bindLong(1, _tmpIsForSomeone);
                _stmt.bindString(2, someoneName);
                _stmt.bindString(3, someonePhoneNumber);
                _stmt.bindString(4, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdateIsForSomeone.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setUserBalance(final String id, final boolean useBalance, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfSetUserBalance.acquire();
                // This path always writes 0 or 1, so it can never set the three-state column back
                // to NULL.
                final int _tmpUseBalance = useBalance ? 1 : 0;
                _stmt.bindLong(1, _tmpUseBalance);
                _stmt.bindString(2, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfSetUserBalance.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateComment(final String id, final String comment, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdateComment.acquire();
                // Although the insert adapter can store a NULL comment, this update binds with
                // bindString, which rejects null, so a comment cannot be cleared to NULL here.
                _stmt.bindString(1, comment);
                _stmt.bindString(2, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdateComment.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateSourceLocation(final String id, final EntityLocationWithAddress entityLocationWithAddress, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdateSourceLocation.acquire();
                // A single location is converted with the same method the insert adapter uses for
                // column 5, so values written here read back the same way.
                final String _tmpEntityLocationWithAddress = __locationWithAddressConvertor.fromLocationWithAddress(entityLocationWithAddress);
                if (_tmpEntityLocationWithAddress == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmpEntityLocationWithAddress);
                }
                _stmt.bindString(2, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdateSourceLocation.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateOrderState(final String id, final String state, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdateOrderState.acquire();
                // state is stored as given. Nothing here checks which values are allowed or in
                // which order they may follow each other.
                _stmt.bindString(1, state);
                _stmt.bindString(2, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdateOrderState.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object disActiveOrder(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // There is nothing to bind. Running inside a transaction means readers never see
                // some active rows cleared and others not.
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfDisActiveOrder.acquire();
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfDisActiveOrder.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object activateOrder(final String id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfActivateOrder.acquire();
                // The id is bound into the only placeholder. No other row's isActive changes.
                _stmt.bindString(1, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfActivateOrder.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setAdditionalIds(final List<EntityAdditionalFeatures> additional, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The converted list lands on whichever rows are active when the statement runs.
                // If no row is active, nothing is written and the call still succeeds.
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfSetAdditionalIds.acquire();
                final String _tmpAdditional = __locationWithAddressConvertor.fromEntityAdditionalFeatureList(additional);
                if (_tmpAdditional == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmpAdditional);
                }
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfSetAdditionalIds.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setDuration(final String id, final int duration, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfSetDuration.acquire();
                // The int duration is widened to a long for binding. SQLite stores an integer, for
                // example 300, which the converter reads back as 300.0.
                _stmt.bindLong(1, duration);
                _stmt.bindString(2, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfSetDuration.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateAirCondition(final String id, final boolean airCondition, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfUpdateAirCondition.acquire();
                final int _tmpAirCondition = airCondition ? 1 : 0;
                // The boolean becomes 1 or 0 before binding, the same mapping the insert adapter
                // uses in column 9.
                _stmt.bindLong(1, _tmpAirCondition);
                _stmt.bindString(2, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfUpdateAirCondition.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final String id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfDelete.acquire();
                // bindString rejects null, so id must be non-null. An unknown id deletes nothing.
                _stmt.bindString(1, id);
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllExceptTemp(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // There is nothing to bind; the constant '-1' is part of the SQL text.
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfDeleteAllExceptTemp.acquire();
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfDeleteAllExceptTemp.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Empties the whole table inside one transaction; the row with id '-1' is removed
                // too.
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfDeleteAll.acquire();
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object del(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Has the same effect as deleteAll but goes through its own statement holder.
                final SupportSQLiteStatement _stmt = DaoOrder_Impl.this.__preparedStmtOfDel.acquire();
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoOrder_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                    DaoOrder_Impl.this.__preparedStmtOfDel.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAndDelete(final EntityOrder entityOrder, final String id, final Continuation<? super Unit> $completion) {
        // withTransaction suspends until the inherited DaoOrder body has finished inside one
        // transaction. Every DAO call that body makes on this database joins that transaction, so
        // the insert and delete commit together, or roll back together if it throws.
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> DaoOrder_Impl.super.insertAndDelete(entityOrder, id, __cont), $completion);
    }

    @Override
    public Object updateActiveOrder(final String id, final Continuation<? super Unit> $completion) {
        // Runs the inherited body inside one transaction, so a Flow such as getActive is notified
        // once the whole change has committed.
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> DaoOrder_Impl.super.updateActiveOrder(id, __cont), $completion);
    }

    @Override
    public Object clearAndInsertAll(final List<EntityOrder> list, final Continuation<? super Unit> $completion) {
        // Clearing and re-inserting happen inside one transaction, so a failure part-way leaves
        // the previous rows in place.
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> DaoOrder_Impl.super.clearAndInsertAll(list, __cont), $completion);
    }

    @Override
    public Object deleteAndEditActive(final String id, final Continuation<? super Unit> $completion) {
        // Runs the inherited body inside one transaction, so its delete and its edit commit or
        // roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, (__cont) -> DaoOrder_Impl.super.deleteAndEditActive(id, __cont), $completion);
    }

    @Override
    public Flow<EntityOrder> getActive() {
        // The query takes no arguments and stays acquired for the life of the Flow; it is released
        // in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from EntityOrder where isActive = 1", 0);
        // Passing true wraps each re-run in a transaction. The Flow observes the EntityOrder
        // table, so any write to it re-queries and emits the current active order, or null when
        // none is active.
        return CoroutinesRoom.createFlow(this.__db, true, new String[] {"EntityOrder"}, new Callable<EntityOrder>() {
            @Override
            public EntityOrder call() throws Exception {
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                    try {
                        EntityOrder _result;
            // Only the first matching row is converted; if several rows are active, the others are
            // ignored and which row comes first is left to SQLite.
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_EntityOrder(_cursor);
            } else {
                _result = null;
            }
                        // setTransactionSuccessful is reached only after the conversion succeeds.
                        // If the converter throws, the read transaction ends without it and the
                        // Flow receives the exception.
                        DaoOrder_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                }
            }

            // Each emission re-executes the statement, so it can go back to the pool only once the
            // callable itself is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getById(final String id, Continuation<? super EntityOrder> $completion) {
        // bindString rejects null, so id must be non-null. The query has no LIMIT, but only the
        // first row is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from EntityOrder where id = ?", 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The read runs inside a transaction and can be cancelled through the signal. The pooled
        // query is released in the inner finally, before the transaction ends.
        return CoroutinesRoom.execute(this.__db, true, _cancellationSignal, new Callable<EntityOrder>() {
            @Override
            public EntityOrder call() throws Exception {
                DaoOrder_Impl.this.__db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                    try {
                        EntityOrder _result;
            if (_cursor.moveToFirst()) {
                _result = __entityCursorConverter_EntityOrder(_cursor);
            } else {
                _result = null;
            }
                        DaoOrder_Impl.this.__db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    DaoOrder_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<EntityOrder>> getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from EntityOrder", 0);
        // Emits every order, in the order SQLite returns them, on each write to EntityOrder. An
        // empty table emits an empty list, never null.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] {"EntityOrder"}, new Callable<List<EntityOrder>>() {
            @Override
            public List<EntityOrder> call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    final List<EntityOrder> _result = new ArrayList<EntityOrder>(_cursor.getCount());
    while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_EntityOrder(_cursor));
    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flow<Integer> getCount() {
        // count(*) always returns exactly one row, so when no order has isSendMessage set to 1 the
        // Flow emits 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from EntityOrder where isSendMessage = 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[] {"EntityOrder"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    Integer _result;
    if (_cursor.moveToFirst()) {
        // Column 0 is the only column of this query, the count.
        final Integer _tmp = _cursor.isNull(0) ? null : _cursor.getInt(0);
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getOrderIsSendMessage(final String id, Continuation<? super Boolean> $completion) {
        // The result is null for an unknown id. Otherwise any non-zero stored value gives true,
        // for example 1 gives true and 0 gives false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select isSendMessage from EntityOrder where id = ?", 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    Boolean _result;
    if (_cursor.moveToFirst()) {
        final Integer _tmp_tmp = _cursor.isNull(0) ? null : _cursor.getInt(0);
        final Boolean _tmp = _tmp_tmp == null ? null : _tmp_tmp != 0;
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getFirstId(Continuation<? super String> $completion) {
        // LIMIT 1 without ORDER BY leaves the choice of row to SQLite. The caller gets one stored
        // id, or null when the table is empty.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select id from EntityOrder limit 1", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    String _result;
    if (_cursor.moveToFirst()) {
        final String _tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<String> getSelectedFeatures() {
        // Emits the raw stored text of additionalFeatures rather than a parsed list. The value is
        // null when no order is active or the column is NULL, and it is taken from the first
        // active row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select additionalFeatures from EntityOrder where isActive = 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[] {"EntityOrder"}, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    String _result;
    if (_cursor.moveToFirst()) {
        final String _tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getDriverPhone(final String id, Continuation<? super String> $completion) {
        // Returns null both for an unknown id and for a stored NULL, so the caller cannot tell the
        // two apart.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select driverPhoneNumber from EntityOrder where id = ?", 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    String _result;
    if (_cursor.moveToFirst()) {
        final String _tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getDriverImage(final String id, Continuation<? super String> $completion) {
        // Same pattern as getDriverPhone: one column for one id, and null when the row is missing
        // or the value is NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select driverImage from EntityOrder where id = ?", 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    String _result;
    if (_cursor.moveToFirst()) {
        final String _tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<Boolean> getUseBalance() {
        // Each emission is null when no row is active or the column is NULL, and otherwise true
        // for a non-zero value and false for 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select useBalance from EntityOrder where isActive = 1", 0);
        return CoroutinesRoom.createFlow(this.__db, false, new String[] {"EntityOrder"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    Boolean _result;
    if (_cursor.moveToFirst()) {
        final Integer _tmp_tmp = _cursor.isNull(0) ? null : _cursor.getInt(0);
        final Boolean _tmp = _tmp_tmp == null ? null : _tmp_tmp != 0;
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getDestinationLocations(final String id, Continuation<? super List<EntityLocationWithAddress>> $completion) {
        // Reads only the stored list text and parses it with the same convertor that wrote it. An
        // unknown id returns null without calling the convertor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select destinationLocations from EntityOrder where id = ?", 1);
        _statement.bindString(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<EntityLocationWithAddress>>() {
            @Override
            public List<EntityLocationWithAddress> call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoOrder_Impl.this.__db, _statement, false, null);
                try {
                    List<EntityLocationWithAddress> _result;
    if (_cursor.moveToFirst()) {
        final String _tmp_tmp = _cursor.isNull(0) ? null : _cursor.getString(0);
        // A stored NULL is still passed to the convertor, so the result in that case is whatever
        // the convertor returns for null.
        final List<EntityLocationWithAddress> _tmp = __locationWithAddressConvertor.stringToLocationWithAddressList(_tmp_tmp);
        _result = _tmp;
    } else {
        _result = null;
    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Column indexes are looked up by name for all 48 columns on every row, so SELECT * order does
     * not matter. getColumnIndexOrThrow throws if any column is missing, which is why the
     * single-column queries do not use this converter.
     */
    private EntityOrder __entityCursorConverter_EntityOrder(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
        final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
        final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
        final int _cursorIndexOfSourceLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLocation");
        final int _cursorIndexOfDestinationLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationLocations");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        final int _cursorIndexOfAirConditioner = CursorUtil.getColumnIndexOrThrow(_cursor, "airConditioner");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfIsForSomeone = CursorUtil.getColumnIndexOrThrow(_cursor, "isForSomeone");
        final int _cursorIndexOfSomeoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "someoneName");
        final int _cursorIndexOfSomeonePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "someonePhoneNumber");
        final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
        final int _cursorIndexOfDriverFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverFirstName");
        final int _cursorIndexOfDriverLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverLastName");
        final int _cursorIndexOfDriverMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverMiddleName");
        final int _cursorIndexOfDriverPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhoneNumber");
        final int _cursorIndexOfDriverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "driverImage");
        final int _cursorIndexOfCarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "carColor");
        final int _cursorIndexOfCarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "carNumber");
        final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
        final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
        final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
        final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
        final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
        final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffName");
        final int _cursorIndexOfTariffMapImage = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffMapImage");
        final int _cursorIndexOfUserPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoneNumber");
        final int _cursorIndexOfUserFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFirstName");
        final int _cursorIndexOfUserLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "userLastName");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfIsSendMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isSendMessage");
        final int _cursorIndexOfDriverDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDistance");
        final int _cursorIndexOfDriverDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDuration");
        final int _cursorIndexOfSearchingDriversAt = CursorUtil.getColumnIndexOrThrow(_cursor, "searchingDriversAt");
        final int _cursorIndexOfDriverAcceptedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "driverAcceptedAt");
        final int _cursorIndexOfDriverArrivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "driverArrivedAt");
        final int _cursorIndexOfInProcessAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inProcessAt");
        final int _cursorIndexOfWaitingAt = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingAt");
        final int _cursorIndexOfInitialWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "initialWaitingTime");
        final int _cursorIndexOfWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitingTime");
        final int _cursorIndexOfTariffFreeWaitingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffFreeWaitingTime");
        final int _cursorIndexOfTariffWaitingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffWaitingPrice");
        final int _cursorIndexOfAdditionalFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalFeatures");
        final int _cursorIndexOfUseBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "useBalance");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpPaymentType = _cursor.isNull(_cursorIndexOfPaymentType) ? null : _cursor.getString(_cursorIndexOfPaymentType);
        final String _tmpCardId = _cursor.isNull(_cursorIndexOfCardId) ? null : _cursor.getString(_cursorIndexOfCardId);
        final String _tmpCardNumber = _cursor.isNull(_cursorIndexOfCardNumber) ? null : _cursor.getString(_cursorIndexOfCardNumber);
        final String _tmp_tmpSourceLocation = _cursor.isNull(_cursorIndexOfSourceLocation) ? null : _cursor.getString(_cursorIndexOfSourceLocation);
        // The location text is parsed as soon as it is read. If the convertor throws, the
        // exception escapes through the calling query or Flow.
        final EntityLocationWithAddress _tmpSourceLocation = __locationWithAddressConvertor.stringToLocationWithAddress(_tmp_tmpSourceLocation);
        final String _tmp_tmpDestinationLocations = _cursor.isNull(_cursorIndexOfDestinationLocations) ? null : _cursor.getString(_cursorIndexOfDestinationLocations);
        final List<EntityLocationWithAddress> _tmpDestinationLocations = __locationWithAddressConvertor.stringToLocationWithAddressList(_tmp_tmpDestinationLocations);
        // price, time and the boolean flags are read without a NULL check, as primitive values.
        final double _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        // Any non-zero value reads as true, matching the 1 or 0 the writers store.
        final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
        final boolean _tmpAirConditioner = _cursor.getInt(_cursorIndexOfAirConditioner) != 0;
        final String _tmpState = _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState);
        final boolean _tmpIsForSomeone = _cursor.getInt(_cursorIndexOfIsForSomeone) != 0;
        final String _tmpSomeoneName = _cursor.isNull(_cursorIndexOfSomeoneName) ? null : _cursor.getString(_cursorIndexOfSomeoneName);
        final String _tmpSomeonePhoneNumber = _cursor.isNull(_cursorIndexOfSomeonePhoneNumber) ? null : _cursor.getString(_cursorIndexOfSomeonePhoneNumber);
        final String _tmpDriverId = _cursor.isNull(_cursorIndexOfDriverId) ? null : _cursor.getString(_cursorIndexOfDriverId);
        final String _tmpDriverFirstName = _cursor.isNull(_cursorIndexOfDriverFirstName) ? null : _cursor.getString(_cursorIndexOfDriverFirstName);
        final String _tmpDriverLastName = _cursor.isNull(_cursorIndexOfDriverLastName) ? null : _cursor.getString(_cursorIndexOfDriverLastName);
        final String _tmpDriverMiddleName = _cursor.isNull(_cursorIndexOfDriverMiddleName) ? null : _cursor.getString(_cursorIndexOfDriverMiddleName);
        final String _tmpDriverPhoneNumber = _cursor.isNull(_cursorIndexOfDriverPhoneNumber) ? null : _cursor.getString(_cursorIndexOfDriverPhoneNumber);
        final String _tmpDriverImage = _cursor.isNull(_cursorIndexOfDriverImage) ? null : _cursor.getString(_cursorIndexOfDriverImage);
        final String _tmpCarColor = _cursor.isNull(_cursorIndexOfCarColor) ? null : _cursor.getString(_cursorIndexOfCarColor);
        final String _tmpCarNumber = _cursor.isNull(_cursorIndexOfCarNumber) ? null : _cursor.getString(_cursorIndexOfCarNumber);
        final String _tmpBrandId = _cursor.isNull(_cursorIndexOfBrandId) ? null : _cursor.getString(_cursorIndexOfBrandId);
        final String _tmpBrandName = _cursor.isNull(_cursorIndexOfBrandName) ? null : _cursor.getString(_cursorIndexOfBrandName);
        final String _tmpModelId = _cursor.isNull(_cursorIndexOfModelId) ? null : _cursor.getString(_cursorIndexOfModelId);
        final String _tmpModelName = _cursor.isNull(_cursorIndexOfModelName) ? null : _cursor.getString(_cursorIndexOfModelName);
        final String _tmpTariffId = _cursor.isNull(_cursorIndexOfTariffId) ? null : _cursor.getString(_cursorIndexOfTariffId);
        final String _tmpTariffName = _cursor.isNull(_cursorIndexOfTariffName) ? null : _cursor.getString(_cursorIndexOfTariffName);
        final String _tmpTariffMapImage = _cursor.isNull(_cursorIndexOfTariffMapImage) ? null : _cursor.getString(_cursorIndexOfTariffMapImage);
        final String _tmpUserPhoneNumber = _cursor.isNull(_cursorIndexOfUserPhoneNumber) ? null : _cursor.getString(_cursorIndexOfUserPhoneNumber);
        final String _tmpUserFirstName = _cursor.isNull(_cursorIndexOfUserFirstName) ? null : _cursor.getString(_cursorIndexOfUserFirstName);
        final String _tmpUserLastName = _cursor.isNull(_cursorIndexOfUserLastName) ? null : _cursor.getString(_cursorIndexOfUserLastName);
        final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpEntrance = _cursor.isNull(_cursorIndexOfEntrance) ? null : _cursor.getString(_cursorIndexOfEntrance);
        final String _tmpComment = _cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment);
        final boolean _tmpIsSendMessage = _cursor.getInt(_cursorIndexOfIsSendMessage) != 0;
        // Nullable numeric columns are checked with isNull first, so a stored NULL stays null
        // rather than becoming 0.
        final Double _tmpDriverDistance = _cursor.isNull(_cursorIndexOfDriverDistance) ? null : _cursor.getDouble(_cursorIndexOfDriverDistance);
        // driverDuration is read as a Double even though setDuration writes an integer; SQLite
        // hands the integer back as a real.
        final Double _tmpDriverDuration = _cursor.isNull(_cursorIndexOfDriverDuration) ? null : _cursor.getDouble(_cursorIndexOfDriverDuration);
        final String _tmpSearchingDriversAt = _cursor.isNull(_cursorIndexOfSearchingDriversAt) ? null : _cursor.getString(_cursorIndexOfSearchingDriversAt);
        final String _tmpDriverAcceptedAt = _cursor.isNull(_cursorIndexOfDriverAcceptedAt) ? null : _cursor.getString(_cursorIndexOfDriverAcceptedAt);
        final String _tmpDriverArrivedAt = _cursor.isNull(_cursorIndexOfDriverArrivedAt) ? null : _cursor.getString(_cursorIndexOfDriverArrivedAt);
        final String _tmpInProcessAt = _cursor.isNull(_cursorIndexOfInProcessAt) ? null : _cursor.getString(_cursorIndexOfInProcessAt);
        final String _tmpWaitingAt = _cursor.isNull(_cursorIndexOfWaitingAt) ? null : _cursor.getString(_cursorIndexOfWaitingAt);
        final Integer _tmpInitialWaitingTime = _cursor.isNull(_cursorIndexOfInitialWaitingTime) ? null : _cursor.getInt(_cursorIndexOfInitialWaitingTime);
        final Integer _tmpWaitingTime = _cursor.isNull(_cursorIndexOfWaitingTime) ? null : _cursor.getInt(_cursorIndexOfWaitingTime);
        final Integer _tmpTariffFreeWaitingTime = _cursor.isNull(_cursorIndexOfTariffFreeWaitingTime) ? null : _cursor.getInt(_cursorIndexOfTariffFreeWaitingTime);
        final Double _tmpTariffWaitingPrice = _cursor.isNull(_cursorIndexOfTariffWaitingPrice) ? null : _cursor.getDouble(_cursorIndexOfTariffWaitingPrice);
        final String _tmp_tmpAdditionalFeatures = _cursor.isNull(_cursorIndexOfAdditionalFeatures) ? null : _cursor.getString(_cursorIndexOfAdditionalFeatures);
        // The feature text is parsed with stringToStringList, the read-side partner of
        // fromEntityAdditionalFeatureList in the adapter.
        final List<EntityAdditionalFeatures> _tmpAdditionalFeatures = __locationWithAddressConvertor.stringToStringList(_tmp_tmpAdditionalFeatures);
        final Integer _tmp_tmpUseBalance = _cursor.isNull(_cursorIndexOfUseBalance) ? null : _cursor.getInt(_cursorIndexOfUseBalance);
        // This rebuilds the three useBalance states: NULL gives null, 0 gives false, and any other
        // value gives true.
        final Boolean _tmpUseBalance = _tmp_tmpUseBalance == null ? null : _tmp_tmpUseBalance != 0;
        // Arguments must follow the EntityOrder constructor order exactly. Swapping two fields of
        // the same type, such as two strings, still compiles but mixes the values up without any
        // error.
        return new EntityOrder(_tmpId, _tmpPaymentType, _tmpCardId, _tmpCardNumber, _tmpSourceLocation, _tmpDestinationLocations, _tmpPrice, _tmpIsActive, _tmpAirConditioner, _tmpState, _tmpIsForSomeone, _tmpSomeoneName, _tmpSomeonePhoneNumber, _tmpDriverId, _tmpDriverFirstName, _tmpDriverLastName, _tmpDriverMiddleName, _tmpDriverPhoneNumber, _tmpDriverImage, _tmpCarColor, _tmpCarNumber, _tmpBrandId, _tmpBrandName, _tmpModelId, _tmpModelName, _tmpTariffId, _tmpTariffName, _tmpTariffMapImage, _tmpUserPhoneNumber, _tmpUserFirstName, _tmpUserLastName, _tmpTime, _tmpEntrance, _tmpComment, _tmpIsSendMessage, _tmpDriverDistance, _tmpDriverDuration, _tmpSearchingDriversAt, _tmpDriverAcceptedAt, _tmpDriverArrivedAt, _tmpInProcessAt, _tmpWaitingAt, _tmpInitialWaitingTime, _tmpWaitingTime, _tmpTariffFreeWaitingTime, _tmpTariffWaitingPrice, _tmpAdditionalFeatures, _tmpUseBalance);
    }

    /**
     * Returns an empty list because no converter has to be supplied from outside: the only
     * convertor used is constructed as a field of this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
