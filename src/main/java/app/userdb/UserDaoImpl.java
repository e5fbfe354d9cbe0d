package app.userdb;

import app.entities.User;

import app.factory.b_2;

import f2.g_2;
import f2.p_2;
import f2.r_2;
import f2.t_2;

import fa.l_2;

import j2.f_2;

import ja.d_2;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.s_2;

/**
 * Each write runs between a transaction begin and db.g() in a finally block, so the end call is
 * reached even when the statement throws.
 */
public final class UserDaoImpl implements UserDao {
    public final p_2 db;
    public final g_2<User> __insertAdapterOfUser;
    public final t_2 __preparedStmtOfDeleteAllUsers;

    public UserDaoImpl(p_2 database) {
        this.db = database;
        this.__insertAdapterOfUser = new g_2<User>(database) {
            @Override
            public final String b() {
                return "INSERT OR REPLACE INTO `usersTable` (`id`,`userphone`,`session`,`inventory`) VALUES (?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAllUsers = new t_2(database) {
            @Override
            public final String b() {
                return "DELETE FROM usersTable";
            }
        };
    }

    @Override
    public final Object insertUser(final User user, d_2<? super l_2> c) {
        return b_2.b(this.db, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                db.a();
                db.a();
                // Begin a transaction, non-exclusive when write-ahead logging is enabled
                j2.b_2 writableDb = db.d.Y();
                db.e.e(writableDb);
                if (writableDb.H()) {
                    writableDb.N();
                } else {
                    writableDb.h();
                }
                try {
                    __insertAdapterOfUser.c(user);
                    // Reached only when the insert did not throw, so a failed insert never gets
                    // this call.
                    db.d.Y().K();
                    return l_2.a;
                } finally {
                    db.g();
                }
            }
        }, c);
    }

    @Override
    public final Object deleteAllUsers(d_2<? super l_2> c) {
        return b_2.b(this.db, new Callable<l_2>() {
            @Override
            public l_2 call() throws Exception {
                t_2 statement = __preparedStmtOfDeleteAllUsers;
                // The shared statement is taken before the transaction starts and handed back in
                // finally after the transaction ends.
                f_2 acquire = statement.a();
                db.a();
                db.a();
                // Begin a transaction, non-exclusive when write-ahead logging is enabled
                j2.b_2 writableDb = db.d.Y();
                db.e.e(writableDb);
                if (writableDb.H()) {
                    writableDb.N();
                } else {
                    writableDb.h();
                }
                try {
                    acquire.r();
                    db.d.Y().K();
                    return l_2.a;
                } finally {
                    db.g();
                    // Release the shared statement
                    if (acquire == statement.c) {
                        statement.a.set(false);
                    }
                }
            }
        }, c);
    }

    @Override
    public final s_2 getUsers() {
        // Reuse a pooled query object when one is available
        TreeMap<Integer, r_2> pool = r_2.q;
        r_2 acquire = null;
        synchronized (pool) {
            // ceilingEntry(0) takes the entry with the smallest non-negative key; an empty pool
            // yields null and a new object is created.
            Map.Entry<Integer, r_2> entry = pool.ceilingEntry(0);
            if (entry != null) {
                pool.remove(entry.getKey());
                acquire = entry.getValue();
            }
        }
        if (acquire == null) {
            acquire = new r_2();
        }
        // Set on every call, because a pooled object may still hold a previous query's text and
        // settings.
        acquire.i = "SELECT * FROM usersTable";
        acquire.p = 0;
        UserQueryCallable callable = new UserQueryCallable(this, acquire);
        // Observes usersTable; the callable reruns against this one query object, which goes back
        // to the pool only when the callable is finalized.
        f2.c_2 flowBlock = new f2.c_2(false, this.db, new String[]{"usersTable"}, callable, null);
        return new s_2<>(flowBlock);
    }
}
