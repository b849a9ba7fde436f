/*
 * Persists news rows and notification rows in a Room database and reads them back for coroutine
 * callers. Every write goes through one of two insertion adapters or three shared statements, all
 * built in the constructor, and runs in its own transaction via CoroutinesRoom.execute, so the
 * suspend caller resumes only after commit or rollback. One-shot reads acquire a pooled query,
 * bind it before the work is queued, and release it in a finally block. getUnseenNotifications
 * instead returns a Flow that keeps its query and re-runs it whenever the news table changes. Two
 * private converters turn a cursor row back into TableNews or EntityNotification.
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
import kotlinx.coroutines.flow.Flow;

import uz.unical.umid.database.db.convertor.NotificationConvertor;
import uz.unical.umid.database.db.entity.EntityNotification;
import uz.unical.umid.database.db.entity.EntityTransaction;
import uz.unical.umid.database.db.entity.TableNews;

/**
 * Implementation of DaoNotification over the news and notification tables. The transaction of a notification is stored as JSON text through NotificationConvertor.
 */
public final class DaoNotification_Impl implements DaoNotification {
    /**
     * Every adapter, shared statement and query in this class is compiled against this database,
     * and every transaction is opened on it.
     */
    private final RoomDatabase __db;
    /**
     * One instance serves both directions. entityTransaction is turned into text on insert and
     * parsed back by the notification cursor converter, so the two conversions have to stay
     * readable by each other.
     */
    private final NotificationConvertor __notificationConvertor = new NotificationConvertor();
    /**
     * Created once per DAO instance; each insertNews call reuses its compiled INSERT instead of
     * preparing a new one.
     */
    private final EntityInsertionAdapter<TableNews> __insertionAdapterOfTableNews;
    private final EntityInsertionAdapter<EntityNotification> __insertionAdapterOfEntityNotification;
    /**
     * A SharedSQLiteStatement hands out its compiled statement to one user at a time. Each method
     * below acquires it, binds it, executes it and releases it in a finally block, so a thrown
     * exception still returns it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSeenState;
    /**
     * The SQL has no WHERE clause and targets the notification table only; news rows are left
     * alone.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Removes a single row from the news table by id; the notification table is not touched.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only stores the database and builds the holders; the SQL text of each holder is compiled the
     * first time it is acquired.
     */
    public DaoNotification_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableNews = new EntityInsertionAdapter<TableNews>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, inserting a news item that conflicts with a stored row on a key
                // or unique constraint overwrites the whole row, isSeen included. An item already
                // marked seen becomes unseen again if it is re-inserted with isSeen false.
                return "INSERT OR REPLACE INTO `news` (`id`,`title`,`image`,`content`,`isSeen`,`createdAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TableNews value) {
                // Placeholders are 1-based and follow the column list of the INSERT. Only image
                // has a null branch, and bindString rejects null, so id, title and content must be
                // non-null.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getTitle());
                if (value.getImage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImage());
                }
                stmt.bindString(4, value.getContent());
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the cursor
                // converter reads any non-zero value as true.
                final int _tmpIsSeen = value.isSeen() ? 1 : 0;
                stmt.bindLong(5, _tmpIsSeen);
                // createdAt is a primitive long bound as is. getUnseenNotifications orders by this
                // value, newest first.
                stmt.bindLong(6, value.getCreatedAt());
            }
        };
        this.__insertionAdapterOfEntityNotification = new EntityInsertionAdapter<EntityNotification>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `notification` (`id`,`createdAt`,`icon`,`incrementalId`,`entityTransaction`,`type`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EntityNotification value) {
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getCreatedAt());
                stmt.bindString(3, value.getIcon());
                stmt.bindLong(4, value.getIncrementalId());
                // The transaction object is converted to text before binding. If the convertor
                // returns null, column 5 stores SQL NULL and no exception is thrown.
                final String _tmpEntityTransaction = __notificationConvertor.toNotificationToString(value.getEntityTransaction());
                if (_tmpEntityTransaction == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmpEntityTransaction);
                }
                // type is bound without a null check, so it must be non-null.
                stmt.bindString(6, value.getType());
            }
        };
        this.__preparedStmtOfUpdateSeenState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Two placeholders: the new isSeen value comes first and the id second, matching
                // the bind order in updateSeenState.
                return "UPDATE news SET isSeen = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM notification";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM news WHERE id = ?";
            }
        };
    }

    @Override
    public Object insertNews(final List<TableNews> tableNews, Continuation<? super Unit> $completion) {
        // Passing true runs the callable on Room's transaction executor. The explicit begin,
        // setTransactionSuccessful and end make the whole list one unit: if any row throws,
        // setTransactionSuccessful is skipped and no row of the batch is kept. An empty list
        // commits without writing anything.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DaoNotification_Impl.this.__db.beginTransaction();
                try {
                    DaoNotification_Impl.this.__insertionAdapterOfTableNews.insert(tableNews);
                    DaoNotification_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoNotification_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getNewsById(final String id, Continuation<? super TableNews> $completion) {
        // The pooled query is acquired with one argument slot and bound on the caller's thread
        // before the work is queued. A null id binds NULL, and because id = NULL is never true in
        // SQL, the method then returns null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The signal lets CoroutinesRoom cancel the running SQLite query if the calling coroutine
        // is cancelled first.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<TableNews>() {
            @Override
            public TableNews call() throws Exception {
                // The false argument asks for a plain cursor rather than an in-memory copy, so the
                // cursor must be closed here. The pooled query is released in the same finally
                // block, whether or not the conversion throws.
                final Cursor _cursor = DBUtil.query(DaoNotification_Impl.this.__db, _statement, false, null);
                try {
                    TableNews _result;
    // When no row matches, the result is null rather than an exception; LIMIT 1 means at most one
    // row is ever converted.
    if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_TableNews(_cursor);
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
    public Object updateSeenState(final String id, final boolean state, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts, and it is
                // released only after endTransaction, so this call keeps it until the update is
                // finished.
                final SupportSQLiteStatement _stmt = DaoNotification_Impl.this.__preparedStmtOfUpdateSeenState.acquire();
                final int _tmpState = state ? 1 : 0;
                _stmt.bindLong(1, _tmpState);
                if (id == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, id);
                }
                DaoNotification_Impl.this.__db.beginTransaction();
                try {
                    // An id that matches no row updates zero rows, still commits, and gives the
                    // caller no sign of the miss.
                    _stmt.executeUpdateDelete();
                    DaoNotification_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoNotification_Impl.this.__db.endTransaction();
                    DaoNotification_Impl.this.__preparedStmtOfUpdateSeenState.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object insertNotification(final EntityNotification news, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DaoNotification_Impl.this.__db.beginTransaction();
                try {
                    // Uses the same OR REPLACE adapter pattern as insertNews, but for a single
                    // notification; a conflicting stored row is replaced in full.
                    DaoNotification_Impl.this.__insertionAdapterOfEntityNotification.insert(news);
                    DaoNotification_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoNotification_Impl.this.__db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<TableNews>> getUnseenNotifications() {
        // The query takes no arguments and stays acquired for the whole life of the Flow, because
        // every emission re-executes it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM news WHERE isSeen = 0 ORDER BY createdAt DESC", 0);
        // The Flow observes only the news table. Any write to news, including updateSeenState,
        // insertNews and deleteById, re-runs call() and emits a fresh list; writes to the
        // notification table do not trigger it. The false argument means each re-run is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.__db, false, new String[] {"news"}, new Callable<List<TableNews>>() {
            @Override
            public List<TableNews> call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoNotification_Impl.this.__db, _statement, false, null);
                try {
                    // The list is sized from the cursor count. An empty result emits an empty
                    // list, never null, and rows keep the newest-first order set by the query.
                    final List<TableNews> _result = new ArrayList<TableNews>(_cursor.getCount());
    while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TableNews(_cursor));
    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement can go back to the pool only once the callable itself is
            // garbage-collected, because the Flow may re-run it at any time until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getNotificationById(final String id, Continuation<? super EntityNotification> $completion) {
        // Follows the same pattern as getNewsById, but on the notification table: a null id binds
        // NULL and yields null, and a missing row yields null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<EntityNotification>() {
            @Override
            public EntityNotification call() throws Exception {
                final Cursor _cursor = DBUtil.query(DaoNotification_Impl.this.__db, _statement, false, null);
                try {
                    EntityNotification _result;
    if (_cursor.moveToFirst()) {
        // The conversion parses the stored transaction text back into an object, so a row whose
        // text the convertor cannot read fails the whole call.
        _result = __entityCursorConverter_EntityNotification(_cursor);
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
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // There is nothing to bind. Each call empties the notification table inside its
                // own transaction, and news rows stay.
                final SupportSQLiteStatement _stmt = DaoNotification_Impl.this.__preparedStmtOfDeleteAll.acquire();
                DaoNotification_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoNotification_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoNotification_Impl.this.__db.endTransaction();
                    DaoNotification_Impl.this.__preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteById(final String id, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = DaoNotification_Impl.this.__preparedStmtOfDeleteById.acquire();
                // Unlike the query methods, there is no null branch here, and bindString rejects
                // null, so id must be non-null.
                _stmt.bindString(1, id);
                DaoNotification_Impl.this.__db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DaoNotification_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoNotification_Impl.this.__db.endTransaction();
                    DaoNotification_Impl.this.__preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Column indexes are looked up by name on every call, so the mapping does not depend on the
     * column order that SELECT * returns. getColumnIndexOrThrow throws if a column is missing from
     * the cursor.
     */
    private TableNews __entityCursorConverter_TableNews(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        // Each text column is checked with isNull first, so a stored NULL becomes a Java null
        // rather than going through getString.
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
        final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
        // A NULL in isSeen reads as 0 and therefore as false, the same as an unseen row.
        final boolean _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
        final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        return new TableNews(_tmpId, _tmpTitle, _tmpImage, _tmpContent, _tmpIsSeen, _tmpCreatedAt);
    }

    /**
     * Maps the current row into an EntityNotification. It has the same by-name lookup as the news
     * converter and adds one parse step for the transaction column.
     */
    private EntityNotification __entityCursorConverter_EntityNotification(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfIncrementalId = CursorUtil.getColumnIndexOrThrow(_cursor, "incrementalId");
        final int _cursorIndexOfEntityTransaction = CursorUtil.getColumnIndexOrThrow(_cursor, "entityTransaction");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
        // incrementalId is read as a primitive int without a NULL check.
        final int _tmpIncrementalId = _cursor.getInt(_cursorIndexOfIncrementalId);
        final String _tmp_tmpEntityTransaction = _cursor.isNull(_cursorIndexOfEntityTransaction) ? null : _cursor.getString(_cursorIndexOfEntityTransaction);
        // The stored text goes back through the same convertor that wrote it on insert. A NULL
        // column is passed on as null, and the convertor decides what that becomes.
        final EntityTransaction _tmpEntityTransaction = __notificationConvertor.fromStringToNotification(_tmp_tmpEntityTransaction);
        final String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
        return new EntityNotification(_tmpId, _tmpCreatedAt, _tmpIcon, _tmpIncrementalId, _tmpEntityTransaction, _tmpType);
    }

    /**
     * Returns an empty list because no converter has to be supplied from outside: the only
     * convertor this DAO uses is constructed as a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
