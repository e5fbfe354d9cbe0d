package app.userdb;

import app.entities.User;

import fa.l_2;

import ja.d_2;

import kotlinx.coroutines.flow.s_2;

public interface UserDao {
    /**
     * Replaces any conflicting row, since the insert runs as INSERT OR REPLACE.
     */
    Object insertUser(User user, d_2<? super l_2> continuation);

    s_2 getUsers();

    Object deleteAllUsers(d_2<? super l_2> continuation);
}
