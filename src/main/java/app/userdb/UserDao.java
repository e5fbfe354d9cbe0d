/*
 * Declares the data access for usersTable: a suspend insert, a suspend delete-all, and a Flow that
 * emits the stored user.
 */
package app.userdb;

import app.entities.User;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface UserDao {
    Object insertUser(User user, Continuation<? super Unit> continuation);

    Flow<User> getUsers();

    Object deleteAllUsers(Continuation<? super Unit> continuation);
}
