/*
 * Implements UserDao on a Room database. Inserts go through an adapter whose statement replaces
 * conflicting rows, and delete-all reuses one shared prepared statement. Both run inside an
 * explicit transaction through CoroutinesRoom.execute. getUsers prepares a SELECT, taking a pooled
 * RoomSQLiteQuery when one exists, and passes it to UserQueryCallable. CoroutinesRoom.createFlow
 * reruns that callable whenever usersTable is invalidated.
 */
package app.userdb;

import app.entities.User;

import androidx.room.CoroutinesRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<User> __insertAdapterOfUser;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

    public UserDaoImpl(RoomDatabase database) {
        this.db = database;
        // Binding positions 1 to 4 follow the column order in the INSERT, and each null field is
        // bound as SQL NULL rather than skipped.
        this.__insertAdapterOfUser = new EntityInsertionAdapter<User>(database) {
            @Override
            public final String createQuery() {
                // OR REPLACE makes a row that breaks a uniqueness constraint overwrite the
                // existing row instead of raising an error.
                return "INSERT OR REPLACE INTO `usersTable` (`id`,`userphone`,`session`,`inventory`) VALUES (?,?,?,?)";
            }

            @Override
            protected final void bind(SupportSQLiteStatement statement, User user) {
                if (user.getId() == null) statement.bindNull(1); else statement.bindLong(1, user.getId());
                if (user.getUserphone() == null) statement.bindNull(2); else statement.bindString(2, user.getUserphone());
                if (user.getSession() == null) statement.bindNull(3); else statement.bindString(3, user.getSession());
                if (user.getInventory() == null) statement.bindNull(4); else statement.bindString(4, user.getInventory());
            }
        };
        // The DELETE is compiled once and lent out through acquire and release, so each use must
        // release it afterwards.
        this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                return "DELETE FROM usersTable";
            }
        };
    }

    @Override
    public final Object insertUser(final User user, Continuation<? super Unit> c) {
        // The false flag tells CoroutinesRoom not to wrap the call in a transaction, because the
        // callable begins one itself.
        return CoroutinesRoom.execute(this.db, false, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begin a transaction, non-exclusive when write-ahead logging is enabled
                SupportSQLiteDatabase writableDb = db.getOpenHelper().getWritableDatabase();
                // Syncing invalidation triggers before the write lets observers such as the
                // getUsers flow see the change to usersTable.
                db.getInvalidationTracker().syncTriggers$room_runtime_release(writableDb);
                if (writableDb.isWriteAheadLoggingEnabled()) {
                    writableDb.beginTransactionNonExclusive();
                } else {
                    writableDb.beginTransaction();
                }
                try {
                    __insertAdapterOfUser.insert(user);
                    // Marking success is what lets endTransaction commit; if insert throws, this
                    // line is skipped and the write is rolled back.
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, c);
    }

    @Override
    public final Object deleteAllUsers(Continuation<? super Unit> c) {
        return CoroutinesRoom.execute(this.db, false, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SharedSQLiteStatement statement = __preparedStmtOfDeleteAllUsers;
                // The statement is acquired before the try and released in finally after
                // endTransaction, so it goes back even when the delete throws.
                SupportSQLiteStatement acquire = statement.acquire();
                db.assertNotMainThread();
                db.assertNotMainThread();
                // Begin a transaction, non-exclusive when write-ahead logging is enabled
                SupportSQLiteDatabase writableDb = db.getOpenHelper().getWritableDatabase();
                db.getInvalidationTracker().syncTriggers$room_runtime_release(writableDb);
                if (writableDb.isWriteAheadLoggingEnabled()) {
                    writableDb.beginTransactionNonExclusive();
                } else {
                    writableDb.beginTransaction();
                }
                try {
                    acquire.executeUpdateDelete();
                    db.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    // Release the shared statement
                    statement.release(acquire);
                }
            }
        }, c);
    }

    @Override
    public final Flow<User> getUsers() {
        // Reuse a pooled query object when one is available
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = null;
        synchronized (pool) {
            // ceilingEntry(0) takes the smallest-capacity pooled query, since any capacity of zero
            // or more fits this SELECT, which has no arguments.
            Map.Entry<Integer, RoomSQLiteQuery> entry = pool.ceilingEntry(0);
            if (entry != null) {
                pool.remove(entry.getKey());
                acquire = entry.getValue();
            }
        }
        if (acquire == null) {
            acquire = RoomSQLiteQuery.acquire("SELECT * FROM usersTable", 0);
        }
        // init resets the object to this SQL and argument count, because a pooled entry may still
        // hold an earlier query.
        acquire.init("SELECT * FROM usersTable", 0);
        UserQueryCallable callable = new UserQueryCallable(this, acquire);
        // The table list tells Room which invalidations rerun the callable to emit a new value.
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"usersTable"}, callable);
    }
}
