/*
 * Runs the prepared usersTable SELECT on the DAO's database and maps the first result row to a
 * User, or returns null when there are no rows. The cursor is closed on both the normal path and
 * the exception path. Finalization returns the query object to RoomSQLiteQuery's shared pool,
 * where getUsers can take it again.
 */
package app.userdb;

import android.database.Cursor;

import app.entities.User;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class UserQueryCallable implements Callable<User> {
    public final UserDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public UserQueryCallable(UserDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final User call() throws Exception {
        User user;
        Integer id;
        String phone;
        String session;
        String inventory;
        Cursor query = this.dao.db.query(this.statement);
        try {
            // Looking up columns by name throws if a column is missing, instead of reading a wrong
            // index.
            int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOfPhone = CursorUtil.getColumnIndexOrThrow(query, "userphone");
            int columnIndexOfSession = CursorUtil.getColumnIndexOrThrow(query, "session");
            int columnIndexOfInventory = CursorUtil.getColumnIndexOrThrow(query, "inventory");
            // Only the first row is read, and any further rows are ignored.
            if (query.moveToFirst()) {
                // Each column is checked for NULL first, so User fields get null instead of 0 or
                // an empty value.
                id = query.isNull(columnIndexOfId) ? null : Integer.valueOf(query.getInt(columnIndexOfId));
                phone = query.isNull(columnIndexOfPhone) ? null : query.getString(columnIndexOfPhone);
                session = query.isNull(columnIndexOfSession) ? null : query.getString(columnIndexOfSession);
                inventory = query.isNull(columnIndexOfInventory) ? null : query.getString(columnIndexOfInventory);
                user = new User(id, phone, session, inventory);
            } else {
                user = null;
            }
            query.close();
            return user;
        } catch (Throwable th) {
            query.close();
            throw th;
        }
    }

    // Returns the query object to the shared pool, trimming the pool once it holds more than 15 entries
    @Override
    public final void finalize() {
        RoomSQLiteQuery released = this.statement;
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.queryPool;
        synchronized (pool) {
            pool.put(released.getCapacity(), released);
            if (pool.size() > 15) {
                // Example: with 16 entries, toRemove is 6, and removal starts from the largest
                // capacities, leaving the 10 smallest.
                int toRemove = pool.size() - 10;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                while (toRemove-- > 0) {
                    iterator.next();
                    iterator.remove();
                }
            }
        }
    }
}
