/*
 * Stores, replaces, removes and reads rows of the SQLite table address_table for the DaoAddress
 * interface. The constructor prepares one insertion adapter and two reusable delete statements
 * over the shared RoomDatabase. Each write wraps its statement in a begin, mark-successful, end
 * transaction. Each read acquires a pooled query, maps cursor columns to EntityAddress by column
 * name, then closes the cursor and releases the query. Every public method takes a Continuation
 * and hands its Callable to CoroutinesRoom.execute, which runs the work off the caller's thread
 * and delivers the result through that continuation.
 */
package uz.unical.umid.database.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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

import uz.unical.umid.database.db.entity.EntityAddress;

public final class DaoAddress_Impl implements DaoAddress {
    /**
     * Database shared by every statement here; all transactions begin and end on it.
     */
    private final RoomDatabase __db;
    /**
     * Compiles the insert SQL once and binds one EntityAddress per execution, so single and bulk
     * inserts share the same column order.
     */
    private final EntityInsertionAdapter<EntityAddress> __insertionAdapterOfEntityAddress;
    /**
     * Reusable single-row delete; callers must acquire it, bind the id, and release it after use
     * so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DaoAddress_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEntityAddress = new EntityInsertionAdapter<EntityAddress>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose id already exists is overwritten rather than
                // rejected, so inserting the same id twice leaves one row holding the newer
                // values.
                return "INSERT OR REPLACE INTO `address_table` (`id`,`name`,`latitude`,`longitude`,`address`,`instruction`,`entrance`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntityAddress value) {
                // Placeholders are numbered from 1 in the column order of the INSERT; a null field
                // binds SQL NULL, so an entity with a null name gets NULL at position 2.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // Latitude is read as a primitive long and bound with no null check, unlike every
                // other column here.
                stmt.bindLong(3, value.getLatitude());
                if (value.getLongitude() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLongitude());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAddress());
                }
                if (value.getInstruction() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInstruction());
                }
                if (value.getEntrance() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEntrance());
                }
                if (value.getType() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getType());
                }
            }
        };
        // Parameter 1 is the id to match; only rows with that exact id are removed.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM address_table WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM address_table";
            }
        };
    }

    @Override
    public Object insert(final EntityAddress entityAddress, Continuation<? super Unit> $completion) {
        // The true flag tells CoroutinesRoom the work is a transaction, so it runs on the
        // database's transaction executor.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the insert back.
                DaoAddress_Impl.this.__db.beginTransaction();
                try {
                    DaoAddress_Impl.this.__insertionAdapterOfEntityAddress.insert(entityAddress);
                    DaoAddress_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoAddress_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<EntityAddress> entityAddresses, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DaoAddress_Impl.this.__db.beginTransaction();
                try {
                    // The whole list is written inside one transaction, so one failing row rolls
                    // back every row of the batch; an empty list commits nothing.
                    DaoAddress_Impl.this.__insertionAdapterOfEntityAddress.insert(entityAddresses);
                    DaoAddress_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoAddress_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final String id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is bound before the transaction starts; binding a null id
                // makes the comparison id = NULL, which SQL never treats as true, so nothing is
                // deleted.
                SupportSQLiteStatement _stmt = DaoAddress_Impl.this.__preparedStmtOfDelete.acquire();
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }
                DaoAddress_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoAddress_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoAddress_Impl.this.__db.endTransaction();
                    // Release comes after endTransaction so the statement is returned whether the
                    // delete succeeded or threw.
                    DaoAddress_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // No parameters to bind: the statement empties the whole table in one transaction.
                SupportSQLiteStatement _stmt = DaoAddress_Impl.this.__preparedStmtOfDeleteAll.acquire();
                DaoAddress_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoAddress_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoAddress_Impl.this.__db.endTransaction();
                    DaoAddress_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object get(final String id, Continuation<? super EntityAddress> $completion) {
        // The query is taken from a pool with one argument slot and bound here, on the calling
        // thread, before the background work starts.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM address_table WHERE id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The signal lets the running query be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<EntityAddress>() {
            @Override
            public EntityAddress call() throws Exception {
                EntityAddress _result;
                // The false argument asks DBUtil not to copy the cursor into memory; the cursor is
                // read directly and closed in the finally block.
                Cursor _cursor = DBUtil.query(DaoAddress_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are found by name, so their order in the table does not matter; a
                    // missing column throws instead of reading the wrong field.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
                    int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // Only the first matching row is mapped; because id is compared with =, any
                    // later rows sharing that id would be ignored.
                    if (_cursor.moveToFirst()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        // getLong reads a NULL latitude column as 0, since no isNull check guards
                        // it.
                        long _tmpLatitude = _cursor.getLong(_cursorIndexOfLatitude);
                        String _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude);
                        String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                        String _tmpInstruction = _cursor.isNull(_cursorIndexOfInstruction) ? null : _cursor.getString(_cursorIndexOfInstruction);
                        String _tmpEntrance = _cursor.isNull(_cursorIndexOfEntrance) ? null : _cursor.getString(_cursorIndexOfEntrance);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        _result = new EntityAddress(_tmpId, _tmpName, _tmpLatitude, _tmpLongitude, _tmpAddress, _tmpInstruction, _tmpEntrance, _tmpType);
                    } else {
                        // No matching row, including a null id, produces a null result rather than
                        // an exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing the cursor and releasing the pooled query run even when mapping
                    // throws, so neither leaks.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<EntityAddress>> $completion) {
        // Zero argument slots, since the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM address_table", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<EntityAddress>>() {
            @Override
            public List<EntityAddress> call() throws Exception {
                Cursor _cursor = DBUtil.query(DaoAddress_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    int _cursorIndexOfInstruction = CursorUtil.getColumnIndexOrThrow(_cursor, "instruction");
                    int _cursorIndexOfEntrance = CursorUtil.getColumnIndexOrThrow(_cursor, "entrance");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // The list is sized to the row count up front; with three rows it gets
                    // capacity 3 and the loop below runs three times.
                    List<EntityAddress> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so an empty table skips the loop and
                    // returns an empty list, never null.
                    while (_cursor.moveToNext()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        long _tmpLatitude = _cursor.getLong(_cursorIndexOfLatitude);
                        String _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude);
                        String _tmpAddress = _cursor.isNull(_cursorIndexOfAddress) ? null : _cursor.getString(_cursorIndexOfAddress);
                        String _tmpInstruction = _cursor.isNull(_cursorIndexOfInstruction) ? null : _cursor.getString(_cursorIndexOfInstruction);
                        String _tmpEntrance = _cursor.isNull(_cursorIndexOfEntrance) ? null : _cursor.getString(_cursorIndexOfEntrance);
                        String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                        _result.add(new EntityAddress(_tmpId, _tmpName, _tmpLatitude, _tmpLongitude, _tmpAddress, _tmpInstruction, _tmpEntrance, _tmpType));
                    }
                    // Rows come back in whatever order SQLite yields them, because the query has
                    // no ORDER BY.
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list: every column maps to a String or long directly, so no type converter
     * classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
