/*
 * Stores, reads and deletes EntityRate rows in SQLite through Room, and offers each operation as a
 * suspending call that CoroutinesRoom runs on the database's executor. The constructor builds one
 * insertion adapter and two shared delete statements per database instance, and these are reused
 * by every later call. Each write runs its statement inside a transaction, while getAll maps every
 * row through the private cursor converter. Shared statements and pooled queries are acquired for
 * one call and handed back in finally blocks, so they are returned even when a statement throws.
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

import uz.unical.umid.database.db.entity.EntityRate;

/**
 * Implementation of DaoRate over EntityRate; a repeated insert replaces the stored rate.
 */
public final class DaoRate_Impl implements DaoRate {
    /**
     * Every statement, query and transaction in this class runs through this one database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EntityRate> __insertionAdapterOfEntityRate;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DaoRate_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEntityRate = new EntityInsertionAdapter<EntityRate>(__db) {
            @Override
            public String createQuery() {
                // The three placeholders are bound by position in bind below, in the order id,
                // rate, comment.
                return "INSERT OR REPLACE INTO `EntityRate` (`id`,`rate`,`comment`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntityRate value) {
                // The id is bound with no null check, unlike rate and comment, so the entity's id
                // is expected to be non-null here.
                stmt.bindString(1, value.getId());
                // A null rate is stored as SQL NULL rather than a number; for example, a rate of
                // 4.5 goes through bindDouble(2, 4.5).
                if (value.getRate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindDouble(2, value.getRate());
                }
                if (value.getComment() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getComment());
                }
            }
        };
        // Compiled once and reused: delete acquires it, binds the id, and releases it after each
        // call.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from EntityRate where id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from EntityRate";
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<EntityRate>> $completion) {
        // The query has zero bind arguments; acquire takes it from Room's pool, and release in the
        // finally block returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from EntityRate", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read is not wrapped in a transaction; the cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<EntityRate>>() {
            @Override
            public List<EntityRate> call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoRate_Impl.this.__db, _statement, false, null);
                try {
                    // Capacity is preset to the row count, so an empty table yields an empty list
                    // rather than null.
                    final List<EntityRate> _result = new ArrayList<EntityRate>(_cursor.getCount());
    while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_EntityRate(_cursor));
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
    public Object insert(final EntityRate entityAddress, Continuation<? super Unit> $completion) {
        // true marks this as a write for Room's executor; the transaction itself is opened inside
        // call.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful must run before endTransaction for the insert to
                // commit; if insert throws, endTransaction runs without it and the write is rolled
                // back.
                DaoRate_Impl.this.__db.beginTransaction();
                try {
                    DaoRate_Impl.this.__insertionAdapterOfEntityRate.insert(entityAddress);
                    DaoRate_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoRate_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final String id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoRate_Impl.this.__preparedStmtOfDelete.acquire();
                // An id that matches no row deletes nothing and raises no error.
                _stmt.bindString(1, id);
                DaoRate_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoRate_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoRate_Impl.this.__db.endTransaction();
                    // Released after endTransaction, so the shared statement is freed for the next
                    // call even when the delete throws.
                    DaoRate_Impl.this.__preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoRate_Impl.this.__preparedStmtOfDeleteAll.acquire();
                DaoRate_Impl.this.__db.beginTransaction();
                try {
                    // Clears every row in one statement, within the same commit-or-roll-back
                    // pattern as delete.
                    _stmt.executeUpdateDelete();
                    DaoRate_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoRate_Impl.this.__db.endTransaction();
                    DaoRate_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    private EntityRate __entityCursorConverter_EntityRate(final Cursor _cursor) {
        // Column indexes are looked up by name for every row; a column missing from the result
        // makes getColumnIndexOrThrow throw.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        // The null check comes first so that a stored NULL rate comes back as null instead of a
        // numeric value.
        final Double _tmpRate = _cursor.isNull(_cursorIndexOfRate) ? null : _cursor.getDouble(_cursorIndexOfRate);
        final String _tmpComment = _cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment);
        return new EntityRate(_tmpId, _tmpRate, _tmpComment);
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are required, because every column maps directly to a String or
        // Double.
        return Collections.emptyList();
    }
}
